package com.ixronor.mkvvideoplayer.core

/**
 * Constants shared by the screens: the column count of the grid layouts and the request code of the
 * in-app update flow (CheckUpdatesHandler).
 */
object CONTRACT {
    const val SPAN_COUNT = 2
    const val APP_UPDATE_REQUEST = 1001
}
