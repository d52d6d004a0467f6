package app.callbacks

import android.net.Uri
import androidx.lifecycle.Observer
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.dialogFilePicker.view.FilePickerDialog
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity
import java.io.File

/**
 * One class serves the subtitle file callback of the network player and an observer. Each method
 * casts target to the type it expects, and kind picks the branch in onChanged. A target of the wrong type throws ClassCastException.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    FilePickerDialog.Listener,
    Observer<Any?> {


    override fun onFilesPicked(files: ArrayList<*>) {
        val activity = target as NetworkPlayerActivity

        // Only the first picked file is used. An empty list does nothing, and a missing service or
        // player skips the attach silently.
        if (files.isNotEmpty()) {
            try {
                val service = activity.networkService
                if (service != null) {
                    val uri = Uri.fromFile(files[0] as File)
                    if (uri != null) {
                        // Attach the picked file as a subtitle track
                        service.mediaPlayer?.addSlave(0, uri, true)
                    }
                }
            } catch (ex: Exception) {
                // Any failure while building the Uri or attaching the track shows the subtitle
                // error toast.
                MediaUtils.MediaHelpers.showToastRes(activity, R.string.error_loading_sub)
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            5 -> {
                (target as Function1<Any?, Any?>).invoke(value)
            }
        }
    }
}
