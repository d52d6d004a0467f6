/*
 * Click listener placed on the selection bar's root view; its handler reads
 * MediaUtils.currentToast and changes nothing.
 */
package app.multiselect;

import android.view.View;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;

public final class RootClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Toast toast = MediaUtils.currentToast;
    }
}
