/*
 * Binds the content_base_web layout, which exposes no child views, so the binding is just its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * checks for null and casts.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ContentBaseWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ContentBaseWebBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentBaseWebBinding bind(@NonNull View rootView) {
        // This is the only validation bind performs, since there are no children whose absence
        // could be reported.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with a ClassCastException.
        return new ContentBaseWebBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ContentBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_base_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
