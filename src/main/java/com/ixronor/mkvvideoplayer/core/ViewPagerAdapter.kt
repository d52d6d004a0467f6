/*
 * Backs a ViewPager with a list of ModelViewPager entries: the page count is the list size, and
 * each position returns that entry's fragment and title.
 */
package com.ixronor.mkvvideoplayer.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixronor.mkvvideoplayer.models.ModelViewPager

/**
 * Only the current fragment reaches the resumed state; the others stay started.
 */
class ViewPagerAdapter(fm : FragmentManager, private var contentList : ArrayList<ModelViewPager>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return contentList.size
    }

    override fun getItem(position: Int): Fragment {
        return contentList[position].fragment

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return contentList[position].title
    }

}
