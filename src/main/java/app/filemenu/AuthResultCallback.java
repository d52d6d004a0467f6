/*
 * Receives the boolean result of the private-folder unlock prompt. When it is true, it saves an
 * access deadline in shared preferences, shows a toast, opens NowAuthenticateActivity and closes
 * the prompting activity. When it is false, it only re-enables the activity's session layout.
 */
package app.filemenu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.privateFolder.NowAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends kotlin Lambda with arity 1, so the activity can pass it wherever a Kotlin (Boolean) ->
 * Unit callback is expected.
 */
public final class AuthResultCallback extends Lambda implements Function1 {
    public final PrivateAuthenticateActivity activity;

    public AuthResultCallback(PrivateAuthenticateActivity privateAuthenticateActivity) {
        super(1);
        this.activity = privateAuthenticateActivity;
    }

    /**
     * A false argument also takes the else branch below, which makes the session layout clickable
     * again so the prompt can be started a second time.
     */
    @Override
    public final Object invoke(Object p0) {
        boolean granted = (Boolean) p0;
        PrivateAuthenticateActivity activity = this.activity;
        if (granted) {
            Toast toast = MediaUtils.currentToast;
            SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(activity);
            // Access stays granted for 15 minutes
            long time = System.currentTimeMillis() + 900000;
            // "private_permission" holds an absolute wall-clock time in milliseconds, not a
            // duration. Each null check skips the write without stopping the rest of the success
            // path.
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putLong("private_permission", time);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
            MediaUtils.MediaHelpers.showToastRes(activity, 2131886644);
            // The next screen is started before finish(), so the private-folder flow stays on
            // screen while the prompt activity closes.
            activity.startActivity(new Intent(activity, NowAuthenticateActivity.class));
            activity.finish();
        } else {
            ((LinearLayout) activity.getBinding().session).setEnabled(true);
        }
        // Kotlin callers expect Unit from a Function1, not null.
        return Unit.INSTANCE;
    }
}
