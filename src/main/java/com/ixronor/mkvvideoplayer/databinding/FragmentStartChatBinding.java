/*
 * Holds typed references to the views of the fragment_start_chat layout: a button, a number field,
 * a spinner, a hint label and a WebView, all under a LinearLayout root. Both inflate overloads
 * inflate that layout and hand the result to bind, which can also be called directly on a view
 * inflated elsewhere. bind resolves each child by id in a fixed order and either returns a binding
 * with every field set or throws naming the first id it could not find. The fields are final, so a
 * binding keeps pointing at the one view tree it was built from.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentStartChatBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot, while the child views are public
     * fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStartChat;

    @NonNull
    public final EditText editNumber;

    @NonNull
    public final Spinner srCode;

    @NonNull
    public final TextView tvUserhint;

    @NonNull
    public final WebView webview;

    private FragmentStartChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartChat,
            @NonNull EditText editNumber, @NonNull Spinner srCode, @NonNull TextView tvUserhint,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.btnStartChat = btnStartChat;
        this.editNumber = editNumber;
        this.srCode = srCode;
        this.tvUserhint = tvUserhint;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is left detached for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed so the inflater returns the layout root rather than the parent;
        // the parent still lets the root's layout params be built for it.
        View root = inflater.inflate(R.layout.fragment_start_chat, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if tv_userhint is absent, the first three lookups succeed, id ends as
        // R.id.tv_userhint, and the break skips the return so the throw below reports that id.
        missingId: {
            id = R.id.btn_start_chat;
            Button btnStartChat = ViewBindings.findChildViewById(rootView, id);
            if (btnStartChat == null) {
                break missingId;
            }

            id = R.id.edit_number;
            EditText editNumber = ViewBindings.findChildViewById(rootView, id);
            if (editNumber == null) {
                break missingId;
            }

            id = R.id.sr_code;
            Spinner srCode = ViewBindings.findChildViewById(rootView, id);
            if (srCode == null) {
                break missingId;
            }

            id = R.id.tv_userhint;
            TextView tvUserhint = ViewBindings.findChildViewById(rootView, id);
            if (tvUserhint == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast needs the passed view to be a LinearLayout; any other root type fails here
            // with a ClassCastException once all lookups have passed.
            return new FragmentStartChatBinding((LinearLayout) rootView, btnStartChat, editNumber, srCode,
                    tvUserhint, webview);
        }
        // getResourceName maps the int id to its full package:type/entry name, so the message
        // shows a readable id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
