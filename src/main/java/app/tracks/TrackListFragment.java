/*
 * Shows the track adapter's rows in a dialog with a title, an empty-state message and a close
 * button. onCreateView inflates the layout and stores its views. onViewCreated runs after it and
 * wires the list, title, empty view and close action onto those stored views.
 */
package app.tracks;

import app.ui.listeners.ClickDispatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixronor.mkvvideoplayer.R;

public final class TrackListFragment extends DialogFragment {
    public final TrackAdapter adapter;

    public RecyclerView tracksList = null;
    public TextView titleView = null;
    public TextView emptyView = null;
    public View closeButton = null;

    public TrackListFragment() {
        // Leaves the adapter null; onViewCreated then sets a null adapter, and getItemCount throws
        // inside the try, so the empty view keeps its layout visibility.
        this(null);
    }

    public TrackListFragment(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_tracks, container, false);
        tracksList = v.findViewById(R.id.tracks_list);
        titleView = v.findViewById(R.id.tracks_dialog_title);
        emptyView = v.findViewById(R.id.dialog_tracks_empty);
        closeButton = v.findViewById(R.id.btn_close);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracksList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tracksList.setAdapter(adapter);
        // The title is the tag the dialog was shown with.
        titleView.setText(getTag());

        try {
            // Zero items show the empty message; any count of 1 or more hides it.
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } catch (Throwable e){}

        closeButton.setOnClickListener(new ClickDispatcher(this, 12));
    }
}
