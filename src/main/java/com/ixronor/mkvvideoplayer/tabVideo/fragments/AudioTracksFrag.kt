/*
 * Shows a dialog that lists tracks through a TrackAdapter passed to its constructor. onCreateView
 * inflates the layout and looks up the list and the heading. onViewCreated then attaches the
 * adapter.
 */
package com.ixronor.mkvvideoplayer.tabVideo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import app.tracks.TrackAdapter as AudioTracksAdapter

class AudioTracksFrag(var audioTracksAdapter: AudioTracksAdapter) : DialogFragment() {
    var recyclerView: RecyclerView? = null
    var tvTracksName: TextView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.layout_audio_tracks, container, false)
        recyclerView = root.findViewById(R.id.recycler_view)
        tvTracksName = root.findViewById(R.id.tv_tracks_name)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = audioTracksAdapter
        // The heading shows the tag passed when the dialog is shown, so that tag serves as the
        // track group's name.
        tvTracksName?.text = tag
    }
}
