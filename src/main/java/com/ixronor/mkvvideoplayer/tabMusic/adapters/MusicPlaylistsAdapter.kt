/*
 * Shows music playlists in a RecyclerView, one row per playlist with its name and a count of
 * audios. The count is fetched from the database on an IO coroutine, and the callback's result is
 * written back on the main thread. Tapping a row opens the playlist screen with the playlist id
 * and name as extras, and the more button hands the playlist to the delete helper. Each row's
 * count view is tagged with its playlist id, so a late count for a recycled row is dropped.
 */
package com.ixronor.mkvvideoplayer.tabMusic.adapters

import app.callback.PlaylistCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.CountSuccessListener
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.tabMusic.MusicPlaylistActivity
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusicPlaylist
import com.safedk.android.utils.Logger

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicPlaylistsAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = ArrayList<ModelPlaylistMusic>()
    /**
     * Replaces the whole list rather than merging, so every row is rebound.
     */
    fun changeList(list: ArrayList<ModelPlaylistMusic>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val music = list[position]
        if (holder is VHMusicPlaylist) {
            holder.tvName.text = music.name
            // The tag has to be set before the async load starts because the callback checks it.
            holder.tvCount.tag = music.id
            // Count is loaded off the main thread, then shown on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(context).getDAO()
                    .getMusicCountInPlaylist(music.id,
                        object : PlaylistCallback {
                            override fun onCountUpdated(count: Int) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    // If a row first bound to id 3 is rebound to id 7 before id
                                    // 3's count arrives, the tag is 7 and the stale count is
                                    // skipped.
                                    if (holder.tvCount.tag != music.id) return@launch
                                    holder.tvCount.text = "$count audios"
                                }
                            }
                        })
            }

            holder.rootView.setOnClickListener {
                val intent = Intent(context, MusicPlaylistActivity::class.java)
                intent.putExtra("pId", music.id)
                intent.putExtra("pName", music.name)
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
            }
            holder.btnMore.setOnClickListener {
                // The context must be an Activity, or this cast throws.
                NixonUtils.deleteMusicPlaylist(context as Activity, music)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only one row type exists, so viewType is ignored.
        return VHMusicPlaylist.getInstance(parent)
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is skipped without starting anything.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
