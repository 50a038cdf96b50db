/*
 * Binds the autoshow_fragment layout and exposes seven children: a content ConstraintLayout, two
 * image views, a NestedScrollView, a RecyclerView, a SmartRefreshLayout and a text view. bind
 * checks them one by one and constructs the binding only once all seven are found. Each inflate
 * overload routes through bind, so the same checks apply whether the caller inflates a new view or
 * binds an existing one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class AutoshowFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView topImageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textView;

    private AutoshowFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
            @NonNull ImageView topImageView, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView textView) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.topImageView = topImageView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AutoshowFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Suppose the first five lookups succeed but the refresh layout is absent. The block
        // breaks with id set to that layout's value, and the exception names it rather than a view
        // found earlier.
        missingId: {
            id = 2131362167;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362535;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This lookup uses a named R.id constant while the others pass integer literals;
            // findChildViewById treats both forms the same.
            id = R.id.iv_top;
            ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
            if (topImageView == null) {
                break missingId;
            }

            id = 2131363140;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This local is stored in the recyclerView field; the constructor takes it in that
            // position despite the different name.
            id = 2131363307;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = 2131363439;
            // Stored as refreshLayout. The result is assigned to a SmartRefreshLayout, so a view
            // of another class at this id fails with a ClassCastException.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = 2131364342;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new AutoshowFragmentBinding((ConstraintLayout) rootView, contentLayout,
                    imageView, topImageView, scrollView, secondRecyclerView, smartRefreshLayout,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AutoshowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against a
        // container, and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoshowFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment happens below, so bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.autoshow_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
