/*
 * Shows a music options screen with five built-in playlist choices, the user's saved playlists
 * loaded from the database, and a button that opens a dialog to name and create a new playlist.
 * onViewCreated does the work in order: it binds the views, attaches the playlists adapter and the
 * built-in options adapter, wires the create button, and then starts an IO coroutine. That
 * coroutine fetches the playlists LiveData and observes it on the main thread, so each change
 * replaces the adapter's list. optionChosenCallback has to be set before onViewCreated runs. A new
 * playlist is only inserted on an IO coroutine, and the visible list picks it up through the
 * observed LiveData.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.PlayListOption
import com.ixronor.mkvvideoplayer.tabMusic.OptionChosenCallback
import com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicPlaylistsAdapter
import com.ixronor.mkvvideoplayer.tabMusic.adapters.OptionsAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PlaylistOptionsFragment : VisionBaseFragment() {

    /**
     * Read only once, when OptionsAdapter is built in onViewCreated, so assigning it after that
     * does not reach the adapter.
     */
    var optionChosenCallback: OptionChosenCallback? = null

    lateinit var rvBuiltinOptions: RecyclerView
    lateinit var btnCreatePlaylist: View
    lateinit var rvPlaylistsMusic: RecyclerView

    /**
     * Stays null if the fragment had no context when its view was created; the LiveData observer
     * then tries to build it.
     */
    var musicPlaylistsAdapter: MusicPlaylistsAdapter? = null

    override fun getLayout() = R.layout.fragment_music_options

    private var param1: String? = null
    private var param2: String? = null

    /**
     * When the fragment is created without arguments, both params stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PlaylistOptionsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvBuiltinOptions = view.findViewById(R.id.rv_builtin_options)
        btnCreatePlaylist = view.findViewById(R.id.btn_create_playlist)
        rvPlaylistsMusic = view.findViewById(R.id.rv_playlists_music)


        // ------- recycler for playlists
        musicPlaylistsAdapter = this.context?.let { MusicPlaylistsAdapter(it) }
        rvPlaylistsMusic.adapter = musicPlaylistsAdapter


        // ------- recycler for built-in options
        val optionsList = ArrayList<PlayListOption>();
        optionsList.add(
            PlayListOption(
                getString(R.string.all_songs),
                R.drawable.ic_all_songs
            )
        );
        optionsList.add(
            PlayListOption(
                getString(R.string.favourites),
                R.drawable.ic_favorite
            )
        );
        optionsList.add(
            PlayListOption(
                getString(R.string.recentlyAdded),
                R.drawable.ic_recently_added
            )
        );
        optionsList.add(
            PlayListOption(
                getString(R.string.most_played),
                R.drawable.ic_most_played
            )
        );
        optionsList.add(
            PlayListOption(
                getString(R.string.never_played),
                R.drawable.ic_not_played
            )
        );

        val optionsAdapter = OptionsAdapter(requireContext(), optionChosenCallback)
        optionsAdapter.changeList(optionsList)
        rvBuiltinOptions.adapter = optionsAdapter


        btnCreatePlaylist.setOnClickListener {

            // Guards against a click arriving after the fragment has detached, because the steps
            // below need a context.
            if (this@PlaylistOptionsFragment.context == null) return@setOnClickListener;


            val editText = EditText(this.context);
            editText.hint = getString(R.string.write_name)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.create_new_playlist))
            builder.setView(editText)


            builder.setPositiveButton(getString(R.string.commit)) { dialog, which ->

                if (this@PlaylistOptionsFragment.context == null) return@setPositiveButton;
                NixonUtils.log("dialog button clicked")


                // TextUtils.isEmpty checks only for zero length, so a name made only of spaces
                // still creates a playlist.
                if (!TextUtils.isEmpty(editText.text.toString())) {
                    val playlist = ModelPlaylistMusic(0, editText.text.toString());

                    // The application context is taken here on the main thread, so the IO
                    // coroutine never calls requireContext after the fragment may have detached.
                    val appContext = requireContext().applicationContext
                    CoroutineScope(Dispatchers.IO).launch {
                        NixonDatabase.getInstance(appContext).getDAO().createPlaylist(playlist);
                    }
                }
            }

            builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog?.dismiss();
            }

            val dialog = builder.create();
            // The colour is set in the show listener because getButton returns the positive button
            // only once the dialog has been built and shown.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.CYAN);
            }
            dialog.show();

        }

        // The DAO call runs off the main thread, but LiveData.observe must be called on the main
        // thread, which is why a second coroutine is launched on Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            val context = this@PlaylistOptionsFragment.context ?: return@launch

            val lvPlaylists =
                NixonDatabase.getInstance(context)
                    .getDAO()
                    .getMusicPlaylists();
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // viewLifecycleOwner stops the observer when the view is destroyed; if the
                    // view is already gone, the call throws and the empty catch swallows it.
                    lvPlaylists?.observe(viewLifecycleOwner, Observer { latestList ->
                        if (this@PlaylistOptionsFragment.musicPlaylistsAdapter == null) {
                            if (this@PlaylistOptionsFragment.context != null) {
                                this@PlaylistOptionsFragment.musicPlaylistsAdapter =
                                    MusicPlaylistsAdapter(this@PlaylistOptionsFragment.requireContext())
                            }
                        }
                        // Each emission replaces the adapter's whole list rather than merging
                        // changes into it.
                        this@PlaylistOptionsFragment.musicPlaylistsAdapter?.changeList(
                            latestList as ArrayList<ModelPlaylistMusic>
                        );
                    })
                } catch (ex: Exception) {

                }

            }
        }


    }

}
