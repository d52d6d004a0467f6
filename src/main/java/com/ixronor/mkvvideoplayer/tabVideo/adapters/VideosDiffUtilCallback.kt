/*
 * Tells DiffUtil how two video lists differ, so a RecyclerView update can touch only the changed
 * rows. Videos match by id. A matched pair counts as unchanged only when the playing state, name,
 * path and folder name are all equal.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import androidx.recyclerview.widget.DiffUtil

import com.ixronor.mkvvideoplayer.models.ModelVideo

class VideosDiffUtilCallback(
    oldList: List<ModelVideo>?,
    newList: List<ModelVideo>?
) :
    DiffUtil.Callback() {
    private val mOldList: List<ModelVideo>?
    private val mNewList: List<ModelVideo>?

    init {
        mOldList = oldList
        mNewList = newList
    }

    override fun getOldListSize(): Int {
        // A null list counts as empty, so diffing from null reports every new item as inserted.
        return mOldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return mNewList?.size ?: 0
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any exception, such as a null list or a bad index, makes the pair count as different
        // items.
        return try {
            mNewList!![newItemPosition].id == mOldList!![oldItemPosition].id
        } catch (e: Throwable) {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return try {
            val videoOld = mOldList!![oldItemPosition]
            val videoNew = mNewList!![newItemPosition]
            // Fields not compared here can change without the row being redrawn.
            videoOld.isPlaying == videoNew.isPlaying && videoOld.name == videoNew.name && videoOld.path == videoNew.path && videoOld.folderName == videoNew.folderName
        } catch (e: Throwable) {
            false
        }
    }
}
