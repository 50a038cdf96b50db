/*
 * Binds the item_home_picture_fall_landscape layout, whose CardView root exposes three images and
 * three texts. inflate creates the tree and hands it to bind. bind casts the root and resolves the
 * children in order: three images, then title, subtitle and footer. It builds the binding only
 * when all six are found, and otherwise throws naming the first one missing. Compared with
 * ItemHomePictureFallBinding it has no fourth image or eye-light image.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomePictureFallLandscapeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the root CardView itself, the same object that getRoot returns, not a nested card.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    private ItemHomePictureFallLandscapeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePictureFallLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePictureFallLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. A true attachToParent with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_home_picture_fall_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePictureFallLandscapeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The first two image lookups and the title lookup use the same IDs as
        // ItemHomePictureFallBinding, but the third image lookup uses a different ID. A layout
        // reused across both bindings must therefore carry both third-image IDs to satisfy either
        // one.
        missingId: {
            // Casting first means a non-CardView root throws ClassCastException before any
            // missing-child report.
            CardView cardView = (CardView) rootView;
            id = 2131362613;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131362654;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131362658;
            // If this lookup fails after the first two images were found, id is still set to this
            // third ID when the block exits, so the message names it.
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = 2131363943;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The same root object fills both rootView and cardView.
            return new ItemHomePictureFallLandscapeBinding((CardView) rootView, cardView, firstImage, secondImage,
                    thirdImage, titleText, subtitleText, footerText);
        }
        // Reached only by a break, so id names the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
