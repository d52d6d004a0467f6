/*
 * Closes whichever dialog raised the click, whatever button was pressed; a null dialog is skipped.
 */
package com.ixronor.mkvvideoplayer.core

import android.content.DialogInterface

class VideoPlaylistDismissListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?,  which: Int) {
        dialog?.dismiss()
    }

}
