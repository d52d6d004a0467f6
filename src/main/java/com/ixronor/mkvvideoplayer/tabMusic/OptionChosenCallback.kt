package com.ixronor.mkvvideoplayer.tabMusic

/**
 * Told which fixed playlist option was tapped in OptionsAdapter (rows 0 to 4: all songs,
 * favourites, recently added, most played, never played). PlaylistsFragment implements it and opens
 * the matching list.
 */
interface OptionChosenCallback {
    fun onAllSongClick()
    fun onFavouriteClick()
    fun onRecentlyAddedClick()
    fun onMostPlayedClick()
    fun onNeverPlayedClick()
}
