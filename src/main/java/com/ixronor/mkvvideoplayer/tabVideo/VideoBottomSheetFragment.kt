/*
 * A bottom sheet of actions for one video: it inflates its layout, shows the video's name as the
 * title and sends eight buttons to a single click handler. The video travels in the fragment
 * arguments and is read lazily on first use, once the fragment has been attached. Each click opens
 * a dialog on the host activity, hands the video to a NixonUtils helper to delete, rename or share
 * it, or starts PrivateAuthenticateActivity. The sheet then dismisses itself, whichever button was
 * pressed.
 */
package com.ixronor.mkvvideoplayer.tabVideo

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity
import com.ixronor.mkvvideoplayer.tabVideo.dialogs.OnlineSubtitlesDialog
import com.ixronor.mkvvideoplayer.tabVideo.dialogs.PlaylistsDialogVideo
import com.ixronor.mkvvideoplayer.tabVideo.dialogs.PropertiesDialogVideo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.safedk.android.utils.Logger

@Suppress("SpellCheckingInspection")
class VideoBottomSheetFragment() : BottomSheetDialogFragment(),
    View.OnClickListener {

    /** The video goes into the arguments, so a sheet that the system makes anew shows it too. */
    constructor(videoItem: ModelVideo) : this() {
        arguments = Bundle().apply { putSerializable("videoItem", videoItem) }
    }

    /**
     * This is first read in onViewCreated, after the arguments exist. requireArguments throws if
     * the fragment was built without them.
     */
    private val videoItem by lazy { requireArguments().getSerializable("videoItem") as ModelVideo }

    /**
     * This stays null until onViewCreated creates it from the fragment's context.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.bottom_sheet_title).text = videoItem.name
        view.findViewById<View>(R.id.button_convert_to_audio).setOnClickListener(this)
        view.findViewById<View>(R.id.button_properties).setOnClickListener(this)
        view.findViewById<View>(R.id.button_online_subtitles).setOnClickListener(this)
        view.findViewById<View>(R.id.button_playlists).setOnClickListener(this)
        view.findViewById<View>(R.id.button_delete).setOnClickListener(this)
        view.findViewById<View>(R.id.button_rename).setOnClickListener(this)
        view.findViewById<View>(R.id.button_share).setOnClickListener(this)
        view.findViewById<View>(R.id.button_move_to_private).setOnClickListener(this)
        progressDialog = ProgressDialog(context)
    }

    /**
     * Each branch starts its work and returns, and dismiss at the end then closes the sheet, even
     * for an id that no branch matches.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.button_properties) {
            try {
                // A context that is not an Activity throws here, and the catch below logs the
                // error instead of crashing.
                val video = PropertiesDialogVideo((context as Activity), (context as Activity).windowManager)
                video.setItem(videoItem)
                video.show()
            } catch (e: Exception) {
                e.printStackTrace()
                NixonUtils.log("errrrr in bottom sheet ${e.message}")
            }
        } else if (v.id == R.id.button_playlists) {
            val id = videoItem.id
            val video = PlaylistsDialogVideo(id, videoItem)
            // The host context must be an AppCompatActivity, because the dialog is shown on its
            // supportFragmentManager.
            video.show((context as AppCompatActivity).supportFragmentManager, "")
        } else if (v.id == R.id.button_delete) {
            // The helpers take lists, so the single video is wrapped in a one-element list.
            val list: MutableList<ModelVideo> = ArrayList(1)
            list.add(videoItem)
            // The sheet is dismissed right after this call returns, so the callbacks use the
            // context they are given rather than this fragment's. The cast passes null if the
            // fragment is no longer attached.
            NixonUtils.deleteVideos((activity as Activity?), list, object :
                DeleteTaskListener {
                override fun onDeletionProcess(context: Context, deleted: Int, total: Int) {
                    // The counts are shown as they are passed: deleted 1 and total 1 give
                    // "Deletion 1 / 1".
                    NixonUtils.showToast(context, "Deletion $deleted / $total")
                }

                override fun onDeletionSuccess(context: Context, message: String) {
                    NixonUtils.log(message)
                    NixonUtils.showToast(context, message)
                }

                override fun onDeletionFailed(context: Context, err: String) {
                    NixonUtils.log(err)
                    NixonUtils.showToast(context, err)
                }
            })
        } else if (v.id == R.id.button_rename) {
            // As with delete, any result arrives through the callback's own context, after the
            // sheet may already be gone.
            NixonUtils.rename((activity as Activity?), videoItem, object : RenameTaskListener {
                override fun onRenameSuccess(context: Context, message: String) {
                    NixonUtils.showToast(context, message)
                }

                override fun onRenameFailed(context: Context, err: String) {
                    NixonUtils.showToast(context, err)
                }
            })
        } else if (v.id == R.id.button_share) {
            val list: MutableList<ModelVideo> = ArrayList(1)
            list.add(videoItem)
            NixonUtils.shareFiles((activity as Activity?), list)
        } else if (v.id == R.id.button_move_to_private) {
            // Nothing starts if the fragment has no context. The intent carries no extras, so the
            // video itself is not passed to the new screen.
            context?.let {
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    it,
                    Intent(
                        context,
                        PrivateAuthenticateActivity::class.java
                    )
                )
            }
        } else if (v.id == R.id.button_convert_to_audio) {
            // No action here; the sheet is only dismissed below.
        } else if (v.id == R.id.button_online_subtitles) {
            // This cast is outside the try, so only the show call is guarded.
            val activity = context as AppCompatActivity
            try {
                // Any exception from showing the subtitles dialog is logged, so the sheet still
                // dismisses.
                OnlineSubtitlesDialog(videoItem).show(activity.supportFragmentManager, "")
            } catch (e: Exception) {
                e.printStackTrace()
                NixonUtils.log("errrrr in bottom sheet ${e.message}")
            }
        }
        dismiss()
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
