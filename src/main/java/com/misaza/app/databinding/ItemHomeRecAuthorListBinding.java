/*
 * Binds the item_home_rec_author_list layout, whose LinearLayout root holds a more button, an
 * avatar, a name and a description text. inflate builds the tree and delegates to bind. bind casts
 * the root and resolves the children in order: button, avatar, name, description. The avatar, name
 * and description lookups use the same IDs as ItemHomeIsSubscribedRecAuthorListBinding, and this
 * layout adds the button.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeRecAuthorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * This is the root LinearLayout itself, the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView nameText;

    /**
     * The parameters are in lookup order rather than field order, so callers must match this
     * signature, not the field list.
     */
    private ItemHomeRecAuthorListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageButton moreButton, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.moreButton = moreButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching is the explicit addView below, which
        // fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_rec_author_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecAuthorListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The button is checked first. If it is missing, id names morebutton and the avatar, name
        // and description lookups never run.
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException before any lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.morebutton;
            // The result is cast to ImageButton on assignment, so a view with this ID but another
            // type throws ClassCastException rather than taking the missing-view path.
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = 2131363948;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            return new ItemHomeRecAuthorListBinding((LinearLayout) rootView, contentLayout, moreButton,
                    avatarImage, nameText, descriptionText);
        }
        // Reached only by a break, so id holds the first child ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
