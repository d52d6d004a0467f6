package app.media.codec;

import app.ui.binding.ServiceHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.localization.LanguagesActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Runs the callback chosen by type (5, the one the app posts: scroll the language list to the saved
 * language); the type fixes the runtime classes target and argument must have, otherwise the casts
 * throw ClassCastException.
 */
public final class EventDispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public EventDispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 5:
		LanguagesActivity activity = (LanguagesActivity) target;
		IntRef args = (IntRef) this.argument;
		Intrinsics.checkNotNull(activity, "this$0");
		ServiceHolder binding = activity.binding;
		// Scrolls to the index carried in args; a binding that is still null is reported as
		// uninitialized.
		if (binding != null) {
			((RecyclerView) binding.target).smoothScrollToPosition(args.element);
			return;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
            default:
                return;
        }
    }
}
