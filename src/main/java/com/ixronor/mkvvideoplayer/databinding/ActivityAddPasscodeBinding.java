package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Inflates the passcode setup layout and holds typed references to its confirm button, its change
 * container, its two passcode fields and its fingerprint switch. Inflation creates the view tree
 * detached, attaches it only when asked, then passes it to bind. bind finds each of the five
 * children by id in field order and throws with the resource name of the first missing one, so a
 * returned binding never has a null view.
 */
public final class ActivityAddPasscodeBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns to callers that add it to the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePasscode;

  @NonNull
  public final LinearLayout containerPasscodeChange;

  @NonNull
  public final EditText editConfirmPasscode;

  @NonNull
  public final EditText editNewPasscode;

  @NonNull
  public final Switch swFingerprint;

  private ActivityAddPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePasscode, @NonNull LinearLayout containerPasscodeChange,
      @NonNull EditText editConfirmPasscode, @NonNull EditText editNewPasscode,
      @NonNull Switch swFingerprint) {
    this.rootView = rootView;
    this.btnChangePasscode = btnChangePasscode;
    this.containerPasscodeChange = containerPasscodeChange;
    this.editConfirmPasscode = editConfirmPasscode;
    this.editNewPasscode = editNewPasscode;
    this.swFingerprint = swFingerprint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, not the parent, which is what
    // bind needs for the cast below.
    View root = inflater.inflate(R.layout.activity_add_passcode, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPasscodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.btn_change_passcode;
      Button btnChangePasscode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasscode == null) {
        break missingId;
      }

      id = R.id.container_passcode_change;
      LinearLayout containerPasscodeChange = ViewBindings.findChildViewById(rootView, id);
      if (containerPasscodeChange == null) {
        break missingId;
      }

      id = R.id.edit_confirm_passcode;
      EditText editConfirmPasscode = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPasscode == null) {
        break missingId;
      }

      // The confirm field is looked up before the new-passcode field, so if both are missing the
      // error names the confirm field.
      id = R.id.edit_new_passcode;
      EditText editNewPasscode = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasscode == null) {
        break missingId;
      }

      id = R.id.sw_fingerprint;
      Switch swFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (swFingerprint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout with no check; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAddPasscodeBinding((ConstraintLayout) rootView, btnChangePasscode,
          containerPasscodeChange, editConfirmPasscode, editNewPasscode, swFingerprint);
    }
    // Turns the failing numeric id into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
