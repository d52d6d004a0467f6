/*
 * Caches the container, title and checkbox of one selectable list row, found once when the holder
 * is built. A missing id throws at construction, and the title and checkbox views must be a
 * TextView and a CheckBox or the casts throw ClassCastException.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = 0;
  public final CheckBox checkBox;
  public final View container;
  public final TextView titleView;

  public ItemViewHolder(View view) {
    super(view);
    View containerView = view.findViewById(2131362684);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
    container = containerView;
    View titleTextView = view.findViewById(2131362904);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleTextView, "findViewById(...)");
    titleView = (TextView) titleTextView;
    View checkBoxView = view.findViewById(2131362098);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
    checkBox = (CheckBox) checkBoxView;
  }
}
