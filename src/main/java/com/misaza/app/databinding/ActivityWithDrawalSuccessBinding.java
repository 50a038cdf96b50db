/*
 * Binds the activity_with_drawal_success layout: a nested title include, an image view and three
 * text views. bind looks the children up in a fixed order and wraps the include's view in an
 * IncludeTitleBinding, so callers reach the title's views through titleBinding. The inflate
 * overloads inflate the layout and end in bind.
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

public final class ActivityWithDrawalSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final IncludeTitleBinding titleBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Arguments arrive in lookup order, so the first, second and third text views found by bind
     * become firstTextView, secondTextView and thirdTextView.
     */
    private ActivityWithDrawalSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeTitleBinding titleBinding, @NonNull ImageView imageView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView) {
        this.root = rootView;
        this.titleBinding = titleBinding;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWithDrawalSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Stops at the first child that is absent; the code after the block turns the id held at
        // that moment into a resource name for the exception.
        missingId: {
            id = R.id.ic_top;
            View ic_top = ViewBindings.findChildViewById(rootView, id);
            if (ic_top == null) {
                break missingId;
            }
            // The include's root is passed to IncludeTitleBinding.bind, so the field holds a
            // nested binding rather than the raw view.
            IncludeTitleBinding titleBinding = IncludeTitleBinding.bind(ic_top);

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = 2131363881;
            TextView tvRateMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvRateMsg == null) {
                break missingId;
            }

            id = 2131364309;
            TextView tvRateStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRateStatus == null) {
                break missingId;
            }

            id = 2131364425;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root class throws a ClassCastException
            // here.
            return new ActivityWithDrawalSuccessBinding((ConstraintLayout) rootView, titleBinding,
                    iv, tvRateMsg, tvRateStatus, tvResult);
        }
        // getResourceName turns the integer into its full resource name, so the message identifies
        // the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWithDrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithDrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true needs a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_with_drawal_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
