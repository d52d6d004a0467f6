/*
 * Backs a ViewPager with the fragments and tab titles stored in a list of ModelFrag, where a
 * position's index selects both. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on
 * screen is resumed.
 */
package com.ixronor.mkvvideoplayer.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixronor.mkvvideoplayer.models.ModelFrag

class MusicViewPagerAdapter(
    fm: FragmentManager,
    private var contentList: ArrayList<ModelFrag>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return contentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the fragment instance already stored in the list rather than building a new one.
        return contentList.get(position).fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return contentList.get(position).title
    }
}
