package com.briletra.player

import android.view.View
import app.tracks.TrackAdapter
import app.tracks.TrackListFragment
import org.videolan.libvlc.MediaPlayer

/**
 * The setters PlayerUtils uses on its track list adapter (app.tracks.TrackAdapter, which keeps the
 * same state in public fields).
 */
fun TrackAdapter.setList(list: Array<MediaPlayer.TrackDescription>?) {
    tracks = list
}

/**
 * The click callback receives the chosen track's id; the row's view is not passed on.
 */
fun TrackAdapter.setClickListener(onClick: (View?, Int) -> Unit) {
    listener = TrackAdapter.TrackListener { trackId -> onClick(null, trackId) }
}

fun TrackAdapter.setDialog(trackDialog: TrackListFragment) {
    dialog = trackDialog
}
