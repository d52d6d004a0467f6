/*
 * Callbacks from MyBillingUtility covering connection state, product details, acknowledgement
 * results and purchases, the last coming both from new purchases and from purchase queries.
 */
package com.ixronor.mkvvideoplayer.inAppBilling;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface MyInappBillingListener {
    void onPurchasesUpdated
            (BillingResult billingResult, List<Purchase> purchases);

    void onAcknowledgePurchaseResponse(BillingResult billingResult);

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);

    void onConnectionReady();

    void onConnectionAborted();

}
