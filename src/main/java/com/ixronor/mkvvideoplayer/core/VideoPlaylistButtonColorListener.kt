/*
 * Tints the positive button of the constructor's dialog green once it is shown; the callback's own
 * dialog argument goes unused.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color

class VideoPlaylistButtonColorListener(private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GREEN)
    }

}
