/*
 * Routes one View click to one of thirteen handlers, picked by the integer kind given with an
 * untyped target at construction. Each branch casts target to the type it expects, then acts on
 * it: moving a service's loop markers, sending a broadcast, forwarding the click, or starting or
 * dismissing a screen. Kind and target must be paired correctly when the listener is built,
 * because a wrong target fails its cast only when the view is clicked.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import app.home.ActionButtonsFragment
import app.multiselect.VideoSelectConnector
import app.music.fragments.MusicNowPlayingFragment
import app.music.fragments.NestedFragmentHost
import app.ui.listeners.ActivityDialog
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.SettingsDialog
import com.ixronor.mkvvideoplayer.core.fragments.NavFragment
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity
import com.ixronor.mkvvideoplayer.services.CustomService
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity

/**
 * Shared click listener; [kind] selects which handler runs on [target].
 */
class DispatchClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Only this branch accepts a null target; the nullable cast plus check make the
                // click do nothing without a service.
                val svc = target as CustomService?
                if (svc != null) {
                    if (svc.mediaPlayer?.time != null) {
                        val time = svc.mediaPlayer?.time!!
                        // If playback has passed a set loop end (-1 means unset), the old end
                        // becomes the start and the current time the end, e.g. start 1000, end
                        // 5000, time 7000 gives start 5000, end 7000; otherwise only the start
                        // moves to now.
                        if (time > svc.loopEnd && svc.loopEnd != -1L) {
                            svc.loopStart = svc.loopEnd
                            svc.loopEnd = svc.mediaPlayer?.time!!
                        } else {
                            svc.loopStart = svc.mediaPlayer?.time ?: -1L
                        }
                    } else {
                        // Without a player time the start resets to -1.
                        svc.loopStart = svc.mediaPlayer?.time ?: -1L
                    }
                    // The listener gets the new start before updateLoop runs on the updated
                    // fields.
                    svc.loopListener?.setLeftTime(svc.loopStart)
                    svc.updateLoop()
                }
            }
            1 -> {
                val dialog = target as SettingsDialog
                val broadcast = Intent()
                broadcast.action = "13"
                dialog.context.sendBroadcast(broadcast)
                dialog.dismiss()
            }
            2 -> {
                target as ActionButtonsFragment
                // The click and the same view go to the fragment's own listener; a null listener
                // means nothing happens.
                target.clickListener?.onClick(view)
            }
            3 -> {
                target as NavFragment
                target.clickListener?.onClick(view)
            }
            4 -> {
                target as VideoSelectConnector
                // The connector's context must be an Activity or this cast throws.
                MediaUtils.shareFiles(target.context as Activity, target.selectedVideos)
            }
            5 -> {
                val activity = target as PrivateFolderActivity
                val intent = Intent(activity, PrivateListerActivity::class.java)
                intent.putExtra("private_type", 80)
                activity.startActivity(intent)
            }
            6 -> {
                val dialog = target as DialogFragment
                // Allowing state loss avoids the exception a plain dismiss throws after the host's
                // state was saved.
                dialog.dismissAllowingStateLoss()
            }
            7 -> {
                target as MusicNowPlayingFragment
                // Shown only while attached, since requireActivity throws otherwise.
                if (target.activity != null) {
                    val ai = ActivityDialog(
                        target.requireActivity(),
                        target.activity?.windowManager
                    )
                    ai.show()
                }
            }
            8 -> {
                target as NestedFragmentHost
                target.addChildFragment()
            }
            9 -> {
                target as StartLikeProActivity
                target.k()
            }
            10 -> {
                val seekBar = target as SeekBar
                // SeekBar clamps progress to its max, so a max below 100 ends at the max.
                seekBar.progress = 100
            }
            11 -> {
                val activity = target as CustomPlayerActivity
                val broadcast = Intent("24")
                activity.sendBroadcast(broadcast)
            }
            else -> {
                // Every kind outside 0 to 11, negatives included, lands here.
                val player = target as NetworkPlayerActivity
                player.onBackPressedFromInner()
            }
        }
    }
}
