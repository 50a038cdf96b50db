/*
 * Binds the item_home_month_car layout, whose root is a ConstraintLayout, to two image views and
 * four text views held in final fields. inflate builds the tree and delegates to bind. bind
 * resolves the children in a fixed order (hot label image, car image, name, price, title, sign-up
 * text) and constructs the binding only if all six are present. Otherwise it throws before any
 * binding object exists, so a caller never holds a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeMonthCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds the root view itself, not a separate child, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView labelHotImage;

    @NonNull
    public final ImageView monthCarImage;

    @NonNull
    public final TextView carNameText;

    @NonNull
    public final TextView carPriceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView signUpText;

    private ItemHomeMonthCarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView labelHotImage, @NonNull ImageView monthCarImage,
            @NonNull TextView carNameText, @NonNull TextView carPriceText, @NonNull TextView titleText,
            @NonNull TextView signUpText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelHotImage = labelHotImage;
        this.monthCarImage = monthCarImage;
        this.carNameText = carNameText;
        this.carPriceText = carPriceText;
        this.titleText = titleText;
        this.signUpText = signUpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMonthCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMonthCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the returned root is always the layout's own view,
        // not the parent. When attachToParent is true, a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_home_month_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMonthCarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The lookup order decides which missing view is reported. If iv_label_hot is absent, the
        // first check breaks out with id equal to that ID, and later lookups never run even if
        // they would also fail.
        missingId: {
            // Casting before the lookups means a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.iv_label_hot;
            // The generic result is cast to ImageView on assignment, so a view with this ID but a
            // different type throws ClassCastException here instead of returning null.
            ImageView labelHotImage = ViewBindings.findChildViewById(rootView, id);
            if (labelHotImage == null) {
                break missingId;
            }
            id = R.id.iv_month_car;
            ImageView monthCarImage = ViewBindings.findChildViewById(rootView, id);
            if (monthCarImage == null) {
                break missingId;
            }
            id = R.id.tv_month_car_name;
            TextView carNameText = ViewBindings.findChildViewById(rootView, id);
            if (carNameText == null) {
                break missingId;
            }
            id = R.id.tv_month_car_price;
            TextView carPriceText = ViewBindings.findChildViewById(rootView, id);
            if (carPriceText == null) {
                break missingId;
            }
            id = R.id.tv_month_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_sign_up;
            TextView signUpText = ViewBindings.findChildViewById(rootView, id);
            if (signUpText == null) {
                break missingId;
            }
            return new ItemHomeMonthCarBinding((ConstraintLayout) rootView, contentLayout, labelHotImage,
                    monthCarImage, carNameText, carPriceText, titleText, signUpText);
        }
        // This line is reached only through a break, so id always holds the ID of the child that
        // could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
