/*
 * Gives typed access to the item_file_picker layout: a CheckBox, an ImageView and a TextView under
 * a LinearLayout root. inflate inflates the layout and passes its root to bind, which resolves the
 * three children by id in order and throws a NullPointerException naming the first one missing.
 * The public root field is the root view itself, so it and getRoot always return the same object.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class ItemFilePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView ivImage;

    /**
     * Not looked up by id: bind fills it with the cast root view, so it mirrors rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    private ItemFilePickerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
            @NonNull ImageView ivImage, @NonNull LinearLayout root, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivImage = ivImage;
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflate call so the return value is the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.item_file_picker, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The cast happens before the tvName lookup, so a root that is not a LinearLayout
            // throws ClassCastException even when tvName would be missing.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as the public root
            // field, so both name the same view.
            return new ItemFilePickerBinding((LinearLayout) rootView, checkbox, ivImage, root, tvName);
        }
        // id is R.id.checkbox, R.id.ivImage or R.id.tvName, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
