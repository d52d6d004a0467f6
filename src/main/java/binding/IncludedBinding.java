package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout_select_mode: its RelativeLayout root is the selection bar that the
 * select connectors fill.
 */
public final class IncludedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  private IncludedBinding(@NonNull RelativeLayout container) {
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return container;
  }

  @NonNull
  public static IncludedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the included layout's root is not a RelativeLayout.
    return new IncludedBinding((RelativeLayout) rootView);
  }
}
