/*
 * Shows one row per video folder and keeps those rows in step with the database. Each bind removes
 * the folder's record in the background if its path no longer exists on disk. It also colours the
 * row green when the folder matches the playing item and loads its new-video count asynchronously.
 * Creating a view holder re-reads the playing item into isPlayingItem and wires the row's clicks.
 * A tap opens FolderBrowserActivity with the folder name and path, and a long press may offer a
 * delete menu.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import com.ixronor.mkvvideoplayer.multiselect.DAO
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.ClickListener
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity
import com.ixronor.mkvvideoplayer.tabVideo.viewholders.VHVideoFolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFoldersAdapter(var context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Click handlers index this list by adapter position, so it must match what is currently
     * displayed.
     */
    var list = ArrayList<ModelVideo>()
    /**
     * Holds the first holder's original text colour so that a recycled row painted green can be
     * restored; DKGRAY is used only if the colour is unset.
     */
    private var color: Int? = null
    /**
     * Assigned on the main thread after an IO query; its arrival triggers no rebind, so the
     * highlight changes only when rows are next bound.
     */
    var isPlayingItem: ModelVideo?=null

    fun changeList(list: ArrayList<ModelVideo> ){
        // Keeps the caller's list reference rather than a copy, then rebinds every row.
        this.list=list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = list[position]
        //removing the deleted folders
        if (folder?.folderPath!=null){
            // Runs on each bind, so scrolling repeats the disk check; a deleted record stays on
            // screen until changeList supplies a new list.
            CoroutineScope(Dispatchers.IO).launch {
                val file = File(folder.folderPath!!)
                if (!file.exists()){
                    NixonDatabase.getInstance(context).DAO.deleteVideo(folder, null)
                }
            }
        }

        if(holder is VHVideoFolder){
            if (color == null){
                color = holder.tvName.currentTextColor
            }
            // A null playing item makes the let chain null, and null == true is false, so the row
            // falls back to the saved colour.
            if (isPlayingItem?.folderPath?.let { it==folder?.folderPath } == true) {
                holder.tvName.setTextColor(Color.parseColor("#00D500"))
            } else {
                holder.tvName.setTextColor(color ?: Color.DKGRAY)
            }
            holder.tvName.text= folder.folderName
            // The icon shows the first character of the name; a null or empty name shows none.
            try { holder.tvIcon.text=folder.folderName?.firstOrNull()?.toString() ?: "" }catch (e : Exception){}



            CoroutineScope(Dispatchers.IO).launch {
                if(folder?.folderPath!=null) {
                    val newVideosCount =   NixonDatabase.getInstance(context).DAO.getNewCount(folder.folderPath!!)
                    withContext(Dispatchers.Main){
                        val pos = holder.adapterPosition
                        // The holder may have been recycled before the query returned, so the
                        // count is applied only if this position still holds the same folder path.
                        if (pos == RecyclerView.NO_POSITION || list.getOrNull(pos)?.folderPath != folder.folderPath) return@withContext
                        if (newVideosCount > 0){
                            holder.tvNewCount.visibility = View.VISIBLE
                            // A count of 3 shows "3 NEW"; a count of 0 or less hides the label.
                            holder.tvNewCount.text = "$newVideosCount NEW"
                        }else{
                            holder.tvNewCount.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder creation repeats this query, so the playing item is refreshed as new rows
        // are inflated.
        CoroutineScope(Dispatchers.IO).launch {
            val playing = NixonDatabase.getInstance(context).DAO.getGetIsPlayingVideoNotLive()
            withContext(Dispatchers.Main) { isPlayingItem = playing }
        }
        return VHVideoFolder.getInstance(parent).setOnClickListener(object : ClickListener {
            override fun onClick(position: Int, v: View) {
                // The position comes from the click listener; errors such as a stale index are
                // swallowed and nothing opens.
                try {
                    val intent = Intent(context, FolderBrowserActivity::class.java)
                    intent.putExtra("Folder_Name", list[position].folderName)
                    intent.putExtra("Folder_Path", list[position].folderPath)
                    context.startActivity(intent)
                }catch (e:Throwable){}
            }

            override fun onLongClick(position: Int, v: View) {
                //delete folder
                if (!NixonUtils.android11()) return
                val pop_up = PopupMenu(context, v)
                pop_up.inflate(R.menu.folder_popup)
                pop_up.show()
                //handling events for menu click
                pop_up.setOnMenuItemClickListener { item ->
                    when(item.itemId){
                        R.id.item_delete ->{
                            // Requires the adapter's context to be an Activity and the folder path
                            // to be non-null.
                            NixonUtils.deleteFolder(context as Activity, list[position].folderPath!!, null, true)
                        }
                    }
                    // Returns true for every menu item, marking the click as consumed.
                    return@setOnMenuItemClickListener true
                }
            }

            override fun onMoreClick(position: Int, v: View) {
            }
        })    }
}
