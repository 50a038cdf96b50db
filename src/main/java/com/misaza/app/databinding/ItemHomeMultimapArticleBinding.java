/*
 * Binds the item_home_multimap_article layout: a card view, three images and a title text, with
 * the ConstraintLayout root exposed as imagesLayout. inflate creates the tree and passes it to
 * bind. bind looks up the card first, then casts the root, then finds the three images and the
 * title. Any missing child is reported through a NullPointerException naming its resource, and a
 * binding is built only when all five lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeMultimapArticleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * This field is the root ConstraintLayout itself, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout imagesLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    private ItemHomeMultimapArticleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ConstraintLayout imagesLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imagesLayout = imagesLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMultimapArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMultimapArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, because it is added to
        // explicitly below rather than by the inflater.
        View root = inflater.inflate(R.layout.item_home_multimap_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMultimapArticleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The card is looked up before the root is cast. A missing card is therefore reported
            // as a missing view even when the root is not a ConstraintLayout.
            id = R.id.cd_three_images;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            // The cast comes after the card check, so a wrongly typed root throws
            // ClassCastException only once the card has been found.
            ConstraintLayout imagesLayout = (ConstraintLayout) rootView;
            id = 2131362716;
            // The three image lookups run in sequence. If the first two resolve and the third is
            // null, id holds the third image's ID when the block is left, and the exception names
            // that one.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131362717;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131362718;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = 2131364167;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast a second time here and is passed as both rootView and imagesLayout.
            return new ItemHomeMultimapArticleBinding((ConstraintLayout) rootView, cardView, imagesLayout,
                    firstImage, secondImage, thirdImage, titleText);
        }
        // This line is reached only by a break, so id is the first child ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
