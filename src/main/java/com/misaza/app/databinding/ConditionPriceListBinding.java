/*
 * Binds the condition_price_list layout, whose root is itself a RecyclerView with no child
 * lookups, so the binding holds only that root. bind casts the given view, and the inflate
 * overloads inflate the layout before calling it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.misaza.app.R;

public final class ConditionPriceListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    private ConditionPriceListBinding(@NonNull RecyclerView rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ConditionPriceListBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is what rejects a null root, and the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the root is not a RecyclerView.
        return new ConditionPriceListBinding((RecyclerView) rootView);
    }

    @NonNull
    public static ConditionPriceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConditionPriceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.condition_price_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
