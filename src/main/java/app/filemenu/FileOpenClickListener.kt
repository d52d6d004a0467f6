/*
 * Handles open-style clicks for three kinds of rows, with the branch chosen by an integer kind and
 * the target and payload cast to the types that kind expects. For kind 0, a file row in the
 * private lister either leaves selection mode or opens the file in the image, audio or video
 * viewer that matches the lister's media type. For kind 1, the listener confirms deleting a music
 * playlist. Any other kind opens VideoPlaylistActivity for a video playlist. Kind 0 reads and
 * changes lister state (the selected view's background, the options bar, the selection and the
 * toolbar), so it depends on the order of these steps.
 */
package app.filemenu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.music.adapters.MusicPlaylistHolder
import app.playlist.PlaylistAdapter2
import app.ui.listeners.PlaylistMusicActionListener
import app.ui.listeners.DismissOnlyListener
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.privateFolder.viewer.AudioViewer
import com.ixronor.mkvvideoplayer.privateFolder.viewer.ImageViewer
import com.ixronor.mkvvideoplayer.privateFolder.viewer.VideoViewer
import com.ixronor.mkvvideoplayer.tabVideo.VideoPlaylistActivity
import java.io.File

class FileOpenClickListener : View.OnClickListener {

    /**
     * Fixes kind at 0, so this listener always takes the file-opening branch.
     */
    constructor(adapter: FileListAdapter, file: File, pos: Int) {
        kind = 0
        target = adapter
        payload = file
    }

    /**
     * The kind passed here picks the branch, and the item's type must match it: a
     * ModelPlaylistMusic for kind 1 and a ModelPlaylistVideo for any kind other than 0 and 1.
     */
    constructor(adapter: RecyclerView.Adapter<*>, item: Any, kind: Int) {
        this.kind = kind
        target = adapter
        payload = item
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as FileListAdapter
                val file = payload as File

                // Clears the highlight on the last selected row, but selectedView itself keeps
                // pointing at that view.
                if (adapter.selectedView != null) {
                    adapter.selectedView!!.background = null
                }

                val activity = adapter.activity
                // A visible options bar means a selection is active, so this click only cancels
                // the selection and opens nothing.
                if (activity.optionsLayout.visibility == View.VISIBLE) {
                    activity.optionsLayout.visibility = View.GONE
                    activity.resetSelection()
                    activity.refreshToolbar()
                } else {
                    // The folder's media type picks the viewer: 70 videos, 80 images, 90 audios
                    when (activity.mediaType) {
                        // Each intent names its viewer class directly, so the action and MIME type
                        // do not decide which activity starts. Uri.parse on a plain path such as
                        // /storage/a.jpg gives a URI with no scheme. Media types other than 70, 80
                        // and 90 do nothing.
                        80 -> {
                            val intent = Intent(activity, ImageViewer::class.java).apply {
                                action = Intent.ACTION_VIEW
                                setDataAndType(
                                    Uri.parse(file.absolutePath),
                                    "image/*"
                                )
                            }
                            activity.startActivity(intent)
                        }

                        90 -> {
                            val intent = Intent(activity, AudioViewer::class.java).apply {
                                action = Intent.ACTION_VIEW
                                setDataAndType(
                                    Uri.parse(file.absolutePath),
                                    "audio/*"
                                )
                            }
                            activity.startActivity(intent)
                        }

                        70 -> {
                            val intent = Intent(activity, VideoViewer::class.java).apply {
                                action = Intent.ACTION_VIEW
                                setDataAndType(
                                    Uri.parse(file.absolutePath),
                                    "video/*"
                                )
                            }
                            activity.startActivity(intent)
                        }
                    }
                }
            }

            1 -> {
                val holder = target as MusicPlaylistHolder
                val playlist = payload as ModelPlaylistMusic

                // Both the dialog and the delete listener receive holder.context cast to Activity,
                // so that context has to be an Activity.
                val builder = AlertDialog.Builder(holder.context as Activity)
                val title = holder.context.getString(R.string.txt_confirm)

                val message = title ?: ""
                builder.setTitle(message)
                builder.setNegativeButton(
                    holder.context.getString(R.string.txt_cancel),
                    DismissOnlyListener(0)
                )
                // Only the positive button passes the activity and the playlist on to
                // PlaylistMusicActionListener, while cancel just uses DismissOnlyListener.
                builder.setPositiveButton(
                    holder.context.getString(R.string.txt_delete),
                    PlaylistMusicActionListener(
                        holder.context as Activity,
                        playlist
                    )
                )
                builder.create().show()
            }

            else -> {
                val adapter = target as PlaylistAdapter2
                val video = payload as ModelPlaylistVideo

                // The playlist's id and name go to the details screen as extras under the keys pId
                // and pName.
                val turnToDetails = Intent(adapter.context, VideoPlaylistActivity::class.java)
                turnToDetails.putExtra("pId", video.id)
                turnToDetails.putExtra("pName", video.name)
                adapter.context.startActivity(turnToDetails)
            }
        }
    }

    /**
     * These fields are public to Java callers and are fixed when the listener is constructed.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: RecyclerView.Adapter<*>
    @JvmField
    val payload: Any
}
