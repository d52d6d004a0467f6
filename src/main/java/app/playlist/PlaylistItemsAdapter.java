/*
 * Lists playlist items as single title rows showing each item's subtitle file name, and routes a
 * tap on a title through PlaylistClickHandler to itemClickListener.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.R;

import java.util.List;

import app.subtitles.PlaylistItem;

public final class PlaylistItemsAdapter extends RecyclerView.Adapter {

    public interface PlaylistItemClickListener {
        void onItemClick(PlaylistItem item);
    }

    public List<PlaylistItem> items;

    /**
     * May be null or set at any time; handlers read it on each click, and null makes taps do
     * nothing.
     */
    public PlaylistItemClickListener itemClickListener;

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
        }
    }

    @Override
    public final int getItemCount() {
        // A list not yet assigned shows no rows.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        try {
            PlaylistItem item = this.items.get(position);
            // Throws NullPointerException for a null entry; that and any other failure are
            // swallowed, leaving a recycled holder with its previous title and click handler.
            item.getClass();
            titleViewHolder.title.setText(item.getSubFileName());
            titleViewHolder.title.setOnClickListener(new PlaylistClickHandler(this, item));
        } catch (Exception ex) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558544, viewGroup, false);
        return new TitleViewHolder(view);
    }
}
