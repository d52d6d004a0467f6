/*
 * Click, long-click and more-click callbacks carrying an item position and its view.
 */
package com.ixronor.mkvvideoplayer.interfaces

import android.view.View

interface ClickListener {
    fun onClick(position: Int, v: View)
    fun onLongClick(position: Int, v: View)
    fun onMoreClick(position: Int, v: View)
}
