/*
 * Caches the container, title, subtitle and thumbnail views of one list row, looked up once when
 * the holder is built so binding code can reach them without searching again. Each lookup is
 * checked for null, so a layout missing any of these ids throws at construction, and the title and
 * subtitle views must be TextViews or the casts fail.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = 0;
  public final View container;
  public final TextView subtitleView;
  public final TextView titleView;
  public final View thumbnailView;

  public DetailViewHolder(View view) {
    super(view);
    View containerView = view.findViewById(2131362684);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
    container = containerView;
    View titleTextView = view.findViewById(2131362919);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleTextView, "findViewById(...)");
    titleView = (TextView) titleTextView;
    View subtitleTextView = view.findViewById(2131362915);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitleTextView, "findViewById(...)");
    subtitleView = (TextView) subtitleTextView;
    View thumbnailImage = view.findViewById(2131362948);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnailImage, "findViewById(...)");
    thumbnailView = thumbnailImage;
  }
}
