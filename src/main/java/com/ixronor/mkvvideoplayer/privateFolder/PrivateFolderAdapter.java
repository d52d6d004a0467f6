/*
 * Shows files as rows with name and a Glide-loaded thumbnail, and hides the size, duration and
 * new-label views. Taps and the more button go to a PrivateListListener with the file and its
 * position. Long presses go to an optional PrivateListerActivity.Callback and mark the pressed row
 * dark gray. The adapter remembers that marked row so the next tap can clear it, and each bind
 * resets the row background so recycled views start unmarked.
 */
package com.ixronor.mkvvideoplayer.privateFolder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixronor.mkvvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

public class PrivateFolderAdapter extends RecyclerView.Adapter<PrivateFolderAdapter.MyViewHolder> {


    Context context;
    ArrayList<File> files;

    PrivateListListener privateListListener;

    private PrivateListerActivity.Callback callback;

    /**
     * Row last marked by a long press, or null; only one row is tracked, so a newer long press
     * replaces it.
     */
    View selectedRootView = null;

    /**
     * Display mode given by the caller; only the value tested in onBindViewHolder changes what is
     * drawn.
     */
    int FILES_TYPE = 0;

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (files != null) {
            return files.size();
        }
        return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView thumbView;
        ImageView btnMore;
        TextView titleView, sizeView, durationView, tvNewLabel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNewLabel = itemView.findViewById(R.id.tv_new_label);
            durationView = itemView.findViewById(R.id.tv_duration);
            rootView = itemView;
            thumbView = itemView.findViewById(R.id.thumb_container_id);
            btnMore = itemView.findViewById(R.id.btn_more);
            titleView = itemView.findViewById(R.id.title_id);
            sizeView = itemView.findViewById(R.id.size_id);

        }
    }

    public PrivateFolderAdapter(Context context, ArrayList<File> files, PrivateListListener privateListListener, int filesType) {
        this.files = files;
        this.context = context;
        this.privateListListener = privateListListener;
        FILES_TYPE = filesType;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_private_thumb_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        File privateFile = files.get(position);

        String title = privateFile.getName();

        holder.sizeView.setVisibility(View.GONE);
        holder.tvNewLabel.setVisibility(View.GONE);
        holder.titleView.setText(title);
        // Loads the file itself as the thumbnail through its file URI.
        Glide.with(context).load(Uri.fromFile(privateFile)).into(holder.thumbView);

        // Clears the earlier long-press mark before reporting the tap, so any tap ends the
        // highlight.
        holder.rootView.setOnClickListener(view -> {
            if (selectedRootView != null) {
                selectedRootView.setBackground(null);
            }
            privateListListener.onItemClicked(view, privateFile, position);
        });
        holder.btnMore.setOnClickListener(view -> privateListListener.onMoreClicked(view, privateFile, position));

        // Returning true consumes the long press even without a callback, so the tap listener does
        // not also fire.
        holder.rootView.setOnLongClickListener(view -> {
            if (callback != null) {
                callback.onLongClick(privateFile);
                holder.rootView.setBackgroundColor(Color.DKGRAY);
                selectedRootView = holder.rootView;
            }
            return true;
        });

        holder.durationView.setVisibility(View.GONE);
        // A recycled holder may still carry a dark-gray mark from an earlier long press, so this
        // clears it on every bind.
        holder.rootView.setBackground(null);

        // audio files get a fixed icon instead of a thumbnail
        if (FILES_TYPE == 90) {
            // Issued after the thumbnail load for the same view, so Glide replaces that earlier
            // request with the icon.
            Glide.with(context).load(R.drawable.ic_audiotrack).into(holder.thumbView);
        }

    }

    /**
     * Until this is set, long presses neither notify anyone nor highlight a row.
     */
    public void setOnLongClickListener(PrivateListerActivity.Callback callback) {
        this.callback = callback;
    }

    public interface PrivateListListener {
        void onItemClicked(View rootView, File privateFile, int position);
        void onMoreClicked(View rootView, File privateFile, int position);
    }


}
