/*
 * Shows a bottom sheet of actions for one music track. The track travels in the fragment
 * arguments, and its name fills the header. Every visible row reports to one click handler: info
 * opens a details dialog, and the details row opens a playlist picker. Delete, rename and share go
 * to MediaUtils; delete and rename pass callback objects that show each result as a toast. The
 * private row starts an authentication screen. Whatever row is clicked, the handler then dismisses
 * the sheet, so later steps of an action run outside it.
 */
package app.music.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.playlistdialog.MusicInfoDialog
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity
import com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet is its own click listener, so every row shares one handler that branches on the
 * clicked view's id.
 */
class MusicOptionsSheet() : BottomSheetDialogFragment(), View.OnClickListener {

    /** The track goes into the arguments, so a sheet that the system makes anew shows it too. */
    constructor(music: ModelMusic) : this() {
        arguments = Bundle().apply { putSerializable("music", music) }
    }

    /**
     * Read lazily on first use. requireArguments throws if the sheet was built with the empty
     * constructor alone, and the cast assumes the stored value is a ModelMusic.
     */
    private val music by lazy { requireArguments().getSerializable("music") as ModelMusic }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(
            R.layout.sheet_options_music,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val musicTitleTextView: TextView = view.findViewById(R.id.what)
        musicTitleTextView.text = music.name

        val tvInfo: View = view.findViewById(R.id.tvInfo)
        val tvHide: View = view.findViewById(R.id.tvHide)
        // The hide row is hidden here and the select row further down, so the sheet shows only the
        // remaining actions.
        tvHide.visibility = View.GONE
        // Despite its name and id, this row opens the playlist picker in onClick.
        val tvPlayFrom: View = view.findViewById(R.id.tvDetails)
        val tvDelete: View = view.findViewById(R.id.tvDelete)
        val tvRename: View = view.findViewById(R.id.tvRename)
        val tvShare: View = view.findViewById(R.id.tvShare)
        val tvPrivate: View = view.findViewById(R.id.tvPrivate)

        view.findViewById<View>(R.id.tvSelect).visibility = View.GONE

        tvInfo.setOnClickListener(this)
        tvHide.setOnClickListener(this)
        tvPlayFrom.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
        tvRename.setOnClickListener(this)
        tvShare.setOnClickListener(this)
        tvPrivate.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvInfo -> try {
                // Both casts assume the context is an Activity. An exception while building or
                // showing the dialog is caught, so the handler still reaches dismiss.
                val musicInfoDialog = MusicInfoDialog(context as Activity, (context as Activity).windowManager)
                musicInfoDialog.showMusicDetails(music)
                musicInfoDialog.show()
            } catch (e: Exception) {
                e.message
            }
            R.id.tvDetails -> {
                // The cast needs an AppCompatActivity host. The picker goes on the activity's
                // fragment manager rather than this sheet's child manager, because the sheet is
                // dismissed straight after.
                PlaylistsDialogMusic(music.id, music).show((context as AppCompatActivity).supportFragmentManager, "")
            }
            R.id.tvDelete -> {
                // The single track is wrapped in a list because deleteMusics takes a list;
                // progress and outcome come back through DeletionCallback.
                MediaUtils.deleteMusics(activity, arrayListOf(music), DeletionCallback())
            }
            R.id.tvPrivate -> {
                context?.startActivity(Intent(context, PrivateAuthenticateActivity::class.java))
            }
            R.id.tvRename -> MediaUtils.showRenameDialog(activity, music, ActionCallback())
            R.id.tvShare -> MediaUtils.shareFiles(activity, arrayListOf(music))
        }
        // Close the bottom sheet
        dismiss()
    }


    /**
     * Both outcomes of a rename show the message they are given as a toast.
     */
    class ActionCallback : RenameTaskListener {
        override fun onRenameSuccess(context: Context, message: String) {
            MediaUtils.showToast(context, message)
        }

        override fun onRenameFailed(context: Context, message: String) {
            MediaUtils.showToast(context, message)
        }
    }

    class DeletionCallback : DeleteTaskListener {
        override fun onDeletionProcess(context: Context, progress: Int, max: Int) {
            // Each progress report makes a new toast; progress 3 with max 10 reads
            // onDeletionProcess3 / 10.
            MediaUtils.showToast(context, "onDeletionProcess$progress / $max")
        }

        override fun onDeletionSuccess(context: Context, message: String) {
            MediaUtils.showToast(context, message)
        }

        override fun onDeletionFailed(context: Context, message: String) {
            MediaUtils.showToast(context, message)
        }
    }
}
