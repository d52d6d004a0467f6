/*
 * Turns an activity_media_list view tree into typed fields. Both inflate overloads end in bind,
 * which looks up the required children one by one. It then either builds the binding or throws
 * with the first id it could not find. The selection bar is found as a plain View and wrapped by
 * IncludedBinding, and the swipe layout and the empty-text view are each stored under two field
 * names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Binding of layout activity_media_list, the list screen of FavouritesBrowserActivity and
 * MusicPlaylistActivity: toolbar, pull-to-refresh list, empty-list hint and the selection bar.
 */
public final class ListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /** The same views as swipeRefresh and emptyText, under the names the playlist refresh reads. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final IncludedBinding toolbarLayout;

  /**
   * This constructor is private, so bind is the only way to build a binding. It copies
   * swipeRefresh and emptyText into their second names, so each pair always refers to one view.
   */
  private ListBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull IncludedBinding toolbarLayout) {
    this.root = root;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.swipeRefreshLayout = swipeRefresh;
    this.emptyTextView = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies its LayoutParams. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_empty_list_hint;
      // findChildViewById searches below rootView, never rootView itself. Its result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of reaching the missing-id message.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_select_mode_con;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      IncludedBinding binding_toolbarLayout = IncludedBinding.bind(toolbarLayout);

      // rootView is cast here, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException even after every lookup succeeded.
      return new ListBinding((ConstraintLayout) rootView, emptyText, recyclerView, swipeRefresh,
          toolbar, binding_toolbarLayout);
    }
    // getResourceName gives the full package:type/name string, so a missing toolbar is reported
    // with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
