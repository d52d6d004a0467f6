/*
 * Shows video playlists in a RecyclerView. Each row gets the playlist name at once, and its video
 * count later from a database callback started on a background coroutine. changeList swaps in a
 * new list and redraws every row. Tapping a row opens VideoPlaylistActivity with the playlist id
 * and name as extras. The more button hands the playlist to NixonUtils.deleteVideoPlaylist.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import app.callback.PlaylistCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.CountSuccessListener
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.tabVideo.VideoPlaylistActivity
import com.ixronor.mkvvideoplayer.tabVideo.viewholders.VHVideoPlaylist
import com.safedk.android.utils.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * context must be an Activity, because the more button's click handler casts it; it is also used
 * to reach the database and to start activities.
 */
class VideoPlaylistsAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = ArrayList<ModelPlaylistVideo>()

    /**
     * Keeps the caller's list object itself, not a copy. Every row is redrawn, since no diff is
     * computed.
     */
    fun changeList(list: ArrayList<ModelPlaylistVideo>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = list[position]
        if (holder is VHVideoPlaylist) {
            holder.tvName.text = video.name
            // The tag records which playlist this holder currently shows, so a count that arrives
            // late for a recycled holder can be spotted.
            holder.tvCount.tag = video.id

            // Count the playlist's videos off the main thread, then show the result on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val dao = NixonDatabase.getInstance(context).getDAO()
                dao.getVideoCountInPlaylist(video.id, object :PlaylistCallback{
                    override fun onCountUpdated(count: Int) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Drops the count if the holder was rebound meanwhile. For example, a
                            // holder bound to id 3 is recycled to id 7; when the count for 3
                            // arrives, it is ignored.
                            if (holder.tvCount.tag == video.id) {
                                holder.tvCount.text = "$count videos"
                            }
                        }
                    }
                })

            }


            holder.rootView.setOnClickListener {
                var intent = Intent(context, VideoPlaylistActivity::class.java)
                intent.putExtra("pId", video.id)
                intent.putExtra("pName", video.name)
                // The extras "pId" and "pName" carry the playlist's id and name to the opened
                // activity.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
            }
            holder.btnMore.setOnClickListener {
                NixonUtils.deleteVideoPlaylist((context as Activity), video)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VHVideoPlaylist.getInstance(parent)
    }

    companion object {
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
