// Stand-in for com.masterwok.opensubtitlesandroid.services.OpenSubtitlesService (the opensubtitles
// client; no registry serves it here). Only what the project calls: search() and downloadSubtitle().
// It talks HTTP (through Fuel) to the server at baseUrl(): the setting URL_PROPERTY (a Java system
// property, as the app's own search reads it; the stand-in server org.opensubtitles.rest.SubtitleServer
// answers there), else the real server. A search the server does not answer finds nothing.
package com.masterwok.opensubtitlesandroid.services

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.google.gson.Gson
import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem
import java.io.IOException
import java.util.zip.GZIPInputStream

class OpenSubtitlesService {

    /** The subtitle files the server finds for [url] (built by OpenSubtitlesUrlBuilder). */
    fun search(userAgent: String, url: String): Array<OpenSubtitleItem> {
        return try {
            Gson().fromJson(String(get(url, userAgent)), Array<OpenSubtitleItem>::class.java)
        } catch (problem: FuelError) {
            Log.w(TAG, "$userAgent: no answer from $url: $problem")
            emptyArray()
        }
    }

    /** Downloads [item]'s subtitle into the file [destination]; a .gz download is unpacked on the way. */
    @Throws(IOException::class)
    fun downloadSubtitle(context: Context, item: OpenSubtitleItem, destination: Uri) {
        val bytes = get(item.subDownloadLink, TAG)
        val gz = item.subDownloadLink.endsWith(".gz", ignoreCase = true)
        val input = if (gz) GZIPInputStream(bytes.inputStream()) else bytes.inputStream()
        destination.toFile().outputStream().use { out -> input.use { it.copyTo(out) } }
    }

    private fun get(url: String, userAgent: String): ByteArray =
        Fuel.get(url).header("User-Agent" to userAgent).response().third.get()

    companion object {
        /** Java system property with the server's base URL. */
        const val URL_PROPERTY = "opensubtitles.url"

        private const val TAG = "OpenSubtitles"
        private const val REAL_URL = "https://rest.opensubtitles.org"

        @JvmStatic
        fun baseUrl(): String = System.getProperty(URL_PROPERTY) ?: REAL_URL
    }
}
