/*
 * Bottom sheet of actions for one video. One onClick receives every button and dispatches on the
 * view id to an info dialog, a playlist picker, delete, rename, share, private-folder
 * authentication or online subtitle search, then dismisses the sheet. The video is kept in the
 * fragment arguments and read lazily. Delete and rename report through the nested listeners, which
 * turn each callback into a toast.
 */
package app.player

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
import androidx.fragment.app.FragmentActivity
import app.ui.listeners.ItemAdapter
import app.dialogs.OnlineSubtitlesDialog
import app.dialogs.PlaylistsDialogVideo
import app.dialogs.VideoInfoDialog
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Keep this no-argument constructor: the fragment manager uses it when it recreates the sheet, and
 * it relies on the arguments already holding the video.
 */
class VideoOptionsSheet() : BottomSheetDialogFragment(), View.OnClickListener {

    /** The video goes into the arguments, so a sheet that the system makes anew shows it too. */
    constructor(video: ModelVideo) : this() {
        arguments = Bundle().apply { putSerializable("video", video) }
    }

    /**
     * Read on first access, after the arguments are in place. requireArguments throws if no
     * arguments were set, and the cast fails if the video key is absent.
     */
    private val video by lazy { requireArguments().getSerializable("video") as ModelVideo }

    override fun onClick(view: View) {
        if (view.id == R.id.open_with_btn) {
            // Failures while building or showing the info dialog are printed, and the dismiss at
            // the end still runs.
            try {
                val inflater = (context as Activity).windowManager
                val itemDir = VideoInfoDialog(context as Activity)
                itemDir.windowManager = inflater
                itemDir.adapter = ItemAdapter()
                itemDir.bindVideo(video)
                itemDir.show()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        } else if (view.id == R.id.add_to_btn) {
            // The host activity's fragment manager is used rather than this sheet's child manager,
            // so the playlist dialog stays up after the dismiss below removes the sheet. The cast
            // requires an AppCompatActivity context.
            PlaylistsDialogVideo(video.id, video).show((context as AppCompatActivity).supportFragmentManager, "")
        } else if (view.id == R.id.delete_btn) {
            // The media helpers take lists, so the single video is wrapped in a one-element list.
            val fileList = ArrayList<ModelVideo>(1)
            fileList.add(video)
            // activity here is the fragment's host, and it is null once the sheet is detached.
            MediaUtils.MediaHelpers.deleteVideos(
                activity, fileList, ToastProgressListener()
            )
        } else if (view.id == R.id.rename_btn) {
            MediaUtils.MediaHelpers.showRenameDialog(activity, video, ToastFragmentListener())
        } else if (view.id == R.id.share_btn) {
            val fileList = ArrayList<ModelVideo>(1)
            fileList.add(video)
            MediaUtils.MediaHelpers.shareFiles(activity, fileList)
        } else if (view.id == R.id.private_btn) {
            context?.let {
                it.startActivity(Intent(it, PrivateAuthenticateActivity::class.java))
            }
        } else if (view.id == R.id.properties_btn) {

        } else if (view.id == R.id.subtitle_btn) {
            // This cast sits outside the try, so a host that is not an AppCompatActivity throws
            // here uncaught.
            val compatActivity = context as AppCompatActivity
            try {
                val manager2 = compatActivity.supportFragmentManager
                OnlineSubtitlesDialog(video).show(manager2, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after every branch, including ids with no action and branches whose dialog failed.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bs_video_options_folder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)?.text = video.name

        // propertiesBtn refers to open_with_btn, which opens the info dialog; properties_btn
        // itself is wired separately below.
        val propertiesBtn = view.findViewById<View>(R.id.open_with_btn)
        val subtitleBtn = view.findViewById<View>(R.id.subtitle_btn)
        val addToBtn = view.findViewById<View>(R.id.add_to_btn)
        val deleteBtn = view.findViewById<View>(R.id.delete_btn)
        val renameBtn = view.findViewById<View>(R.id.rename_btn)
        val shareBtn = view.findViewById<View>(R.id.share_btn)
        val privateBtn = view.findViewById<View>(R.id.private_btn)

        // Each lookup uses a safe call, so a button missing from the layout is simply left
        // unwired.
        view.findViewById<View>(R.id.properties_btn)?.setOnClickListener(this)
        propertiesBtn?.setOnClickListener(this)
        subtitleBtn?.setOnClickListener(this)
        addToBtn?.setOnClickListener(this)
        deleteBtn?.setOnClickListener(this)
        renameBtn?.setOnClickListener(this)
        shareBtn?.setOnClickListener(this)
        privateBtn?.setOnClickListener(this)

        ProgressDialog(context)
    }

    class ToastProgressListener : DeleteTaskListener {
        override fun onDeletionSuccess(context: Context, message: String) {
            MediaUtils.MediaHelpers.showToast(context, message)
        }

        override fun onDeletionFailed(context: Context, message: String) {
            MediaUtils.MediaHelpers.showToast(context, message)
        }

        /**
         * Shows one toast per progress call, worded from its numbers; for example, current 2 and
         * total 5 give "Deletion 2 / 5".
         */
        override fun onDeletionProcess(context: Context, current: Int, total: Int) {
            MediaUtils.MediaHelpers.showToast(context, "Deletion $current / $total")
        }
    }

    /**
     * Same toast behaviour for the rename helper's callbacks.
     */
    class ToastFragmentListener : RenameTaskListener {
        override fun onRenameSuccess(context: Context, message: String) {
            MediaUtils.MediaHelpers.showToast(context, message)
        }

        override fun onRenameFailed(context: Context, message: String) {
            MediaUtils.MediaHelpers.showToast(context, message)
        }
    }
}
