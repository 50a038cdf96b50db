package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * A view binding class for the layout file {@code R.layout.custom_tab_indicator}.
 *
 * <p>It binds the views from the layout file and provides references to the views. It also provides
 * methods for inflating the layout into your fragment or activity's view hierarchy.
 */
public final class CustomTabIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView textView;

    /**
     * Typed as plain View, so any widget under view_tab_indicator satisfies the binding.
     */
    @NonNull
    public final View indicatorView;

    private CustomTabIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
        @NonNull View indicatorView) {
        this.root = rootView;
        this.textView = textView;
        this.indicatorView = indicatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Requires tv_tab_name and then view_tab_indicator. The first one missing is the one reported.
     */
    @NonNull
    public static CustomTabIndicatorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.tv_tab_name;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_tab_indicator;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CustomTabIndicatorBinding((LinearLayout) rootView, textView, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind sees the layout root. When attachToParent is
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.custom_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
