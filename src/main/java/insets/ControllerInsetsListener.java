package insets;

import android.view.View;
import android.view.WindowInsets;

import com.ixronor.mkvvideoplayer.privateFolder.viewer.VideoViewer;

/**
 * Keeps VideoViewer's custom controller clear of the system bars: the bars' insets become the
 * controller's padding. The insets are passed on unchanged.
 */
public final class ControllerInsetsListener implements View.OnApplyWindowInsetsListener {
    public final VideoViewer viewer;

    public ControllerInsetsListener(VideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
