/*
 * Builds the file menu screen from the layout that getLayoutId returns. onAttach keeps the host as
 * a click listener when the host implements View.OnClickListener. onViewCreated then gives each of
 * four menu rows its own listener object, built from this fragment and an integer. On Android R
 * and later the recently played row is hidden after its listener has already been set.
 */
package com.ixronor.mkvvideoplayer.core.fragments;

import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;

import app.ui.listeners.ActionClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavFragment extends BaseFragment {
    /**
     * Set in onAttach and null when the attached context does not implement View.OnClickListener,
     * so any code that reads it has to allow for null.
     */
    public View.OnClickListener clickListener;

    @Override
    public final int getLayoutId() {
        return R.layout.file_menu;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // An instanceof test is used instead of a plain cast, so a host without the interface
        // leaves null here rather than throwing ClassCastException.
        this.clickListener = context instanceof View.OnClickListener ? (View.OnClickListener) context : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each row needs a matching id in file_menu; if findViewById returns null, setting the
        // listener throws NullPointerException.
        view.findViewById(R.id.privateFolderRow).setOnClickListener(new ClickHandler(this, 2));
        view.findViewById(R.id.recentlyPlayedRow).setOnClickListener(new DispatchClickListener(this, 3));
        view.findViewById(R.id.settingsRow).setOnClickListener(new ClickHandler2(this, 2));
        view.findViewById(R.id.convertToMp3Row).setOnClickListener(new ActionClickListener(this, 2));
        Toast currentToast = MediaUtils.currentToast;
        if (MediaUtils.MediaHelpers.isAndroidROrLater()) {
            // On Android R and later the recently played row is hidden. Its click
            // listener was still attached above.
            view.findViewById(R.id.recentlyPlayedRow).setVisibility(View.GONE);
        }
    }
}
