/*
 * Serves the player activity as both a subtitle-download callback and a LiveData observer.
 * Downloaded subtitles are attached to the service's libVLC player, with a toast on failure. Each
 * observed change resets the scale mode to HundredPercent and reapplies it, then refreshes
 * picture-in-picture parameters while in that mode.
 */
package app.player;

import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.MediaPlayer;

import subtitles.SubtitleDownloader;

public final class PlayerMediaListener implements SubtitleDownloader.Listener, Observer {

    public final CustomPlayerActivity activity;

    public PlayerMediaListener(CustomPlayerActivity player) {
        this.activity = player;
    }

    @Override
    public final void onSubtitlesDownloaded(final ArrayList arrayList) {
        CustomPlayerActivity player = this.activity;
        Intrinsics.checkNotNullParameter(player, "this$0");
        // An empty list does nothing and shows no toast.
        if (!arrayList.isEmpty()) {
            try {
                CustomService customService = player.service;
                if (customService != null) {
                    // Only the first file is used. A non-File element makes the cast throw, which
                    // ends in the failure toast.
                    Uri fromFile = Uri.fromFile((File) arrayList.get(0));
                    if (fromFile != null) {
                        MediaPlayer mediaPlayer = customService.mediaPlayer;
                        // With no player yet, the subtitle is dropped silently.
                        if (mediaPlayer == null) {
                            return;
                        }
                        // The final true asks libVLC to select the added subtitle.
                        mediaPlayer.addSlave(0, fromFile, true);
                    }
                }
            } catch (Exception unused) {
                Toast toast = MediaUtils.currentToast;
                MediaUtils.MediaHelpers.showToastRes(player, R.string.subtitle_download_fail);
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        CustomPlayerActivity player = this.activity;
        Intrinsics.checkNotNullParameter(player, "this$0");
        // The observed value is ignored; any change triggers the reset.
        player.scaleMode = CustomPlayerActivity.VideoScaleMode.HundredPercent;
        player.switchScaleMode(false);
        // The short-circuit keeps isInPictureInPictureMode, added in API 24, from being called on
        // older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !player.isInPictureInPictureMode()) {
            return;
        }
        player.updatePictureInPictureParams();
    }
}
