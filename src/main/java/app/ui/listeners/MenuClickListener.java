/*
 * Dispatches a click to one of ten branches chosen by the kind given at construction, casting the
 * stored target to that branch's type. The branches step the sleep-timer minute or second field,
 * open a selection popup, clear a video selection, start a rewarded-ad load for the private
 * folder, open an audio picker, close a rating dialog or a relaunch screen, send a broadcast, save
 * and open a network URL, or open favourites. The rewarded-ad branch hands RewardedAdLoader a
 * progress dialog and an AuthResultCallback, which later receive the outcome.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SleepTimerFragment;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;
import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.FavouritesBrowserActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import com.zipoapps.ads.AdController;
import com.zipoapps.ads.AdManager;
import com.zipoapps.ads.AdUnitIdProvider;

import app.dialogs.VideoBindingFragment;
import app.filemenu.AuthResultCallback;
import app.multiselect.MusicSelectConnector;
import app.multiselect.SelectionMenuClickListener;
import app.multiselect.VideoSelectConnector;
import app.playlist.VideosAdapter;
import com.zipoapps.premiumhelper.PremiumHelper;
import app.ui.video.VideoPlaylistsFragment;
import binding.VideoBinding;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * There is no case 1: kind 1, like any kind above 9, runs the default branch.
     */
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0:
                SleepTimerFragment sleepTimerFragment = (SleepTimerFragment) obj;
                // Only the field holding focus is stepped, and minutes is stepped when seconds
                // lacks focus. Example: empty seconds with focus becomes "1", and "7" becomes "8".
                if (sleepTimerFragment.getEdSeconds().hasFocus()) {
                    long seconds = (TextUtils.isEmpty(sleepTimerFragment.getEdSeconds().getText())
                            ? 0L
                            : Long.parseLong(sleepTimerFragment.getEdSeconds().getText().toString())) + 1;
                    sleepTimerFragment.getEdSeconds().setText(String.valueOf(seconds));
                } else {
                    long minutes = (TextUtils.isEmpty(sleepTimerFragment.getEdMinutes().getText())
                            ? 0L
                            : Long.parseLong(sleepTimerFragment.getEdMinutes().getText().toString())) + 1;
                    sleepTimerFragment.getEdMinutes().setText(String.valueOf(minutes));
                }
                break;
            case 2:
                MusicSelectConnector musicSelectConnector = (MusicSelectConnector) obj;
                // The popup is anchored to the clicked view; setting the item listener after
                // show() still works because item clicks arrive later.
                PopupMenu popupMenu = new PopupMenu(musicSelectConnector.context, view);
                popupMenu.inflate(2131623946);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new SelectionMenuClickListener(musicSelectConnector, 0));
                break;
            case 3:
                VideoSelectConnector videoSelectConnector = (VideoSelectConnector) obj;
                VideosAdapter videosAdapter = videoSelectConnector.adapter;
                if (videosAdapter != null) {
                    videosAdapter.clearSelection();
                    break;
                }
                break;
            case 4:
                PrivateAuthenticateActivity privateAuthenticateActivity = (PrivateAuthenticateActivity) obj;
                ((LinearLayout) privateAuthenticateActivity.getBinding().session).setEnabled(false);
                AuthResultCallback authResultCallback = new AuthResultCallback(privateAuthenticateActivity);
                ProgressDialog dialog = new ProgressDialog(privateAuthenticateActivity);
                dialog.setMessage("Loading..");
                dialog.show();
                // The loader gets the dialog and callback so it can hide the dialog and report the
                // outcome once the ad loads or fails.
                RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(privateAuthenticateActivity, dialog, authResultCallback);
                PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
                // The load is requested only without an active purchase, and only when both the
                // AdUnitIdProvider and the AdManager are set; a missing one is logged as an error
                // instead.
                if (!premiumHelper.preferences.hasActivePurchase()) {
                    AdController adController = premiumHelper.adController;
                    AdUnitIdProvider adUnitIdProvider = adController.adUnitIdProvider;
                    AdManager adManager = adController.adManager;
                    if (adUnitIdProvider == null) {
                        adController.getLogger().error("loadRewardedAd()-> AdUnitIdProvider is not initialized !");
                    } else if (adManager == null) {
                        adController.getLogger().error("loadRewardedAd()-> AdManager is not initialized !");
                    } else {
                        adManager.loadRewardedAd(privateAuthenticateActivity, adUnitIdProvider, adController.debug, rewardedAdLoader);
                    }
                }
                // This log line is written on every click of this branch, whether or not a load
                // was requested.
                Log.d("InterstitialAd", String.format("InterstitialAd: showRewardedAd(): Activity=%s", "PrivateAuthenticateActivity"));
                break;
            case 5:
                PrivateFolderActivity privateFolderActivity = (PrivateFolderActivity) obj;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("audio/*");
                // Request code 56 marks this audio pick in the activity's onActivityResult, where
                // ActionClickListener's image pick uses 54.
                privateFolderActivity.startActivityForResult(intent, 56);
                break;
            case 6:
                RateBarDialog rateBarDialog = (RateBarDialog) obj;
                // dismissAllowingStateLoss closes the dialog without throwing even if the host's
                // state has already been saved.
                rateBarDialog.dismissAllowingStateLoss();
                break;
            case 7:
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) obj;
                relaunchPremiumActivity.finish();
                break;
            case 8:
                NetworkPlayerActivity networkPlayerActivity = (NetworkPlayerActivity) obj;
                // The broadcast intent's action string is "52", so only receivers registered for
                // that action get it.
                networkPlayerActivity.sendBroadcast(new Intent("52"));
                break;
            case 9:
                VideoBindingFragment videoBindingFragment = (VideoBindingFragment) obj;
                VideoBinding binding = videoBindingFragment.binding;
                String url = ((EditText) binding.input).getText().toString();
                // Only an empty string is rejected; whitespace or any other text is accepted as
                // the URL.
                if (url.length() == 0) {
                    MediaUtils.MediaHelpers.showToast(videoBindingFragment.getContext(), "Enter URL");
                } else {
                    // The URL is set on the static NetworkService field first, then stored under
                    // "network_url", then the player is opened; the player still opens when no
                    // preferences are available.
                    NetworkService.currentUrl = url;
                    // getContext is null once the fragment is detached, so each use is checked
                    // separately.
                    Context context = videoBindingFragment.getContext();
                    if (context != null) {
                        SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(context);
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if (editor != null) {
                                SharedPreferences.Editor putString = editor.putString("network_url", url);
                                if (putString != null) {
                                    putString.apply();
                                }
                            }
                        }
                    }
                    Context context2 = videoBindingFragment.getContext();
                    if (context2 != null) {
                        context2.startActivity(new Intent(videoBindingFragment.getContext(), NetworkPlayerActivity.class));
                    }
                }
                break;
            default:
                VideoPlaylistsFragment videoPlaylistsFragment = (VideoPlaylistsFragment) obj;
                Context context3 = videoPlaylistsFragment.getContext();
                if (context3 != null) {
                    Intent intent2 = new Intent(videoPlaylistsFragment.getContext(), FavouritesBrowserActivity.class);
                    // The "pId" extra carries the fixed value "Favourite music" to
                    // FavouritesBrowserActivity.
                    intent2.putExtra("pId", "Favourite music");
                    context3.startActivity(intent2);
                    break;
                }
                break;
        }
    }
}
