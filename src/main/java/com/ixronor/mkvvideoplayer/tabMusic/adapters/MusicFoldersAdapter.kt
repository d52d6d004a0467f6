package com.ixronor.mkvvideoplayer.tabMusic.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.interfaces.ClickListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.tabMusic.FolderClickListener
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusicFolder

/**
 * Lists the music folders, one music standing for each folder. A row shows the folder name and its
 * first letter; a tap hands that music to the folder click listener.
 */
class MusicFoldersAdapter(var context: Context, var folderClickListener: FolderClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = ArrayList<ModelMusic>()

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    fun changeList(list: ArrayList<ModelMusic>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = list[position]
        if (holder is VHMusicFolder) {
            holder.tvName.text = folder.folderName
            // The icon shows the first character of the name. An empty name throws, which is
            // caught and clears the icon text.
            try { holder.tvIcon.text = folder.folderName?.get(0).toString() } catch (e: Exception) { holder.tvIcon.text = "" }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VHMusicFolder.getInstance(parent).setOnClickListener(object : ClickListener {
            override fun onClick(position: Int, v: View) {
                // A stale position (the list changed under the tap) is ignored.
                if (position < 0 || position >= list.size) return
                folderClickListener?.onFolderClicked(list[position])
            }

            override fun onLongClick(position: Int, v: View) {
            }

            override fun onMoreClick(position: Int, v: View) {
            }
        })
    }
}
