/*
 * Holds typed references into the activity_auto_show_intention_car_style layout: a title section
 * bound from the included ic_top view, an image, a list and a text. inflate creates the tree from
 * the layout resource and delegates to bind. bind checks the four children in a fixed order and
 * builds the holder only when all of them exist, so every public field is non-null once an
 * instance exists.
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

public final class ActivityAutoShowIntentionCarStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView styleImage;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final IncludeTitleBinding titleBinding;

  private ActivityAutoShowIntentionCarStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView styleImage, @NonNull RecyclerView styleList, @NonNull TextView styleText,
      @NonNull IncludeTitleBinding titleBinding) {
    this.rootView = rootView;
    this.styleImage = styleImage;
    this.styleList = styleList;
    this.styleText = styleText;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowIntentionCarStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowIntentionCarStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_auto_show_intention_car_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowIntentionCarStyleBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id first; if style_image and style_list are found but style_text is not,
    // the break leaves id at R.id.style_text and the exception names it.
    missingId: {
      View icTop;
      id = R.id.ic_top;
      icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // The title section is bound as soon as ic_top is found, before the later checks, so a
      // failure further on leaves that binding unused.
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      id = R.id.style_image;
      ImageView styleImage = ViewBindings.findChildViewById(rootView, id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      // Constructor arguments follow field order rather than lookup order, which puts the title
      // binding last.
      return new ActivityAutoShowIntentionCarStyleBinding((ConstraintLayout) rootView, styleImage,
          styleList, styleText, binding_icTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
