/*
 * Lists a media player's track descriptions as clickable text rows in a RecyclerView. Each row
 * shows the track name, extended with codec and type-specific details from the Media object when
 * available. Clicks go through a TrackClickListener, which reports the chosen track id to the
 * listener and closes the owning TrackListFragment. The tracks, listener, media and dialog fields
 * are set from outside and must be in place before rows are created.
 */
package app.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import com.ixronor.mkvvideoplayer.R;

public final class TrackAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by adapter position, both when binding and when handling clicks.
     */
    public MediaPlayer.TrackDescription[] tracks;
    public TrackListener listener;
    public Media media = null;
    public TrackListFragment dialog;

    @Override
    public int getItemCount() {
        // A null array shows as an empty list rather than failing.
        return tracks == null ? 0 : tracks.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final TrackViewHolder holder = (TrackViewHolder)viewHolder;
        try {
            StringBuilder description = new StringBuilder();
            final MediaPlayer.TrackDescription track = tracks[i];
            description.append(track.name);

            // The bare name is shown first so a row still has text if the media lookup below
            // throws; while media is still null the lookup fails, and the catch leaves only the
            // name.
            holder.label.setText(description.toString());

            // A null result leaves just the name; otherwise the codec and details are appended to
            // the same builder and the label is set again.
            Media.Track info = media.getTrack(track.id);
            if (info != null) {
                description.append(" ").append(info.originalCodec);
                holder.label.setText(description.toString());

                // Track type: 1 = video, 0 = audio, 2 = subtitle
                if (info.type == 1) {
                    Media.VideoTrack videoTrack = (Media.VideoTrack) info;
                    description.append(" | ").append(videoTrack.width).append("x").append(videoTrack.height);
                } else if (info.type == 0) {
                    Media.AudioTrack audioTrack = (Media.AudioTrack) info;
                    description.append(" | ").append(audioTrack.rate + "Hz" + " ");
                } else if (info.type == 2) {
                    Media.SubtitleTrack subtitleTrack = (Media.SubtitleTrack) info;
                    description.append("|").append(subtitleTrack.encoding).append(" ");
                }

                holder.label.setText(description.toString());
            }
        } catch (Exception ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View menuItem = inflater.inflate(R.layout.item_sleeptimer, parent, false);
        // The current listener, tracks and dialog are copied into each click listener when the
        // holder is created, so replacing these fields later does not reach rows already created.
        final TrackListener listener = this.listener;
        final MediaPlayer.TrackDescription[] tracks = this.tracks;
        final TrackListFragment dialog = this.dialog;
        TrackViewHolder holder = new TrackViewHolder(menuItem);
        holder.label = (TextView) menuItem.findViewById(2131362890);
        holder.label.setOnClickListener(new TrackClickListener(holder, tracks, listener, dialog));
        return holder;
    }

    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public TrackViewHolder(View menuItem) {
            super(menuItem);
        }
    }

    public interface TrackListener {
        void onTrackSelected(int trackId);
    }
}
