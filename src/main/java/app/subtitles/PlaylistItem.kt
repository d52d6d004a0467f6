package app.subtitles

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One subtitle file of an OpenSubtitles search answer: the name it is saved under and where it is
 * downloaded from (a .gz download comes packed).
 */
class PlaylistItem(
    @field:SerializedName("SubFileName") val subFileName: String,
    @field:SerializedName("SubDownloadLink") val subDownloadLink: String,
) {
    companion object {
        /** Reads a search answer, a JSON array of items. */
        @JvmField
        val serializer = object : ResponseDeserializable<Array<PlaylistItem>> {
            override fun deserialize(content: String): Array<PlaylistItem> =
                Gson().fromJson(content, Array<PlaylistItem>::class.java)
        }
    }
}
