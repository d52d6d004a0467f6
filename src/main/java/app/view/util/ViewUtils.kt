package app.view.util

import android.content.Context
import android.net.Uri
import app.subtitles.PlaylistItem
import com.github.kittinunf.fuel.Fuel
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.GZIPInputStream

object ViewUtils {

    /** Downloads [item]'s subtitle into [destination], unpacking a .gz download on the way. */
    @JvmStatic
    fun downloadToUri(context: Context, item: PlaylistItem, destination: Uri) {
        val (_, _, result) = Fuel.get(item.subDownloadLink).response()
        // get() throws the stored error when the download failed.
        val bytes = result.get()
        val gz = item.subDownloadLink.endsWith(".gz", ignoreCase = true)
        val input = if (gz) GZIPInputStream(bytes.inputStream()) else bytes.inputStream()
        // A file: Uri is written directly; any other (content:) Uri through the ContentResolver.
        val output = if (destination.scheme == "file") {
            FileOutputStream(destination.path ?: throw FileNotFoundException(destination.toString()))
        } else {
            context.contentResolver.openOutputStream(destination) ?: throw FileNotFoundException(destination.toString())
        }
        output.use { out -> input.use { it.copyTo(out) } }
    }
}
