/*
 * Offers static helpers for a libVLC player, grouped in a companion object. Three functions open a
 * track-picker sheet for audio, subtitle and video tracks. Each builds an adapter from the
 * player's track list and points item clicks at the matching set-track call. Each links the
 * adapter to the sheet, then shows it through the activity's fragment manager. A fourth function
 * copies the current frame of a SurfaceView into a bitmap on a short-lived background thread and
 * passes the result, or null, to a callback.
 */
package com.briletra.player

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ixronor.mkvvideoplayer.R
import app.tracks.TrackAdapter as AudioTracksAdapter
import app.tracks.TrackListFragment as TracksFrag
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class PlayerUtils {
    companion object {
        // Function to show the audio track dialog
        fun showAudioTrackDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            // Any other context, including null, makes this return without showing anything.
            if (context is AppCompatActivity) {
                // This is null when the player is null, and it is handed to the adapter unchanged.
                val tracks = mediaPlayer?.audioTracks
                val adpt = AudioTracksAdapter()

                adpt.apply {
                    media = mediaPlayer?.media as? Media
                    setList(tracks)
                    // The index passed here is whatever the adapter reports for the clicked row,
                    // and it goes straight to setAudioTrack.
                    setClickListener { v, index ->
                        mediaPlayer?.setAudioTrack(index)
                    }
                }

                val trackSheet = TracksFrag(adpt)
                // The adapter gets a reference to the sheet that hosts it, so the two are linked
                // both ways before showing.
                adpt.setDialog(trackSheet)
                trackSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.PlayerDialog60)
                // The localized title string also serves as the fragment tag.
                trackSheet.show(context.supportFragmentManager, context.getString(R.string.audio_tracks))
            }
        }

        /**
         * Follows the same steps as the audio picker, but with subtitle (spu) tracks and
         * setSpuTrack.
         */
        fun showSubtitlesTrackDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                val tracks = mediaPlayer?.spuTracks
                val adpt = AudioTracksAdapter()
                adpt.apply {
                    media = mediaPlayer?.media as? Media
                    setList(tracks)
                    setClickListener { v, index ->
                        mediaPlayer?.setSpuTrack(index)
                    }
                }
                val trackSheet = TracksFrag(adpt)
                adpt.setDialog(trackSheet)
                trackSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.PlayerDialog60)
                trackSheet.show(context.supportFragmentManager, context.getString(R.string.subtitle_tracks))
            }
        }

        /**
         * Follows the same steps as the audio picker, but with video tracks and setVideoTrack.
         */
        fun showVideoTrackDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                val tracks = mediaPlayer?.videoTracks
                val adpt = AudioTracksAdapter()
                adpt.apply {
                    media = mediaPlayer?.media as? Media
                    setList(tracks)
                    setClickListener { v, index ->
                        mediaPlayer?.setVideoTrack(index)
                    }
                }
                val trackSheet = TracksFrag(adpt)
                adpt.setDialog(trackSheet)
                trackSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.PlayerDialog60)
                trackSheet.show(context.supportFragmentManager, context.getString(R.string.video_tracks))
            }
        }

        /**
         * The callback is invoked exactly once. On success it gets the filled bitmap; on a failed
         * copy or a rejected request it gets null.
         */
        fun usePixelCopy(videoView: SurfaceView, callback: (Bitmap?) -> Unit) {
            // The bitmap takes the view's current pixel size, so the view must already be laid
            // out; createBitmap runs outside the try below.
            val bitmap: Bitmap = Bitmap.createBitmap(
                videoView.width,
                videoView.height,
                Bitmap.Config.ARGB_8888
            )
            // Each call starts its own thread so the copy result is delivered off the main thread.
            // The callback therefore runs on this thread, and UI work inside it must be posted
            // back.
            val handlerThread = HandlerThread("PixelCopier")
            try {
                handlerThread.start()
                PixelCopy.request(videoView, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        callback(bitmap)
                    } else {
                        callback(null)
                    }
                    // Quitting after the callback lets the thread end once its single result has
                    // been delivered.
                    handlerThread.quitSafely()
                }, Handler(handlerThread.looper))
            } catch (e: IllegalArgumentException) {
                // When PixelCopy rejects the request with IllegalArgumentException, the started
                // thread is stopped here so it does not linger.
                handlerThread.quitSafely()
                callback(null)
                e.printStackTrace()
            }
        }
    }

}
