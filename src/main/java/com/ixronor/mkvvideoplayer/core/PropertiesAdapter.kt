/*
 * Shows title and subtitle pairs in a RecyclerView whose rows are VHProperties holders. setList
 * replaces the backing list and redraws every row. A null entry in the list is drawn as a
 * separator row instead of text.
 */
package com.ixronor.mkvvideoplayer.core

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.models.ModelProperties

class PropertiesAdapter : RecyclerView.Adapter<VHProperties>() {
    private var list: ArrayList<ModelProperties>? = null

    override fun getItemCount(): Int {
        // A null list makes the forced size call throw, and the catch turns that into a count of
        // 0.
        return try {
            list?.size!!
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: VHProperties, position: Int) {
        // Both branches set all three visibilities because holders are recycled and may still show
        // the other kind of row.
        list?.get(position)?.let { holder.tvTitle.text = it.title
            holder.tvSubtitle.text = it.subtitle
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvSubtitle.visibility = View.VISIBLE
            holder.vSeparator.visibility = View.GONE
        }?: run{
            holder.tvTitle.visibility = View.GONE
            holder.tvSubtitle.visibility = View.GONE
            holder.vSeparator.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHProperties {
        return VHProperties.getInstance(parent)
    }

    fun setList(list: ArrayList<ModelProperties>?) {
        this.list = list
        notifyDataSetChanged()
    }
}
