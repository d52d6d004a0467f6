/*
 * Builds a panel of buttons whose clicks are mostly routed back to the hosting context. onAttach
 * keeps the host as a View.OnClickListener when it is one, and the two forwarder classes in this
 * package pass clicks to that stored listener. onViewCreated attaches a listener to each button.
 * onResume shows or hides one button by premium status each time the fragment returns to the
 * foreground.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ActionClickListener;

import com.zipoapps.premiumhelper.PremiumHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixronor.mkvvideoplayer.core.MediaUtils;


public final class ActionButtonsFragment extends BaseFragment
{
    /**
     * Null when the host context does not implement View.OnClickListener; the forwarders then drop
     * the click.
     */
    public View.OnClickListener clickListener;
    
    @Override
    public final int getLayoutId() {
        return 2131558529;
    }
    
    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        View.OnClickListener clickListener;
        if (context instanceof View.OnClickListener) {
            clickListener = (View.OnClickListener)context;
        }
        else {
            clickListener = null;
        }
        this.clickListener = clickListener;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // getView() is null before the view exists or after it is destroyed, and findViewById may
        // find nothing, so either case skips the update.
        final View view = this.getView();
        View viewById;
        if (view != null) {
            viewById = view.findViewById(2131362048);
        }
        else {
            viewById = null;
        }
        if (viewById != null) {
            int visibility;
            // 0 is View.VISIBLE and 8 is View.GONE, so this button is shown only to non-premium
            // users; the check repeats on every resume.
            if (!PremiumHelper.isPremium()) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            viewById.setVisibility(visibility);
        }
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        view.findViewById(2131362065).setOnClickListener(new FragmentClickForwarder(this, 0));
        view.findViewById(2131362056).setOnClickListener(new ButtonClickForwarder(this, 0));
        view.findViewById(2131362035).setOnClickListener(new MultiClickListener(this, 3));
        view.findViewById(2131362044).setOnClickListener(new ClickHandler(this, 1));
        view.findViewById(2131362045).setOnClickListener(new DispatchClickListener(this, 2));
        view.findViewById(2131362058).setOnClickListener(new ClickHandler2(this, 1));
        view.findViewById(2131362048).setOnClickListener(new ActionClickListener(this, 1));
        view.findViewById(2131362030).setOnClickListener(new FragmentClickForwarder(this, 1));
        view.findViewById(2131362061).setOnClickListener(new ButtonClickForwarder(this, 1));
        // This runs after the listeners are set, so on a true result the first button keeps its
        // forwarder but is GONE (8) and cannot be tapped.
        if (MediaUtils.MediaHelpers.isAndroidROrLater()) {
            view.findViewById(2131362065).setVisibility(8);
        }
    }
}
