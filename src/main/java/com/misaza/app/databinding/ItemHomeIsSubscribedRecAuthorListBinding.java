/*
 * Binds the item_home_is_subscribed_rec_author_list layout to typed fields so callers reach its
 * avatar, name and info views without repeated lookups. Both inflate overloads create the view
 * tree and pass it to bind, which resolves each child once and builds the binding. bind can also
 * be called alone on a view that is already inflated. All fields are final and set only by the
 * private constructor, so a binding exists only when every required child was found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeIsSubscribedRecAuthorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView nameText;

    /**
     * contentLayout gets the same object as rootView, because bind passes the root cast to
     * LinearLayout for both.
     */
    private ItemHomeIsSubscribedRecAuthorListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeIsSubscribedRecAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeIsSubscribedRecAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // always happens in the addView call below, so when attachToParent is true the parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_home_is_subscribed_rec_author_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeIsSubscribedRecAuthorListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID it looked for.
        // For example, if avatar_image and name_text resolve but the third lookup returns null, id
        // keeps that third value and the exception names it.
        missingId: {
            // The root is cast, not searched, so contentLayout is the root itself. A root that is
            // not a LinearLayout throws ClassCastException before any child lookup runs.
            LinearLayout contentLayout = (LinearLayout) rootView;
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
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            return new ItemHomeIsSubscribedRecAuthorListBinding((LinearLayout) rootView, contentLayout, avatarImage, nameText, infoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
