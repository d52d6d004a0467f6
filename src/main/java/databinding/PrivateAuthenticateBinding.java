package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the private-folder gate (PrivateAuthenticateActivity): the root, the back arrow, the
 * watch-ad (continue) button, the get-premium button and the limit panel shown to non-premium users.
 */
public final class PrivateAuthenticateBinding {

    public final ConstraintLayout root;

    public final ImageView backArrow;

    public final LinearLayout watchAdButton;

    public final LinearLayout getPremiumButton;

    public final LinearLayout limitPanel;

    public PrivateAuthenticateBinding(ConstraintLayout root, ImageView backArrow, LinearLayout watchAdButton, LinearLayout getPremiumButton, LinearLayout limitPanel) {
        this.root = root;
        this.backArrow = backArrow;
        this.watchAdButton = watchAdButton;
        this.getPremiumButton = getPremiumButton;
        this.limitPanel = limitPanel;
    }
}
