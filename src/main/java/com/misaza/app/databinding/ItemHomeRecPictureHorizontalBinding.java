/*
 * Binds the item_home_rec_picture_horizontal layout, whose ConstraintLayout root holds an image, a
 * RecyclerView, a title and a subtitle. inflate creates the tree and passes it to bind. bind
 * resolves the children in order (image, list, title, subtitle) and only then casts the root to
 * build the binding. A missing child is reported by resource name before any type check on the
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeRecPictureHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the child image found by iv_item_home_picture_horizontal, not the root.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ItemHomeRecPictureHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecPictureHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecPictureHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws in addView, because attaching is done
        // here rather than by the inflater.
        View root = inflater.inflate(R.layout.item_home_rec_picture_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecPictureHorizontalBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each step sets id before its lookup. For example, if the image and list resolve but the
        // title is null, id equals tv_item_home_picture_horizontal_title when the block exits, and
        // the subtitle lookup is skipped.
        missingId: {
            id = R.id.iv_item_home_picture_horizontal;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131363357;
            // The result is cast to RecyclerView on assignment, so a view with this ID but another
            // type throws ClassCastException instead of being reported as missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_item_home_picture_horizontal_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131364019;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The root cast happens only after all four children are found, so a
            // non-ConstraintLayout root fails here with ClassCastException.
            return new ItemHomeRecPictureHorizontalBinding((ConstraintLayout) rootView, imageView, recyclerView,
                    titleText, subtitleText);
        }
        // Reached only by a break, so id is the first child ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
