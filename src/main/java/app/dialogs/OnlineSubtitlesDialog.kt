/*
 * Searches an online subtitle service by a video's name and saves a chosen result into a
 * "Subtitles" folder on the device's shared storage. onViewCreated fills the search box from the
 * video name, keeps the list view in recyclerView and wires the search button to
 * ActionClickListener. SubtitleSearchTask.run fetches and parses the results, then on the main
 * thread gives recyclerView a fresh adapter with the dialog as its click listener. A tap then
 * reaches onItemClick, which downloads the file on an IO coroutine and closes the dialog at once.
 */
package app.dialogs

import app.home.ActionClickListener
import app.playlist.PlaylistItemsAdapter
import app.subtitles.PlaylistItem
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.util.ViewUtils
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.github.kittinunf.fuel.Fuel
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * video may be null, in which case the search box starts empty.
 */
class OnlineSubtitlesDialog(private val video: ModelVideo? = null) : DialogFragment(), PlaylistItemsAdapter.PlaylistItemClickListener {

    /**
     * Null until onViewCreated runs; SubtitleSearchTask skips setting the adapter while it is
     * null.
     */
    private var recyclerView: RecyclerView? = null


    /**
     * Called by the adapter for a tapped result: it shows a toast, starts the download in the
     * background and dismisses without waiting for it.
     */
    override fun onItemClick(item: PlaylistItem) {
        MediaUtils.showToastRes(context, R.string.subtitle_downloading)
        // The context and the folder are taken now: dismiss() below detaches the dialog before
        // the coroutine runs.
        val context = context
        val externalFilesDir = context?.getExternalFilesDir(null)
        CoroutineScope(Dispatchers.IO).launch {

            // Create directory on device.
            // The folder is the part of the app's external files path before "Android", e.g.
            // "/storage/emulated/0/Android/data/…" gives "/storage/emulated/0/".
            val androidIndex = externalFilesDir?.absolutePath?.indexOf("Android")
            // With no external files dir, folder is null and File(null, "Subtitles") becomes the
            // relative path "Subtitles".
            val folder = if (androidIndex != null)
                externalFilesDir!!.absolutePath.substring(0, androidIndex)
                                     else null
            val STORAGE_DIRECTORY = File(folder, "Subtitles")

            STORAGE_DIRECTORY.mkdirs()

            // Only the last path segment is kept, so a name such as "a/b.srt" is saved as "b.srt"
            // directly in the folder.
            val s = File(STORAGE_DIRECTORY, File(item.subFileName).name)

            try {
                // Failures here are ignored and the download still runs; an existing file is left
                // as is.
                s.createNewFile()
            } catch (ignored: Exception) {

            }

            // If the dialog had no context when tapped, nothing is downloaded and no message is
            // shown.
            context?.let {
                try {
                    ViewUtils.downloadToUri(it, item, Uri.fromFile(s))
                } catch (problem: Throwable) {
                    // A failure without a message shows an empty toast.
                    MediaUtils.showToast(it, problem.message ?: "")
                }
            }
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_db_network_streams_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val searchEditText = view.findViewById<EditText>(R.id.movie_name_search)
        val name = video?.name
        if (name != null) {
            // Video name without its extension
            val q = name.substringBeforeLast(".")
            // A name with no dot is kept whole; "movie.part1.mkv" gives "movie.part1".
            searchEditText.setText(q)
        }
        val search = view.findViewById<Button>(R.id.search_button)

        this.recyclerView = view.findViewById(R.id.subtitles_rv)

        search.setOnClickListener(ActionClickListener(2, searchEditText, this))
    }

    /**
     * Holds the search box and the dialog; run reads the query from the box and writes the results
     * back into the dialog's list.
     */
    class SubtitleSearchTask(private val text: EditText, private val dialog: OnlineSubtitlesDialog) {

        suspend fun run() {
            // Underscores and dots become spaces, e.g. "My_Movie.Part.2" gives "My Movie Part 2",
            // which the encoder then turns into "My+Movie+Part+2".
            val replacedText = text.text.toString().replace("_", " ").replace(".", " ")

            // Step 1: URL encode the query
            val query = URLEncoder.encode(replacedText, "utf-8")

            // Step 2: Create the URL
            val url = System.getProperty("opensubtitles.url", "https://rest.opensubtitles.org") + "/search" + (query?.let { "/query-$it" } ?: "")

            // Step 3: Send the GET request and deserialize the result
            val (_, _, result) = Fuel.get(url)
                .header("User-Agent" to "TemporaryUserAgent")
                .responseObject(PlaylistItem.serializer)
            // A failed request or deserialization counts as no result.
            val subtitles = result.component1() ?: emptyArray()

            // Step 4: Set the adapter for the RecyclerView
            withContext(Dispatchers.Main) {
                // With no results the dialog is dismissed and a toast shown; the steps below still
                // run on an empty list.
                if(subtitles.isNullOrEmpty()) {
                    dialog.dismiss()
                    MediaUtils.showToastRes(dialog.context, R.string.no_subs)
                }
                val adapter = PlaylistItemsAdapter()
                adapter.items = subtitles.asList()
                dialog.recyclerView?.adapter = adapter
                dialog.recyclerView?.layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.VERTICAL, false)
                // Makes the dialog receive taps, so a chosen item goes to onItemClick.
                adapter.itemClickListener = dialog
            }
        }
    }
}
