/*
 * Routes every click through one listener that picks an action by the integer `kind` and casts
 * `target` to the type that kind expects. Each kind is tied to one target type, so creating the
 * handler with a mismatched pair makes the cast throw on the first click. The actions share no
 * state: they share songs, reopen playlist creation, start screens, toggle playback, save a
 * passcode, hide a view, forward clicks, show a menu or record a rating answer. Any kind not
 * matched explicitly falls to the final branch, which opens the recently added folder.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import app.dialogs.PlaylistsDialogVideo
import app.ui.video.AllFoldersFragment
import app.home.ActionButtonsFragment
import app.multiselect.MusicSelectConnector
import app.multiselect.VideoPlaylistMenuListener
import app.multiselect.VideoPlaylistsDialog
import app.multiselect.VideoSelectConnector
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.fragments.NavFragment
import com.ixronor.mkvvideoplayer.privateFolder.AddPasscodeActivity
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity
import com.ixronor.mkvvideoplayer.privateFolder.viewer.AudioViewer
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateDialog

class ClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            // The connector's context must be an Activity, because the cast is unchecked.
            4 -> {
                val fragment = target as MusicSelectConnector
                MediaUtils.shareFiles(
                    fragment.context as Activity,
                    fragment.selectedSongs,
                )
                return
            }
            // Kinds 3 and 11 behave the same for two dialog classes: the dialog is dismissed
            // first, and then its context opens the create-playlist dialog.
            3 -> {
                val fragment = target as VideoPlaylistsDialog
                fragment.dismiss()
                MediaUtils.showCreateVideoPlaylistDialog(fragment.context)
                return
            }
            11 -> {
                val fragment = target as PlaylistsDialogVideo
                fragment.dismiss()
                MediaUtils.showCreateVideoPlaylistDialog(fragment.context)
                return
            }
            7 -> {
                val activity = target as PrivateFolderActivity
                // The extra value 70 is passed as-is for the lister screen to read.
                val intent = Intent(activity, PrivateListerActivity::class.java)
                intent.putExtra("private_type", 70)
                activity.startActivity(intent)
            }
            8 -> {
                // Flipping playWhenReady lets one button both pause and resume.
                val exoPlayer = (target as AudioViewer).player
                val playWhenReady = exoPlayer.playWhenReady
                exoPlayer.playWhenReady = !playWhenReady
            }
            6 -> {
                val activity = target as AddPasscodeActivity
                // Both boxes must be non-empty, or only the "please enter" toast is shown.
                if (!TextUtils.isEmpty((activity.binding.passcodeInput as EditText).text) &&
                    !TextUtils.isEmpty((activity.binding.confirmPasscodeInput as EditText).text)
                ) {
                    // The values are compared as integers, so "0123" and "123" count as a match.
                    val parseInt = (activity.binding.passcodeInput as EditText).text.toString().toInt()
                    if (parseInt != (activity.binding.confirmPasscodeInput as EditText).text.toString().toInt()) {
                        (activity.binding.confirmPasscodeInput as EditText).error =
                            activity.getString(R.string.confirm_passcode_does_n_match_please_try_again)
                        // On a mismatch the error appears on the confirm box and the screen stays
                        // open.
                        return
                    }
                    // If getPreferences returns null, the safe calls skip saving, but the toast
                    // and finish still run.
                    MediaUtils.getPreferences(activity)?.edit()?.putInt("code", parseInt)?.apply()
                    MediaUtils.showToastRes(activity, R.string.lock_your_files_is_on)
                    activity.finish()
                    return
                }
                MediaUtils.showToastRes(activity, R.string.please_enter_the_boxes)
            }
            // Sends a broadcast with action "25" to any receiver registered for that action.
            10 -> (target as CustomPlayerActivity).sendBroadcast(Intent("25"))

            0 -> (target as View).visibility = View.GONE

            // The click is forwarded only when the fragment has a listener set; otherwise nothing
            // happens.
            1 ->

                (target as ActionButtonsFragment).clickListener?.onClick(v)

            2 ->

                (target as NavFragment).clickListener?.onClick(v)

            5 -> {
                val connector = target as VideoSelectConnector
                try {
                    // Setting the listener after show still works, because menu items can only be
                    // picked later; any error is printed and ignored.
                    val popupMenu = PopupMenu(connector.context, v)
                    popupMenu.inflate(R.menu.menu_videos_playlist)
                    popupMenu.show()
                    popupMenu.setOnMenuItemClickListener(VideoPlaylistMenuListener(connector as VideoSelectConnector))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            9 ->{
                val dialog = target as RateDialog
                // The negative answer is saved before the dialog closes; dismissAllowingStateLoss
                // avoids the exception a plain dismiss throws after state is saved.
                PremiumHelper.getInstance().preferences.setRateAnswer("negative")
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // The folder browser gets the fixed name "Recently Added" and the key
                // "recently_added"; nothing starts if the fragment has no context.
                val fragment = target as AllFoldersFragment
                val intent = Intent(fragment.context, FolderBrowserActivity::class.java)
                intent.putExtra("Folder_Name", "Recently Added")
                intent.putExtra("Folder_Path", "recently_added")
                val context = fragment.context
                context?.startActivity(intent)
            }

        }
    }

}
