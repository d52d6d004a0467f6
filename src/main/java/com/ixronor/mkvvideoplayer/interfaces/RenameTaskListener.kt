/*
 * Reports a rename's failure error text or success message, each with a Context.
 */
package com.ixronor.mkvvideoplayer.interfaces

import android.content.Context

interface RenameTaskListener {
    fun onRenameFailed(context: Context, err: String)
    fun onRenameSuccess(context: Context, message: String)
}
