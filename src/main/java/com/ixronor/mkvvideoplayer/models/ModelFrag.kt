package com.ixronor.mkvvideoplayer.models

import androidx.fragment.app.Fragment

/**
 * One page of a tab pager: its title (null for icon-only tabs), its tab icon and its fragment.
 */
class ModelFrag(var title: String?, var icon: Int, var fragment: Fragment)
