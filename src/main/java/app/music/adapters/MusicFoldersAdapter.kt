/*
 * Feeds a RecyclerView with music folders. Each row is a FolderViewHolder showing the folder name
 * and its first character as an initial. While a row is bound, a folder whose path is missing on
 * disk is handed to the media DAO on an IO coroutine. folders and context must be assigned before
 * the list is measured or bound.
 */
package app.music.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.music.fragments.AllMusicFoldersFragment
import app.music.holders.ButtonClickListener
import app.music.holders.FolderLongClickListener
import app.music.holders.FolderViewHolder
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class MusicFoldersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var listener: AllMusicFoldersFragment
    lateinit var folders: ArrayList<ModelMusic>

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = folders[position]

        folder.folderPath?.let {
            // File.exists runs here on the calling thread. Only the DAO call moves to the IO
            // dispatcher, in a new scope for each bind.
            val ff = File(it)
            // The folder no longer exists on disk
            if (!ff.exists()) {
                CoroutineScope(Dispatchers.IO).launch {
                    NixonDatabase.getInstance(context).mediaDao.insertMusicWithCallback(folder, null)
                }
            }
        }

        if (holder is FolderViewHolder) {
            folder.folderName.let { folderName ->
                holder.folderNameView.text = folderName
                // An empty name makes get(0) throw, and the catch clears the initial view. A null
                // name produces the text "null".
                try {
                    holder.initialView.text =
                        folder.folderName?.get(0).toString()
                    holder.initialView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    holder.initialView.text = ""
                }
            }
        }

    }

    /**
     * Listeners are built once per holder and receive the holder and this adapter, so a recycled
     * row keeps the same listener objects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = FolderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.folder_item, parent, false)
        )
        holder.itemView.run {
            setOnClickListener(ButtonClickListener(holder, this@MusicFoldersAdapter))
            setOnLongClickListener(FolderLongClickListener(holder, this@MusicFoldersAdapter))
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default implementation forwards to the two-argument onBindViewHolder, so a payload
        // bind still does the full bind first.
        super.onBindViewHolder(holder, position, payloads)
        if (!payloads.isNullOrEmpty()) {
            // Posting defers the extra full change notification until after the current layout
            // pass, using the position captured at this bind.
            holder.itemView.post { notifyItemChanged(position) }
        }
    }
}
