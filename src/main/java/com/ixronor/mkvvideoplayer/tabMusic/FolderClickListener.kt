package com.ixronor.mkvvideoplayer.tabMusic

import com.ixronor.mkvvideoplayer.models.ModelMusic

/**
 * Told which music folder row was tapped in MusicFoldersAdapter; the row's music stands for its
 * folder (folderName, folderPath). AllMusicFoldersFragment implements it and opens the folder.
 */
interface FolderClickListener {
    fun onFolderClicked(modelMusic: ModelMusic)
}
