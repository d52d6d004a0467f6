/*
 * Turns a confirmed dialog click into a new music playlist named after the text field's contents,
 * written through the database dao on a background IO coroutine.
 */
package com.ixronor.mkvvideoplayer.core

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.EditText
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicPlaylistNameClickListener(
    private val context: Context?,
    private val editName: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Without a context the database cannot be opened, so the click does nothing.
        context ?: return
        // An empty field creates no playlist.
        if (!TextUtils.isEmpty(editName.text.toString())) {
            val modelPlaylist = ModelPlaylistMusic(0, editName.text.toString())
            // The insert runs on a fresh, unscoped IO coroutine, so onClick returns before the
            // write finishes.
            CoroutineScope(Dispatchers.IO).launch {
                val db = NixonDatabase.getInstance(context)
                db.dao.createPlaylist(modelPlaylist)
            }

        }
    }

}
