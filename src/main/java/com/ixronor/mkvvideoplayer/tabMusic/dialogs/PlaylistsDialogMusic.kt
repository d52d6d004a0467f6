/*
 * A dialog that lists every music playlist with a checkbox showing whether one track belongs to
 * it, and writes each toggle to the database. It serves as the ShouldCheckListener for its own
 * adapter: the adapter asks shouldCheck for each row and reports checkChanged, and both are
 * answered from the in-memory playlistsItems list. onViewCreated loads playlistsItems before it
 * starts observing the playlists, so no row binds until that list is set. A toggle updates
 * playlistsItems at once and the database later on an IO coroutine.
 */
package com.ixronor.mkvvideoplayer.tabMusic.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.ShouldCheckListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.tabMusic.adapters.PlaylistDialogMusicAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistsDialogMusic() : DialogFragment(), ShouldCheckListener {

    /** Both go into the arguments, so a dialog that the system makes anew shows the same track. */
    constructor(musicId: Int, modelMusic: ModelMusic) : this() {
        arguments = Bundle().apply {
            putInt("musicId", musicId)
            putSerializable("modelMusic", modelMusic)
        }
    }

    /**
     * Both values are read on first use from the arguments set by the two-argument constructor.
     * requireArguments throws if no arguments were set.
     */
    val musicId by lazy { requireArguments().getInt("musicId") }
    val modelMusic by lazy { requireArguments().getSerializable("modelMusic") as ModelMusic }

    var playlistsItems: List<ModelPlaylistItemsMusic>? = null
    var recyclerView: RecyclerView? = null
    /**
     * Passing this dialog as the checker puts the adapter into checkbox mode.
     */
    var musicAdapter: PlaylistDialogMusicAdapter? = PlaylistDialogMusicAdapter(this)

    /**
     * Linear scan that returns true only when a single item matches both ids, and items with null
     * ids never match. Example: for items (playlist 2, music 7) and (playlist 3, music 9), asking
     * about playlist 3 and music 7 returns false.
     */
    private fun shouldCheck(
        playlistId: Int,
        musicId: Int,
        itemsList: List<ModelPlaylistItemsMusic>
    ): Boolean {
        for (i in itemsList.indices) {
            val models = itemsList[i]
            if (models.playlistId != null && models.playlistId == playlistId) {
                if (models.musicId != null && models.musicId == musicId) {
                    return true
                }

            }
        }
        return false
    }

    override fun checkChanged(checked: Boolean, playlistId: Int) {
        val appContext = requireContext().applicationContext
        if (checked) {
            // The local list gains the item at once, so a rebound row stays checked before the
            // database write finishes.
            val itemMusic = ModelPlaylistItemsMusic(0, musicId, playlistId)
            playlistsItems = playlistsItems.orEmpty() + itemMusic

            // This scope is not tied to the fragment, and it uses the application context, so
            // closing the dialog does not cancel the write.
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(appContext).getDAO().insertMusicToPlaylist(itemMusic)
            }
        } else {
            // Removes every matching entry, duplicates included. A null list stays null.
            playlistsItems =
                playlistsItems?.filterNot { it.playlistId == playlistId && it.musicId == musicId }
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(appContext).getDAO()
                    .deleteMusicFromPlaylist(playlistId, musicId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_playlists, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = "Playlists\n" +
                "${modelMusic.name}"
        val spannableString = SpannableString(title)
        // Only the first line, the length of "Playlists", is drawn at twice the size; the track
        // name after the newline keeps the normal size.
        spannableString.setSpan(RelativeSizeSpan(2f), 0, "Playlists".length, 0)
        view.findViewById<TextView>(R.id.tv_title).text = spannableString
        recyclerView = view.findViewById(R.id.recycler_view_properties)
        recyclerView?.adapter = musicAdapter



        val appContext = requireContext().applicationContext
        // The DAO calls run on IO, and this scope is cancelled when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val musicPlaylists =
                NixonDatabase.getInstance(appContext).getDAO().getMusicPlaylists()

            // This is assigned before the switch to Main, so shouldCheck can read it as soon as
            // the adapter gets its list.
            playlistsItems =
                NixonDatabase.getInstance(appContext).getDAO().getPlaylistItemsMusic()


            // LiveData.observe must be called on the main thread. Each emission replaces the
            // adapter's whole list.
            withContext(Dispatchers.Main) {
                musicPlaylists?.observe(viewLifecycleOwner) { playlist ->
                    musicAdapter?.setList(playlist as ArrayList<ModelPlaylistMusic>)
                }

            }
        }


        view.findViewById<View>(R.id.btn_create_playlist)?.setOnClickListener {
            // This dialog closes before the create-playlist dialog opens, using the context that
            // is still attached at the time of the click.
            dismiss()
            NixonUtils.showCreateMusicPlaylistDialog(context)
        }

    }

    /**
     * Answers the adapter using this dialog's track id and the current in-memory items.
     */
    override fun shouldCheck(playlistId: Int): Boolean {
        return shouldCheck(playlistId, musicId, playlistsItems!!)
    }

}
