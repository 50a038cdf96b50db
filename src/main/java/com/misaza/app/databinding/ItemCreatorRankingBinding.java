/*
 * Wraps the item_creator_ranking layout, an avatar image and four text views under a
 * ConstraintLayout root, and exposes them as typed final fields. The inflate overloads inflate the
 * layout and pass the result to bind. bind finds each child by an int literal id and throws a
 * NullPointerException naming the first id that is absent. rootLayout and getRoot() return the
 * same root object.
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

public final class ItemCreatorRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  private ItemCreatorRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage,
      @NonNull TextView labelText, @NonNull TextView countText, @NonNull TextView valueText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.labelText = labelText;
    this.countText = countText;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatorRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatorRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens through addView
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_creator_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatorRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // These lookups use int literals in place of R.id constants. Each failure stores the same
      // literal in id, so the message below can resolve the name of the view that was looked for.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131362585);
      if (avatarImage == null) {
        id = 2131362585;
        break missingId;
      }

      TextView labelText = ViewBindings.findChildViewById(rootView, 2131363862);
      if (labelText == null) {
        id = 2131363862;
        break missingId;
      }

      TextView countText = ViewBindings.findChildViewById(rootView, 2131363863);
      if (countText == null) {
        id = 2131363863;
        break missingId;
      }

      TextView valueText = ViewBindings.findChildViewById(rootView, 2131363864);
      if (valueText == null) {
        id = 2131363864;
        break missingId;
      }

      // extraText is the last lookup. If it alone is missing, the earlier four views were found,
      // but no binding is built and the throw still happens.
      TextView extraText = ViewBindings.findChildViewById(rootView, 2131363865);
      if (extraText == null) {
        id = 2131363865;
        break missingId;
      }

      return new ItemCreatorRankingBinding((ConstraintLayout) rootView, rootLayout, avatarImage,
          labelText, countText, valueText, extraText);
    }
    // getResourceName needs id to match a real resource. If the literal matches none,
    // Resources.NotFoundException escapes instead of the NullPointerException with the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
