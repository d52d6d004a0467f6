/*
 * Relays a click on one of ActionButtonsFragment's buttons to the host listener that the fragment
 * stored during onAttach.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class FragmentClickForwarder implements View.OnClickListener
{
    public final int kind;
    /**
     * Only the fragment reference is kept, so the forwarding target is looked up again on every
     * click.
     */
    public final ActionButtonsFragment fragment;
    
    public FragmentClickForwarder(final ActionButtonsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    // Every kind forwards the click to the listener of the host context.
    @Override
    public final void onClick(final View view) {
        switch (kind) {
            default: {
                final ActionButtonsFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final View.OnClickListener clickListener = owner.clickListener;
                // With no listener stored, because the host context is not a View.OnClickListener,
                // the click silently does nothing.
                if (clickListener != null) {
                    clickListener.onClick(view);
                    return;
                }
                return;
            }
            case 0: {
                final ActionButtonsFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final View.OnClickListener clickListener2 = owner.clickListener;
                if (clickListener2 != null) {
                    clickListener2.onClick(view);
                }
            }
        }
    }
}
