/*
 * Binds the item_special_deal layout: a ConstraintLayout root with six TextViews and one
 * ImageView. inflate builds the view tree and passes it to bind, which fetches each child by id
 * and stops at the first that is missing, throwing with that id's resource name. Only when all
 * seven lookups succeed does the private constructor store them, so callers can read every field
 * without null checks.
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

public final class ItemSpecialDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView curPrice;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView tagText;

  private ItemSpecialDealBinding(@NonNull ConstraintLayout root, @NonNull TextView badgeText,
      @NonNull TextView curPrice, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull TextView nameText, @NonNull ImageView picture, @NonNull TextView tagText) {
    this.root = root;
    this.badgeText = badgeText;
    this.curPrice = curPrice;
    this.detailText = detailText;
    this.footerText = footerText;
    this.nameText = nameText;
    this.picture = picture;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false while still passing parent lets the inflater derive layout params
    // from parent; the optional addView follows.
    View root = inflater.inflate(R.layout.item_special_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialDealBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order that differs from the constructor's parameter order: badge,
      // picture, price, detail, footer, name, tag.
      id = 2131362504;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362509;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The one child here referenced through an R.id name; the rest use integer literals, and
      // findChildViewById takes both the same way.
      id = R.id.textViewCurPrice;
      TextView curPrice = ViewBindings.findChildViewById(rootView, id);
      if (curPrice == null) {
        break missingId;
      }

      id = 2131363598;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363683;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363684;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363685;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor, which takes picture after nameText.
      return new ItemSpecialDealBinding((ConstraintLayout) rootView, badgeText, curPrice,
          detailText, footerText, nameText, picture, tagText);
    }
    // If, say, badgeText and picture exist but curPrice does not, id is R.id.textViewCurPrice here
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
