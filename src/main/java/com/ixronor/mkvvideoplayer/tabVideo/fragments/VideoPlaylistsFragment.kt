/*
 * Shows the video playlists screen. Once the view exists it binds a list and three buttons, loads
 * playlists from the database on an IO coroutine, and then observes that result on the main thread
 * so the adapter refreshes whenever the data changes. The create button opens a dialog, and the
 * two favourite buttons open FavouritesBrowserActivity with a "pId" extra naming which favourites
 * to show.
 */
package com.ixronor.mkvvideoplayer.tabVideo.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.tabVideo.FavouritesBrowserActivity
import com.ixronor.mkvvideoplayer.tabVideo.adapters.VideoPlaylistsAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class VideoPlaylistsFragment : VisionBaseFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var btnCreatePlaylist: View
    lateinit var btnFavouriteVideos: View
    lateinit var btnFavouriteMusic: View
    /**
     * Stays null if no context was attached when the view was created, so every use goes through a
     * safe call.
     */
    var adapter: VideoPlaylistsAdapter? = null
    private var param1: String? = null
    private var param2: String? = null

    override fun getLayout(): Int = R.layout.fragment_video_playlist

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_playlists)
        btnCreatePlaylist = view.findViewById(R.id.btn_create_playlist)
        btnFavouriteVideos= view.findViewById(R.id.btn_favourite_videos)
        btnFavouriteMusic= view.findViewById(R.id.btn_favourite_music)

        //initialize adapter
        adapter = context?.let { VideoPlaylistsAdapter(it) }
        recyclerView.adapter = adapter

        //get playlists from database
        CoroutineScope(Dispatchers.IO).launch {
            context?.let {
                // The query runs on the IO dispatcher, and its nullable result is an observable
                // holder that is handed to the main thread.
                val data = NixonDatabase.getInstance(it).getDAO().getVideoPlaylists()
                CoroutineScope(Dispatchers.Main).launch {
                    // runCatching drops any exception here, such as viewLifecycleOwner throwing
                    // when the view is already gone before this coroutine runs.
                    runCatching {
                        // The observer is tied to the view lifecycle, so it stops delivering once
                        // the view is destroyed.
                        data?.observe(viewLifecycleOwner){
                            // The cast requires the emitted list to be an ArrayList.
                            adapter?.changeList(it as ArrayList<ModelPlaylistVideo>)
                        }
                    }
                }
            }
        }

        //handle click of button create playlist
        btnCreatePlaylist.setOnClickListener {
            if(context == null) return@setOnClickListener
            NixonUtils.showCreateVideoPlaylistDialog(context)
        }

        //handle click listeners
        btnFavouriteMusic.setOnClickListener {
            context?.apply {
                val i = Intent(context, FavouritesBrowserActivity::class.java)
                // The two favourite buttons differ only in this "pId" value.
                i.putExtra("pId", "Favourite music")
                startActivity(i)
            }
        }

        btnFavouriteVideos.setOnClickListener {
            context?.apply {
                val i = Intent(context, FavouritesBrowserActivity::class.java)
                i.putExtra("pId", "Favourite videos")
                startActivity(i)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VideoPlaylistsFragment().apply {
                // Arguments survive fragment recreation, which is why onCreate reads the params
                // from them.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
