/*
 * Binds a list of Language entries to VhLanguage rows: each row shows the name, shows the selected
 * flag as the view's selected state, and passes clicks to the optional languageListener, which
 * does nothing while null.
 */
package com.ixronor.mkvvideoplayer.localization

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LanguagesAdapter : RecyclerView.Adapter<VhLanguage>() {

    private var items: ArrayList<Language> = arrayListOf()
    var languageListener: LanguageListener? = null

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    fun setList(otherItems: ArrayList<Language>) {
        this.items = otherItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhLanguage {
        return VhLanguage.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhLanguage, position: Int) {
        val language = items[position]
        holder.tvName.text = language.name
        holder.rootView.isSelected = language.selected
        holder.rootView.setOnClickListener {
            languageListener?.onLanguageSelected(language)
        }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (t: Throwable) {
            0
        }
    }
}
