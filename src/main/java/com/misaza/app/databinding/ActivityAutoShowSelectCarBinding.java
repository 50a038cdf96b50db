/*
 * Binds the activity_auto_show_select_car layout, rooted in a ConstraintLayout, to its title
 * section, three images and three texts. inflate produces the view tree and calls bind. bind finds
 * ic_top first and binds it as the title, then checks the remaining children in a fixed order. It
 * throws a NullPointerException with the name of the first missing ID, so an instance exists only
 * when every child was found.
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

public final class ActivityAutoShowSelectCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRightImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final IncludeTitleBinding titleBinding;

  @NonNull
  public final TextView extraText;

  /**
   * Parameters follow field order, not lookup order; several share a type, so bind's argument
   * positions must stay aligned with this list.
   */
  private ActivityAutoShowSelectCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRightImage, @NonNull TextView firstText, @NonNull TextView hintText,
      @NonNull ImageView secondImage, @NonNull ImageView showImage,
      @NonNull IncludeTitleBinding titleBinding, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.arrowRightImage = arrowRightImage;
    this.firstText = firstText;
    this.hintText = hintText;
    this.secondImage = secondImage;
    this.showImage = showImage;
    this.titleBinding = titleBinding;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater derive layout params
    // without adding the view; attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_show_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowSelectCarBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each search; with ic_top and the arrow found but second_image absent, the
    // break leaves id at R.id.second_image and the message names it.
    missingId: {
      View icTop;
      id = R.id.ic_top;
      icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // The included title view is bound right after its lookup, before the other children are
      // checked.
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      id = R.id.iv_arrow_right;
      ImageView arrowRightImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.select_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ActivityAutoShowSelectCarBinding((ConstraintLayout) rootView, arrowRightImage,
          firstText, hintText, secondImage, showImage, binding_icTop, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
