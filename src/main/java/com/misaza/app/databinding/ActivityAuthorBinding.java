/*
 * Binds the activity_author layout: a ConstraintLayout root holding one required FrameLayout under
 * R.id.main_container, exposed as mainContainer. inflate builds the view tree and passes it to
 * bind, which fails fast if the container is absent; getRoot returns the root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityAuthorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAuthorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.mainContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAuthorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAuthorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Not attached during inflation so the returned view is the layout root; with z true the
        // caller must supply a parent, which receives it afterwards.
        View root = layoutInflater.inflate(R.layout.activity_author, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthorBinding bind(@NonNull View view) {
        // With one required view the id is used directly and no tracking variable is needed; a
        // missing container throws naming main_container.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.main_container);
        if (frameLayout != null) {
            return new ActivityAuthorBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.main_container)));
    }
}
