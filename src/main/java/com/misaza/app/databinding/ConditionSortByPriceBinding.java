/*
 * Binds the condition_sort_by_price layout: a LinearLayout holding two text views found under
 * tv_high_to_low and tv_low_to_high. bind finds both by their R.id constants, and the inflate
 * overloads inflate the layout and then call bind.
 */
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

public final class ConditionSortByPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView highToLowTextView;

    @NonNull
    public final TextView lowToHighTextView;

    /**
     * Private, so only bind constructs it, after both text views were found.
     */
    private ConditionSortByPriceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView highToLowTextView, @NonNull TextView lowToHighTextView) {
        this.root = rootView;
        this.highToLowTextView = highToLowTextView;
        this.lowToHighTextView = lowToHighTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConditionSortByPriceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // If tv_high_to_low is missing, the block breaks at the first check and the message names
        // that view. tv_low_to_high is checked only once the first view is found.
        missingId: {
            id = R.id.tv_high_to_low;
            TextView highToLowTextView = ViewBindings.findChildViewById(rootView, id);
            if (highToLowTextView == null) {
                break missingId;
            }

            id = R.id.tv_low_to_high;
            TextView lowToHighTextView = ViewBindings.findChildViewById(rootView, id);
            if (lowToHighTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws a ClassCastException.
            return new ConditionSortByPriceBinding((LinearLayout) rootView, highToLowTextView,
                    lowToHighTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConditionSortByPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConditionSortByPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.condition_sort_by_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
