/*
 * Binds a list of Files to RecyclerView rows. Each row gets its name, a Glide-loaded thumbnail and
 * three listeners that capture the row's File. The listeners drive the owning activity. A tap
 * opens the file. The menu button opens a popup. A long press goes through selectionListener to
 * show the move-out options and mark the row as selected. The activity fills files, context,
 * activity and selectionListener before rows are bound.
 */
package app.filemenu;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;

import java.io.File;
import java.util.ArrayList;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by ItemMenuClickListener as the popup's context. Inflation and image loading use
     * context instead, so both fields must be set.
     */
    public PrivateListerActivity activity;
    public PrivateListerActivity context;
    public ArrayList<File> files;
    /**
     * When this is 90, each bound thumbnail is replaced with one fixed drawable.
     */
    public int rotation;
    /**
     * When this is null, a long press is consumed but changes nothing.
     */
    public PrivateListerActivity.SelectionListener selectionListener;
    /**
     * Written by ItemLongClickListener with the row view it painted dark gray.
     */
    public View selectedView;

    @Override
    public final int getItemCount() {
        ArrayList<File> files = this.files;
        // A null list reports zero rows, so onBindViewHolder is never reached with files unset.
        return files != null ? files.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131558559, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        // Position indexes files directly, so the list must not change without a matching adapter
        // notification.
        File file = this.files.get(position);
        // Every view and listener is reset on each bind because holders are
        // recycled across rows.
        fileViewHolder.dateText.setVisibility(View.GONE);
        fileViewHolder.actionText.setVisibility(View.GONE);
        String name = file.getName();
        fileViewHolder.nameText.setText(name);
        PrivateListerActivity context2 = this.context;
        Preconditions.checkNotNull(context2, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager is tied to the activity's lifecycle, so loads stop when the activity
        // is destroyed.
        RequestManager requestManager = Glide.get(context2).getRequestManagerRetriever().get(context2);
        Uri fromFile = Uri.fromFile(file);
        RequestBuilder<Drawable> request = requestManager.asDrawable().load(fromFile);
        ImageView imageView = fileViewHolder.thumbnail;
        request.into(imageView);
        View itemView = fileViewHolder.view;
        // Clears any dark-gray selection mark left on a recycled row by an earlier long press.
        itemView.setBackground(null);
        // Position is captured at bind time. If rows move without a rebind, the listeners keep the
        // old index.
        itemView.setOnClickListener(new FileOpenClickListener(this, file, position));
        fileViewHolder.menuButton.setOnClickListener(new ItemMenuClickListener(this, file, position));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, file, fileViewHolder));
        fileViewHolder.actionView.setVisibility(View.GONE);
        if (this.rotation == 90) {
            // A second load into the same ImageView replaces the file request started above, so
            // only the fixed drawable shows.
            Glide.get(context2).getRequestManagerRetriever().get(context2).load(2131231126).into(imageView);
        }
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView actionText;
        public final TextView actionView;
        public final View view;
        public final ImageView thumbnail;
        public final ImageView menuButton;
        public final TextView nameText;
        public final TextView dateText;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public FileViewHolder(View itemView) {
            super(itemView);
            this.actionText = (TextView) itemView.findViewById(R.id.actionText);
            this.actionView = (TextView) itemView.findViewById(R.id.actionView);
            this.view = itemView;
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            this.menuButton = (ImageView) itemView.findViewById(R.id.menuButton);
            this.nameText = (TextView) itemView.findViewById(R.id.nameText);
            this.dateText = (TextView) itemView.findViewById(R.id.dateText);
        }
    }
}
