/*
 * Handles a tap on one track row. It looks up the track at the holder's current adapter position
 * in the array captured at creation, passes its id to the listener, and then dismisses the dialog.
 */
package app.tracks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.videolan.libvlc.MediaPlayer;

public final class TrackClickListener implements View.OnClickListener {
    public final TrackAdapter.TrackViewHolder holder;
    public final MediaPlayer.TrackDescription[] tracks;
    public final TrackAdapter.TrackListener listener;
    public final TrackListFragment dialog;

    public TrackClickListener(TrackAdapter.TrackViewHolder holder, MediaPlayer.TrackDescription[] tracks, TrackAdapter.TrackListener listener, TrackListFragment dialog) {
        this.holder = holder;
        this.tracks = tracks;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackAdapter.TrackListener listener = this.listener;
        DialogFragment dialog = this.dialog;
        // The index lookup happens outside the try, so only the callback and the dismissal are
        // covered by the catch.
        int position = holder.getAdapterPosition();
        MediaPlayer.TrackDescription track = tracks[position];
        try {
            String trackName = track.name;
            // The dialog is dismissed only after the listener returns normally; an exception from
            // the listener skips the dismissal and is printed.
            listener.onTrackSelected(track.id);

            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
