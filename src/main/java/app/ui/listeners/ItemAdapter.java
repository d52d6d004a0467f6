/*
 * Binds a nullable list of DetailItem objects to RecyclerView rows, showing each item's title and
 * subtitle, or a thumbnail-only row when there is no item.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.DetailItem;

public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Null means an empty list: getItemCount then returns 0.
     */
    public ArrayList<DetailItem> items;

    @Override
    public final int getItemCount() {
        try {
            ArrayList<DetailItem> arrayList = items;
            return arrayList != null ? arrayList.size() : 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        ArrayList<DetailItem> arrayList = this.items;
        // A null list, or a null element in the list, puts the row into the thumbnail-only state
        // below.
        DetailItem item = arrayList != null ? (DetailItem) arrayList.get(position) : null;
        TextView textView = detailViewHolder.titleView;
        TextView textView2 = detailViewHolder.subtitleView;
        View view = detailViewHolder.thumbnailView;
        if (item != null) {
            textView.setText(item.title);
            textView2.setText(item.subtitle);
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            // A real item hides the thumbnail, and a null
            // item hides both texts and shows the thumbnail.
            view.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the layout params are resolved.
        return new DetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558560, viewGroup, false));
    }
}
