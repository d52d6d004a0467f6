/*
 * Binds a list of videos as folder rows in a RecyclerView, using a list or grid layout depending
 * on MediaUtils. The current video's folder is highlighted in green. Each bind launches IO
 * coroutines against the shared NixonDatabase instance. One calls updateVideo(video, null) when
 * the folder no longer exists on disk. The other counts videos for the path and posts a badge back
 * on the main thread. context and videos are lateinit and must be set before the adapter is used,
 * and currentVideo is reloaded from the database whenever a holder is created.
 */
package app.playlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.holders.FolderHolder
import app.holders.FolderLongClickListener
import app.home.ActionClickListener
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFoldersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Needed by every database lookup, so it must be assigned before any holder is created or
     * bound.
     */
    lateinit var context: Context
    
    var textColor: Int? = null
    lateinit var videos: ArrayList<ModelVideo>
    /**
     * Written only on the main thread after onCreateViewHolder's lookup. Rows bound before that
     * finishes keep their old colour until they are rebound.
     */
    var currentVideo: ModelVideo? = null
    /**
     * Weak keys let holders that the RecyclerView drops be collected without removing them here.
     */
    private val boundPaths = WeakHashMap<RecyclerView.ViewHolder, String?>()

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = videos[position]
        
        video.folderPath?.let { folderPath ->
            CoroutineScope(Dispatchers.IO).launch {
                // The disk check runs on the IO dispatcher, off the main thread.
                if (!File(folderPath).exists()) {
                    // Lazily create the shared database instance
                    if (NixonDatabase.instance == null) {
                        NixonDatabase.instance = NixonDatabase.getInstance(context)
                    }
                    val db = NixonDatabase.instance!!
                    db.mediaDao.updateVideo(video, null)
                }
            }
        }
        
        if (holder is FolderHolder) {
            if (textColor == null) {
                // Captures the layout's default text color from the first bound, freshly inflated
                // row. Recycled rows need a color set on both branches.
                textColor = holder.title.currentTextColor
            }

            val curr_folder = currentVideo?.folderPath
            // Requiring a non-null current path stops two rows with null paths from matching and
            // both turning green.
            if (curr_folder != null && curr_folder == video.folderPath) {
                holder.title.setTextColor(Color.parseColor("#00D500"))
            } else {
                holder.title.setTextColor(textColor ?: Color.DKGRAY)
            }

            holder.title.text = video.folderName
            try {
                // A null or empty name shows no initial.
                val initialChar = video.folderName?.firstOrNull()
                holder.initial.text = initialChar?.toString() ?: ""
            } catch (ignored: Exception) {}

            // Recorded before the count coroutine starts, so its result can be compared against
            // whatever the holder shows when it arrives.
            boundPaths[holder] = video.folderPath
            CoroutineScope(Dispatchers.IO).launch {
                video.folderPath?.let { path ->
                    if (NixonDatabase.instance == null) {
                        NixonDatabase.instance = NixonDatabase.getInstance(context)
                    }
                    val db = NixonDatabase.instance!!
                    val newFilesCount = db.mediaDao.countVideosByPath(path)
                    withContext(Dispatchers.Main) {
                        // Drops stale results. For example, a holder bound to /a and then rebound
                        // to /b maps to /b, so /a's late count is discarded instead of overwriting
                        // /b's badge.
                        if (boundPaths[holder] != path) return@withContext
                        if (newFilesCount > 0) {
                            holder.badge.visibility = View.VISIBLE
                            // A count of 3 shows "3 NEW"; a count of zero hides the badge.
                            holder.badge.text = newFilesCount.toString() + " NEW"
                        } else {
                            holder.badge.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Refreshes currentVideo on each holder creation, and the main-thread hop keeps the write
        // on the same thread that reads it during binding.
        CoroutineScope(Dispatchers.IO).launch {
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context)
            }
            val db = NixonDatabase.instance!!
            val current = db.mediaDao.getCurrentVideo()
            withContext(Dispatchers.Main) { currentVideo = current }
        }

        val view: View = LayoutInflater.from(parent.context).inflate(if (MediaUtils.MediaHelpers.isListView(parent.context)) R.layout.item_folder_list else R.layout.item_folder_grid, parent, false)
        val videoViewHolder = FolderHolder(view)
        // Shared action object handed to both click listeners
        val folderAction = FolderClickListener(this)
        // Tap and long press share one FolderClickListener and the same holder, so both act on
        // this adapter.
        videoViewHolder.containerView.setOnClickListener(ActionClickListener(3, folderAction, videoViewHolder))
        videoViewHolder.containerView.setOnLongClickListener(FolderLongClickListener(folderAction, videoViewHolder))
        return videoViewHolder
    }

    /** The folder tap and long press act on this adapter's folders (app.home.ActionClickListener). */
    class FolderClickListener(@JvmField val adapter: VideoFoldersAdapter)

}
