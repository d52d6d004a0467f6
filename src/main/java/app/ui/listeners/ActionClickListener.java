/*
 * Routes a click to one of ten branches picked by the kind given at construction, casting the
 * stored target to the type that branch needs. The branches start or replace a one-shot sleep
 * timer, forward a click to a fragment's own listener, clear a music selection, open an image
 * picker, change the private-folder code, hide an ad container or open a playlist dialog. The
 * static Timer, together with SleepTimerTask's static fields, is the state shared between
 * instances, so any click can cancel a timer that an earlier click scheduled.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SleepTimerFragment;
import com.ixronor.mkvvideoplayer.core.SleepTimerTask;
import com.ixronor.mkvvideoplayer.core.fragments.NavFragment;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderSettings;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.home.ActionButtonsFragment;
import app.multiselect.MusicSelectConnector;
import app.music.adapters.MusicsAdapter;
import app.ui.video.VideoPlaylistsFragment;
import util.SparseKeyIterator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; target must be an instance of the type that branch
     * casts to, or onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * Static so a later listener instance can cancel the Timer an earlier one created; each Timer
     * owns a background thread until it is cancelled.
     */
    private static Timer sleepTimer;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0:
                SleepTimerFragment sleepTimerFragment = (SleepTimerFragment) obj;
                // An empty field counts as 0; otherwise the text must be digits, since
                // Long.parseLong throws NumberFormatException on anything else.
                long minutes = !TextUtils.isEmpty(sleepTimerFragment.getEdMinutes().getText()) ? Long.parseLong(sleepTimerFragment.getEdMinutes().getText().toString()) : 0L;
                long seconds = !TextUtils.isEmpty(sleepTimerFragment.getEdSeconds().getText()) ? Long.parseLong(sleepTimerFragment.getEdSeconds().getText().toString()) : 0L;

                long minutesMillis = minutes * 60 * 1000;
                long secondsMillis = seconds * 1000;

                // Example: 1 minute and 30 seconds give 60000 + 30000 = 90000 ms, while 0 minutes
                // and 9 seconds give 9000 ms, which the check below rejects.
                long totalMillis = minutesMillis + secondsMillis;

                // The timer must run for at least ten seconds.
                if (totalMillis < ((long) 10) * 1000) {
                    MediaUtils.MediaHelpers.showToastRes(sleepTimerFragment.getContext(), 2131886218);
                } else {
                    // The task gets the application context, so it does not keep the fragment's
                    // context alive after dismiss().
                    Context applicationContext = sleepTimerFragment.requireContext().getApplicationContext();
                    // Stop a sleep timer that is already running.
                    try {
                        TimerTask currentTask = SleepTimerTask.instance;
                        if (currentTask != null) {
                            currentTask.cancel();
                        }
                        if (sleepTimer != null) {
                            sleepTimer.cancel();
                        }
                    } catch (Exception e) {
                    }
                    // Exceptions from the cancellation above are swallowed, so the new end time
                    // and timer are set regardless; the end moment is stored as wall-clock
                    // milliseconds in a static field.
                    SleepTimerTask.sleepEndTime = System.currentTimeMillis() + totalMillis;
                    // A cancelled Timer cannot take new tasks, and a TimerTask can be scheduled
                    // only once, so both are created fresh on every start.
                    Timer timer = new Timer();
                    sleepTimer = timer;
                    SleepTimerTask sleepTimerTask = new SleepTimerTask(applicationContext);
                    SleepTimerTask.instance = sleepTimerTask;
                    // Runs the task once, after totalMillis, on the Timer's background thread
                    // rather than the UI thread.
                    timer.schedule(sleepTimerTask, totalMillis);
                    MediaUtils.MediaHelpers.showToastRes(sleepTimerFragment.getContext(), 2131886703);
                    sleepTimerFragment.dismiss();
                }
                break;
            case 1:
                ActionButtonsFragment actionButtonsFragment = (ActionButtonsFragment) obj;
                // Cases 1 and 2 forward the click, with the same view, to a listener the fragment
                // holds; nothing happens while that listener is null.
                android.view.View.OnClickListener onClickListener = actionButtonsFragment.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
            case 2:
                NavFragment navFragment = (NavFragment) obj;
                android.view.View.OnClickListener onClickListener2 = navFragment.clickListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
                break;
            case 3:
                MusicSelectConnector musicSelectConnector = (MusicSelectConnector) obj;
                MusicsAdapter musicsAdapter = musicSelectConnector.adapter;
                if (musicsAdapter != null) {
                    SparseKeyIterator it = new SparseKeyIterator(musicsAdapter.selectedItems);
                    while (it.hasNext()) {
                        musicsAdapter.deselectItem(it.nextInt());
                    }
                    break;
                }
                break;
            case 4:
                PrivateAuthenticateActivity privateAuthenticateActivity = (PrivateAuthenticateActivity) obj;
                privateAuthenticateActivity.onBackPressed();
                break;
            case 5:
                PrivateFolderActivity privateFolderActivity = (PrivateFolderActivity) obj;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("image/*");
                // Request code 54 identifies this image pick when the result comes back to the
                // activity's onActivityResult.
                privateFolderActivity.startActivityForResult(intent, 54);
                break;
            case 6:
                PrivateFolderSettings privateFolderSettings = (PrivateFolderSettings) obj;
                // All three code fields must be filled before any parsing, so Integer.parseInt
                // never sees empty text in the branch below.
                if (TextUtils.isEmpty(((EditText) privateFolderSettings.getBinding().currentCodeInput).getText()) ||
                        TextUtils.isEmpty(((EditText) privateFolderSettings.getBinding().newCodeInput).getText()) ||
                        TextUtils.isEmpty(((EditText) privateFolderSettings.getBinding().confirmCodeInput).getText())) {
                    MediaUtils.MediaHelpers.showToastRes(privateFolderSettings, 2131886178);
                    break;
                } else {
                    // Codes are compared as ints, so leading zeros drop out: "0042" and "42" count
                    // as equal.
                    int code = MediaUtils.MediaHelpers.getCode(privateFolderSettings);
                    int enteredCode = Integer.parseInt(((EditText) privateFolderSettings.getBinding().currentCodeInput).getText().toString());
                    int newCode = Integer.parseInt(((EditText) privateFolderSettings.getBinding().newCodeInput).getText().toString());
                    int confirmedCode = Integer.parseInt(((EditText) privateFolderSettings.getBinding().confirmCodeInput).getText().toString());
                    // The current code is checked first; a mismatch there puts the error on the
                    // current-code field and skips the new/confirm comparison.
                    if (code != enteredCode) {
                        ((EditText) privateFolderSettings.getBinding().currentCodeInput).setError(privateFolderSettings.getString(2131886704));
                    } else if (newCode != confirmedCode) {
                        ((EditText) privateFolderSettings.getBinding().confirmCodeInput).setError(privateFolderSettings.getString(2131886704));
                    } else {
                        SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(privateFolderSettings);
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if (editor != null) {
                                // Stored under "code" with apply(), which updates memory at once
                                // and writes to disk asynchronously; the three inputs are cleared
                                // only on this success path.
                                SharedPreferences.Editor putInt = editor.putInt("code", newCode);
                                if (putInt != null) {
                                    putInt.apply();
                                }
                            }
                        }
                        MediaUtils.MediaHelpers.showToastRes(privateFolderSettings, 2131886696);
                        ((EditText) privateFolderSettings.getBinding().currentCodeInput).getText().clear();
                        ((EditText) privateFolderSettings.getBinding().newCodeInput).getText().clear();
                        ((EditText) privateFolderSettings.getBinding().confirmCodeInput).getText().clear();
                    }
                }
                break;
            case 7:
                StartLikeProActivity startLikeProActivity = (StartLikeProActivity) obj;
                startLikeProActivity.k();
                break;
            case 8:
                CustomPlayerActivity customPlayerActivity = (CustomPlayerActivity) obj;
                // The close time is saved before the container is hidden.
                MediaUtils.MediaHelpers.saveAdClosedTime(customPlayerActivity);
                customPlayerActivity.getBindingWrapper().adContainer.setVisibility(View.GONE);
                break;
            default:
                // Any kind other than 0 to 8 lands here, so the target must then be a
                // VideoPlaylistsFragment; getContext is null when the fragment is not attached,
                // and then the click does nothing.
                VideoPlaylistsFragment videoPlaylistsFragment = (VideoPlaylistsFragment) obj;
                if (videoPlaylistsFragment.getContext() != null) {
                    MediaUtils.MediaHelpers.showCreateVideoPlaylistDialog(videoPlaylistsFragment.getContext());
                    break;
                }
                break;
        }
    }
}
