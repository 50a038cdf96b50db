/*
 * Binds item_task, a ConstraintLayout root with a divider view, two ImageViews and five TextViews.
 * inflate creates the view and hands it to bind, which fetches the eight children one by one in
 * resource-id order, not field order, and throws on the first absent one with its resource name.
 * The private constructor runs only after all eight are found, so every public field is non-null
 * once a binding exists.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any widget with R.id.bottom_line_item_task satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView stateText;

  private ItemTaskBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull TextView descText, @NonNull ImageView goldIcon, @NonNull ImageView picture,
      @NonNull TextView nameText, @NonNull TextView progressText, @NonNull TextView scoreText,
      @NonNull TextView stateText) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.descText = descText;
    this.goldIcon = goldIcon;
    this.picture = picture;
    this.nameText = nameText;
    this.progressText = progressText;
    this.scoreText = scoreText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even with a parent so the inflater only borrows parent for layout
    // params; the view is added below when requested.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_line_item_task;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // stateText is looked up second, right after the bottom line, although it is the last
      // constructor argument.
      id = R.id.btn_item_task_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.img_item_task_gold;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_task_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_item_task_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_item_task_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_task_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_item_task_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Arguments are rearranged into constructor order: bottomLine, desc, gold, picture, name,
      // progress, score, state.
      return new ItemTaskBinding((ConstraintLayout) rootView, bottomLine, descText, goldIcon,
          picture, nameText, progressText, scoreText, stateText);
    }
    // For example, with the first five children present and tv_item_task_name absent, id equals
    // R.id.tv_item_task_name and the later progress and score lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
