/*
 * Binds the item_home_picture_fall layout, whose root is a CardView, to five image views and three
 * text views. inflate creates the tree and passes it to bind. bind casts the root, then resolves
 * the children in order: four images, the eye-light image, title, subtitle and footer. It builds
 * the binding only if all eight are found, and otherwise throws naming the first missing one.
 * Fields are final and set once by the private constructor.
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

public final class ItemHomePictureFallBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * cardView is not a child: bind passes the root itself here, so it is the same object that
     * getRoot returns.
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
    public final ImageView fourthImage;

    @NonNull
    public final ImageView eyeLightImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    private ItemHomePictureFallBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull ImageView eyeLightImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.eyeLightImage = eyeLightImage;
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
    public static ItemHomePictureFallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePictureFallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by the explicit addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_picture_fall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePictureFallBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so the error path always sees the ID of the lookup
        // that broke out. For example, if the four images resolve but the eye-light image is null,
        // the message names iv_picture_eye_light and the three text lookups are skipped.
        missingId: {
            // A root that is not a CardView throws ClassCastException here, before any child
            // lookup.
            CardView cardView = (CardView) rootView;
            id = 2131362613;
            // The found view is cast to ImageView on assignment, so a view with a matching ID but
            // another type throws ClassCastException rather than being reported as missing.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131362654;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131362655;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = R.id.fourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }
            id = R.id.iv_picture_eye_light;
            ImageView eyeLightImage = ViewBindings.findChildViewById(rootView, id);
            if (eyeLightImage == null) {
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
            // The root is passed twice, as rootView and as cardView, so both fields refer to one
            // object.
            return new ItemHomePictureFallBinding((CardView) rootView, cardView, firstImage, secondImage,
                    thirdImage, fourthImage, eyeLightImage, titleText, subtitleText, footerText);
        }
        // Only reachable through a break, so id holds the ID of the first child that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
