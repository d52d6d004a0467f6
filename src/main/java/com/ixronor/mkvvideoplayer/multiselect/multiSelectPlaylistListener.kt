package com.ixronor.mkvvideoplayer.multiselect

import app.multiselect.VideoSelectionListener

/**
 * Told which playlist was tapped in a multi-select playlists dialog, and whether the selected items
 * go into it (false) or out of it (true). The app layer's playlist dialogs report the same thing
 * through VideoSelectionListener.setItemSelected, so that call is passed on here.
 */
interface multiSelectPlaylistListener : VideoSelectionListener {
    fun addToPlaylist(playlistId: Int, removeFromPlaylist: Boolean)

    override fun setItemSelected(playlistId: Int, selected: Boolean) {
        addToPlaylist(playlistId, selected)
    }
}
