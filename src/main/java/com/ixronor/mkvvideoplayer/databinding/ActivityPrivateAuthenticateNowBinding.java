/*
 * Binds the activity_private_authenticate_now layout, a ConstraintLayout root holding a
 * TextInputEditText for a passcode, so callers can reach the entry field without a lookup. bind
 * returns a binding only when the edit_passcode view exists and otherwise throws
 * NullPointerException naming that id.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPrivateAuthenticateNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view at edit_passcode that is not a TextInputEditText fails with ClassCastException in bind,
   * not with the missing-view error.
   */
  @NonNull
  public final TextInputEditText editPasscode;

  private ActivityPrivateAuthenticateNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editPasscode) {
    this.rootView = rootView;
    this.editPasscode = editPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateAuthenticateNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateAuthenticateNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind then casts to
    // ConstraintLayout; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_private_authenticate_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateAuthenticateNowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_passcode;
      TextInputEditText editPasscode = ViewBindings.findChildViewById(rootView, id);
      if (editPasscode == null) {
        break missingId;
      }

      return new ActivityPrivateAuthenticateNowBinding((ConstraintLayout) rootView, editPasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
