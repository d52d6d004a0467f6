/*
 * Reports deletion progress as deleted out of total, a failure error text or a success message.
 */
package com.ixronor.mkvvideoplayer.interfaces

import android.content.Context

interface DeleteTaskListener {
    fun onDeletionProcess(context: Context, deleted: Int, total: Int)
    fun onDeletionFailed(context: Context, err: String)
    fun onDeletionSuccess(context: Context, message: String)
}
