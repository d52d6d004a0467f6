/*
 * Wraps one shared Play Billing client. getInstance builds it once, startConnection connects it
 * and reconnects after every disconnect, and the query, purchase and acknowledge methods hand work
 * to that client. Every asynchronous result, whether purchase update, purchase query, product
 * details or acknowledgement, goes to the single MyInappBillingListener set through
 * setMyInappBillingListener. Results that arrive while no listener is set are dropped. Queries and
 * purchases need a ready connection, which onConnectionReady and isConnected signal. The two
 * product ids stand for a subscription and a one-time in-app product.
 */
package com.ixronor.mkvvideoplayer.inAppBilling;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class MyBillingUtility {

    public static final String PRODUCT_YEARLY = "com.ixronor.mkvvideoplayer.premium";
    public static final String PRODUCT_ONE_TIME = "com.ixronor.mkvvideoplayer.premium.one_time";
    /**
     * Set to true only when setup finishes with OK, and set to false on failed setup or on
     * disconnect.
     */
    public boolean isConnected = false;

    private BillingClient billingClient;
    private static MyBillingUtility instance = null;
    private MyInappBillingListener myInappBillingListener;

    private MyBillingUtility(Activity context) {
        // The listener field is declared below, but Java runs field initializers before this
        // constructor body, so the builder receives a non-null listener.
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();
    }

    /**
     * Lazily creates the instance from the first activity passed in; later calls ignore their
     * argument and return that same instance.
     */
    public static MyBillingUtility getInstance(Activity activity){
        if (instance == null) {
            instance = new MyBillingUtility(activity);
        }
        return instance;
    }


    /**
     * Receives the outcome of purchases started by launchBillingFlow.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (myInappBillingListener != null) {
            myInappBillingListener.onPurchasesUpdated(billingResult, purchases);
        }
    };

    /**
     * Purchase-query answers reuse onPurchasesUpdated, so the receiver cannot tell a query result
     * from a new purchase by the method called.
     */
    private PurchasesResponseListener purchasesResponseListener = (billingResult, purchases) -> {
        if (myInappBillingListener != null) {
            myInappBillingListener.onPurchasesUpdated(billingResult, purchases);
        }
    };

    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
        if (myInappBillingListener != null) {
            myInappBillingListener.onAcknowledgePurchaseResponse(billingResult);
        }
    };

    private static SkuDetailsParams.Builder getOneTimeProduct() {
        List<String> skuList = new ArrayList<> ();
        skuList.add(PRODUCT_ONE_TIME);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        return params;
    }

    /**
     * Returns an unbuilt builder for a subscription lookup of the yearly id; querySkuDetailsAsync
     * calls build on it.
     */
    public static SkuDetailsParams.Builder getYearlyProduct() {
        List<String> skuList = new ArrayList<> ();
        skuList.add(MyBillingUtility.PRODUCT_YEARLY);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        return params;
    }

    private void queryPurchasesOneTimeAsync() {
        billingClient.queryPurchasesAsync( BillingClient.SkuType.INAPP, purchasesResponseListener);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams param) {
        billingClient.acknowledgePurchase(param, acknowledgePurchaseResponseListener);
    }

    /**
     * Acknowledges one purchase by its token, and the result returns through
     * onAcknowledgePurchaseResponse.
     */
    public void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        acknowledgePurchase(params);
    }

    /**
     * The returned code only says whether the purchase screen could open; the purchase itself is
     * reported later through purchasesUpdatedListener.
     */
    public int launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        return billingResult.getResponseCode();
    }

    public void queryPurchasesYearlyAsync() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, purchasesResponseListener);
    }

    public void querySkuDetailsAsync(SkuDetailsParams.Builder skuDetailsParams) {
        billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
                (billingResult, skuDetailsList) -> {
                    if (myInappBillingListener != null) {
                        myInappBillingListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
    }

    /**
     * Only one listener is held, so a new one replaces the old, and null stops every relay.
     */
    public void setMyInappBillingListener(MyInappBillingListener myInappBillingListener) {
        this.myInappBillingListener = myInappBillingListener;
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                if (myInappBillingListener!=null) {
                    myInappBillingListener.onConnectionAborted();
                }
                isConnected = false;
                startConnection();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    isConnected = true;
                    if (myInappBillingListener!=null) {
                        myInappBillingListener.onConnectionReady();
                    }
                } else {
                    // A non-OK setup only clears the flag; the listener gets neither
                    // onConnectionReady nor onConnectionAborted here.
                    isConnected = false;
                }
            }
        });
    }

}
