/*
 * Binds the item_color layout, whose entire content is a single ImageView acting as root, so the
 * binding holds nothing but that view. Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemColorBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit null check is the only failure path besides
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be an ImageView; a layout whose root is another view type throws
        // ClassCastException here.
        ImageView iv = (ImageView) rootView;

        return new ItemColorBinding(iv);
    }
}
