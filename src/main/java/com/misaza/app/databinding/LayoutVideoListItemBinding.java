/*
 * Binds layout_video_list_item, a FrameLayout root containing a ConstraintLayout of item content,
 * a video container frame, a loading frame and a more button. It also holds three images and seven
 * text fields. Both inflate overloads create the tree and hand it to bind. bind looks up fourteen
 * children by ID in a fixed order and throws on the first one missing. The returned binding keeps
 * references only; it sets no text, images or listeners.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutVideoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Content area of the item, found by item_content. It is kept separate from the two FrameLayout
   * children below.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * Found by fl_video_list_item_container. The binding only exposes it and places nothing inside.
   */
  @NonNull
  public final FrameLayout flVideoListItemContainer;

  /**
   * Found by fl_video_list_item_loading. The binding does not change its visibility; callers
   * decide when it shows.
   */
  @NonNull
  public final FrameLayout flVideoListItemLoading;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * The seven text fields map one to one onto numbered IDs: text_field_1 to textField1, through
   * text_field_7 to textField7. The binding says nothing about what each shows.
   */
  @NonNull
  public final TextView textField1;

  @NonNull
  public final TextView textField2;

  @NonNull
  public final TextView textField3;

  @NonNull
  public final TextView textField4;

  @NonNull
  public final TextView textField5;

  @NonNull
  public final TextView textField6;

  @NonNull
  public final TextView textField7;

  /**
   * Takes the root plus fourteen child references. It is private so that only bind can construct
   * it, after every lookup has succeeded.
   */
  private LayoutVideoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull FrameLayout flVideoListItemContainer,
      @NonNull FrameLayout flVideoListItemLoading, @NonNull ImageButton moreButton,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull TextView textField1, @NonNull TextView textField2, @NonNull TextView textField3,
      @NonNull TextView textField4, @NonNull TextView textField5, @NonNull TextView textField6,
      @NonNull TextView textField7) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.flVideoListItemContainer = flVideoListItemContainer;
    this.flVideoListItemLoading = flVideoListItemLoading;
    this.moreButton = moreButton;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.textField4 = textField4;
    this.textField5 = textField5;
    this.textField6 = textField6;
    this.textField7 = textField7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root has no parent and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params while attachToRoot is false. Attaching happens by the
    // explicit addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block for early exit: any null lookup breaks to the throw, and id then names that
    // view. The order matters for diagnostics. With more_button and text_field_7 both missing, the
    // message names more_button, because it is tried fourth and text_field_7 last.
    missingId: {
      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.fl_video_list_item_container;
      FrameLayout flVideoListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoListItemContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_list_item_loading;
      FrameLayout flVideoListItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (flVideoListItemLoading == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // From here seven text lookups follow by numbered ID. A gap such as a missing text_field_4
      // stops the lookup there, and fields 5 to 7 are never checked.
      id = R.id.text_field_1;
      TextView textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = R.id.text_field_2;
      TextView textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      id = R.id.text_field_3;
      TextView textField3 = ViewBindings.findChildViewById(rootView, id);
      if (textField3 == null) {
        break missingId;
      }

      id = R.id.text_field_4;
      TextView textField4 = ViewBindings.findChildViewById(rootView, id);
      if (textField4 == null) {
        break missingId;
      }

      id = R.id.text_field_5;
      TextView textField5 = ViewBindings.findChildViewById(rootView, id);
      if (textField5 == null) {
        break missingId;
      }

      id = R.id.text_field_6;
      TextView textField6 = ViewBindings.findChildViewById(rootView, id);
      if (textField6 == null) {
        break missingId;
      }

      id = R.id.text_field_7;
      TextView textField7 = ViewBindings.findChildViewById(rootView, id);
      if (textField7 == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be a FrameLayout, or
      // ClassCastException is thrown.
      return new LayoutVideoListItemBinding((FrameLayout) rootView, itemContent,
          flVideoListItemContainer, flVideoListItemLoading, moreButton, imageFirst, imageSecond,
          imageThird, textField1, textField2, textField3, textField4, textField5, textField6,
          textField7);
    }
    // getResourceName gives the ID's full resource name, so the NullPointerException message
    // identifies the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
