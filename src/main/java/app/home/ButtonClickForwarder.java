/*
 * Passes a button click from ActionButtonsFragment to the View.OnClickListener that the fragment
 * captured from its host in onAttach.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class ButtonClickForwarder implements View.OnClickListener
{
    public final int kind;
    /**
     * The fragment's clickListener is read at click time, not at construction, so whatever the
     * latest onAttach stored is the listener used.
     */
    public final ActionButtonsFragment fragment;
    
    public ButtonClickForwarder(final ActionButtonsFragment fragment, final int kind) {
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
                // Null when the host does not implement View.OnClickListener; the click is then
                // ignored without error.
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
