// Stand-in for com.masterwok.opensubtitlesandroid.services.OpenSubtitlesService (the opensubtitles
// client; no registry serves it here, and this build reaches no subtitle server). Only what the
// project calls: search() and downloadSubtitle(). It answers from a folder on this machine, named by
// the setting SOURCE_PROPERTY (a Java system property) or else the environment variable SOURCE_ENV:
// search() lists the subtitle files under that folder whose path holds every word of the query,
// downloadSubtitle() copies the chosen file (unpacking .gz) to the destination Uri. Without the
// setting, or without such a folder, a search finds nothing.
package com.masterwok.opensubtitlesandroid.services

import android.content.Context
import android.net.Uri
import android.util.Log
import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.util.Locale
import java.util.zip.GZIPInputStream

class OpenSubtitlesService @JvmOverloads constructor(private val sourceDir: File? = configuredSource()) {

    /**
     * The subtitle files matching the query of [url] (built by OpenSubtitlesUrlBuilder), sorted by
     * path; empty when none matches or no source folder is set. [userAgent] names the caller in the
     * log.
     */
    fun search(userAgent: String, url: String): Array<OpenSubtitleItem> {
        val dir = sourceDir
        if (dir == null || !dir.isDirectory) {
            Log.w(TAG, "$userAgent: no subtitle source folder (set $SOURCE_PROPERTY)")
            return emptyArray()
        }
        val queryWords = words(queryOf(url))
        if (queryWords.isEmpty()) {
            return emptyArray()
        }
        return dir.walkTopDown()
            .filter { it.isFile && formatOf(it.name) != null }
            .filter { file -> words(file.relativeTo(dir).path).containsAll(queryWords) }
            .sortedBy { it.relativeTo(dir).path }
            .map { file ->
                // name to save under, where to copy from, format
                OpenSubtitleItem(file.name.removeSuffix(GZ), Uri.fromFile(file).toString(), formatOf(file.name)!!)
            }
            .toList()
            .toTypedArray()
    }

    /** Copies [item]'s subtitle to [destination]; a .gz file is unpacked on the way. */
    @Throws(IOException::class)
    fun downloadSubtitle(context: Context, item: OpenSubtitleItem, destination: Uri) {
        val path = Uri.parse(item.subDownloadLink).path ?: throw FileNotFoundException(item.subDownloadLink)
        val source = File(path)
        // A file: Uri is written directly; any other (content:) Uri through the ContentResolver.
        val output = if (destination.scheme == "file") {
            FileOutputStream(destination.path ?: throw FileNotFoundException(destination.toString()))
        } else {
            context.contentResolver.openOutputStream(destination) ?: throw FileNotFoundException(destination.toString())
        }
        output.use { out ->
            open(source).use { input -> input.copyTo(out) }
        }
    }

    private fun open(file: File): InputStream {
        val input = FileInputStream(file)
        return if (file.name.endsWith(GZ, ignoreCase = true)) GZIPInputStream(input) else input
    }

    companion object {
        /** Java system property naming the folder subtitles are searched in. */
        const val SOURCE_PROPERTY = "opensubtitles.source"
        /** Environment variable read when the system property is not set. */
        const val SOURCE_ENV = "OPENSUBTITLES_SOURCE"

        private const val TAG = "OpenSubtitles"
        private const val GZ = ".gz"
        private val FORMATS = setOf("srt", "sub", "ssa", "ass", "vtt", "smi", "txt")

        @JvmStatic
        fun configuredSource(): File? {
            val value = System.getProperty(SOURCE_PROPERTY) ?: System.getenv(SOURCE_ENV)
            if (value.isNullOrBlank()) {
                return null
            }
            return if (value.startsWith("file:")) Uri.parse(value).path?.let { File(it) } else File(value)
        }

        /** The subtitle format of a file name ("x.srt" and "x.srt.gz" give "srt"), or null. */
        private fun formatOf(name: String): String? {
            val plain = name.lowercase(Locale.ROOT).removeSuffix(GZ)
            val extension = plain.substringAfterLast('.', "")
            return extension.takeIf { it in FORMATS }
        }

        private fun queryOf(url: String): String {
            val segment = url.substringAfterLast('/')
            if (!segment.startsWith("query-")) {
                return ""
            }
            return URLDecoder.decode(segment.removePrefix("query-"), "UTF-8")
        }

        /** Lower-case words of [text], split at everything that is not a letter or a digit. */
        private fun words(text: String): Set<String> =
            text.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
    }
}
