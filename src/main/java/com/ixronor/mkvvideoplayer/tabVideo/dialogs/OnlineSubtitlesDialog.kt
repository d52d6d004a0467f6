/*
 * Dialog that searches OpenSubtitles by a name and downloads the chosen subtitle into a shared
 * Subtitles folder. The query field is filled from the video's file name. Search runs the lookup
 * on an IO coroutine, then on the main thread either dismisses with a toast or fills the
 * RecyclerView with a SubtitlesAdapter whose row clicks come back to onClicked. onClicked starts
 * the download on another IO coroutine and dismisses at once. When the file has been written, the
 * listener receives it on the main thread; with no listener the file is still saved.
 */
package com.ixronor.mkvvideoplayer.tabVideo.dialogs

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.adapters.SubtitlesAdapter
import com.masterwok.opensubtitlesandroid.OpenSubtitlesUrlBuilder
import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem
import com.masterwok.opensubtitlesandroid.services.OpenSubtitlesService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subtitles.SubtitleDownloader

class OnlineSubtitlesDialog(var modelVideo: ModelVideo? = null, var listener: SubtitleDownloader.Listener? = null) : DialogFragment(), SubtitlesAdapter.ClickListener {

    /**
     * Kept in a field so the search coroutine can attach the adapter later; it is null until
     * onViewCreated runs.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_subtitles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editQuery = view.findViewById<EditText>(R.id.edit_query)
        modelVideo?.name?.let {
            // Strips only the last extension: "movie.part1.mkv" becomes "movie.part1", and a name
            // with no dot is used whole.
            val dotIndex = it.lastIndexOf(".")
            editQuery.setText(if (dotIndex >= 0) it.substring(0, dotIndex) else it)
        }
        val searchBtb = view.findViewById<Button>(R.id.btn_search)
        recyclerView = view.findViewById(R.id.recycler_view)
        searchBtb.setOnClickListener {
            // A query made only of spaces is not empty, so it still triggers a search.
            if (!TextUtils.isEmpty(editQuery.text.toString())) {

                NixonUtils.showToast(context, R.string.fetching_data)
                CoroutineScope(Dispatchers.IO).launch {

                    var openSubtitlesService = OpenSubtitlesService()
                    // Any exception from the search becomes null, which is then treated like an
                    // empty result. The query swaps "_" and "." for spaces, so "My_Film.Part" is
                    // sent as "My Film Part".
                    var results  = try { openSubtitlesService.search(
                        "TemporaryUserAgent",
                        OpenSubtitlesUrlBuilder()
                            .query(editQuery.text.toString().replace("_", " ").replace(".", " "))
                            .build()) } catch (e: Exception) { null }
                    withContext(Dispatchers.Main) {
                        // A failed search or one with no hits closes the dialog instead of showing
                        // an empty list.
                        if (results.isNullOrEmpty()) {
                            dismiss()
                            NixonUtils.showToast(context, R.string.no_sub_found)
                            return@withContext
                        }
                        var adapter = SubtitlesAdapter()
                        // results cannot be null here because of the check above.
                        adapter.setList(results!!.asList())
                        recyclerView?.adapter = adapter
                        recyclerView?.layoutManager = LinearLayoutManager(context)
                        // Row clicks are routed to onClicked on this dialog.
                        adapter.setClickListener(this@OnlineSubtitlesDialog)
                    }
                }
            } else {
                NixonUtils.showToast(context, R.string.enter_a_name)
            }
        }
    }

    override fun onClicked(openSubtitleItem: OpenSubtitleItem?) {

        NixonUtils.showToast(context, R.string.downloading_subs)
        // The context and the folder are taken now: dismiss() below detaches the dialog before
        // the coroutine runs.
        val context = context
        val externalFilesDir = context?.getExternalFilesDir(null)
        CoroutineScope(Dispatchers.IO).launch {

            // CREATING FILE TO SAVE SUBTITLE
            // Keeps the path before "Android", e.g. "/storage/emulated/0/Android/data/…" gives
            // "/storage/emulated/0/", so subtitles go to a shared "Subtitles" folder.
            var parent = externalFilesDir?.absolutePath?.indexOf("Android")?.let { externalFilesDir.absolutePath.substring(0, it) }
            val dir = File(parent, "Subtitles")
            dir.mkdirs()
            var fileSub = File(dir, openSubtitleItem?.subFileName?:"")
            // The file must resolve to a child of dir. An empty or missing name resolves to dir
            // itself, and a name containing ".." can resolve outside it. In both cases the
            // coroutine ends before anything is created or downloaded.
            if (!fileSub.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                return@launch
            }
            // Errors while creating the file are ignored; the download below still targets the
            // same Uri.
            try { fileSub.createNewFile() } catch (e: Exception) { }

            // DOWNLOADING SUBTITLES
            if (openSubtitleItem != null) {
                // With no context, because the dialog was already detached when the row was
                // clicked, nothing is downloaded, but the empty file created above stays.
                context?.let {
                    try {
                        val openSubtitlesService = OpenSubtitlesService()
                        val uri = Uri.fromFile(fileSub)
                        openSubtitlesService.downloadSubtitle(it, openSubtitleItem, uri)
                        // The player that opened the dialog attaches the saved file.
                        withContext(Dispatchers.Main) { listener?.onSubtitlesDownloaded(arrayListOf(fileSub)) }
                    } catch (error: Throwable) {
                        // When the download fails, its message is shown and the listener is not
                        // called.
                        NixonUtils.showToast(it, error.message)
                    }
                }
            }
        }
        // Runs as soon as the coroutine is launched, not after the download finishes.
        dismiss()
    }
}
