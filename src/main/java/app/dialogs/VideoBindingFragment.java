/*
 * A dialog fragment that inflates its layout by hand into a VideoBinding and then wires two click
 * handlers. onCreateView must run first: it stores the binding that onViewCreated reads, and
 * onViewCreated throws if the binding was never set.
 */
package app.dialogs;

import binding.VideoBinding;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MenuClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBindingFragment extends DialogFragment {
    public VideoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558505, container, false);
        // i always holds the ID being checked, so when a lookup returns null the nested checks
        // fall through and the error names that view.
        int i = 2131362016;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362016);
        if (imageView != null) {
            i = 2131362041;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362041);
            if (textView != null) {
                i = 2131362211;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362211);
                if (editText != null) {
                    i = 2131362919;
                    // This fourth view only has to exist; it is not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(inflate, 2131362919) != null) {
                        // The inflated root is cast to LinearLayout and serves as both the
                        // binding's root and the returned view.
                        LinearLayout root = (LinearLayout) inflate;
                        this.binding = new VideoBinding(root, imageView, textView, editText);
                        return root;
                    }
                }
            }
        }
        // Reached only when a required child is missing; if the EditText lookup fails, for
        // example, i is still 2131362211 and that resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each listener receives this fragment and an int argument, and the binding field is
        // re-read and re-checked before each use.
        VideoBinding videoBinding = this.binding;
        if (videoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) videoBinding.confirmButton).setOnClickListener(new MenuClickListener(this, 9));
        VideoBinding videoBinding2 = this.binding;
        if (videoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) videoBinding2.closeButton).setOnClickListener(new ClickDispatcher(this, 10));
    }
}
