package com.ixronor.mkvvideoplayer.models

/**
 * The pager page of core.ViewPagerAdapter: the same title + fragment pair as ModelFrag.
 */
typealias ModelViewPager = ModelFrag
