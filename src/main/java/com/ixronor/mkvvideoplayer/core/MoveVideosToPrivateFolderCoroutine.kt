/*
 * Walks the videos to hide, parsing each stored path as a URI and wrapping it in a single-document
 * DocumentFile. Every path is assumed non-null and throws otherwise.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.models.ModelVideo

suspend fun moveVideosToPrivateFolderCoroutine(
    listVideosToHide: ArrayList<ModelVideo>,
    activity: Activity,
    myListener: MyListener?
) {
    for (modelVideo in listVideosToHide) {

        val videoPathSdCard: String = modelVideo.path!!

        var documentFile: DocumentFile? =
            DocumentFile.fromSingleUri(activity, Uri.parse(videoPathSdCard))
    }
}
