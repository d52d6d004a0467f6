/*
 * Click listener whose handler only reads MediaUtils.currentToast into a local and changes no
 * state.
 */
package app.multiselect;

import android.view.View;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Toast toast = MediaUtils.currentToast;
    }
}
