package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the five views of the private-folder gate (PrivateAuthenticateActivity), filled by the
 * constructor. Fields are typed Object as in the R8-merged builder role kept in leftout/.
 */
public final class AdComponentBuilder {

    public final Object owner;

    public Object session;

    public Object request;

    public Object dataSource;

    public Object listener;

    public AdComponentBuilder(final ConstraintLayout id, final ImageView bannerImage, final LinearLayout parentView, final LinearLayout l, final LinearLayout textContainer) {
        this.owner = id;
        this.request = bannerImage;
        this.session = parentView;
        this.dataSource = l;
        this.listener = textContainer;
    }
}
