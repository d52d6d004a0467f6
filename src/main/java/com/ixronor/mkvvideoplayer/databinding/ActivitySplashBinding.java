/*
 * Binds activity_splash to a typed holder whose one required child is the scanning progress bar.
 * Both inflate overloads inflate the layout and pass its root to bind, which throws with the
 * resource name when the bar is absent.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Binding of layout activity_splash (SplashAcitivity): the progress bar shown while the library scan runs.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarScanning;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBarScanning) {
    this.rootView = rootView;
    this.progressBarScanning = progressBarScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Setting attachToParent true needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_bar_scanning;
      // The lookup searches only rootView's descendants, so the bar must be a child and not the
      // root.
      ProgressBar progressBarScanning = ViewBindings.findChildViewById(rootView, id);
      if (progressBarScanning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and getRoot returns it with
      // that type.
      return new ActivitySplashBinding((ConstraintLayout) rootView, progressBarScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
