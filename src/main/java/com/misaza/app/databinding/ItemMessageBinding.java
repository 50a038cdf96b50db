/*
 * Binds item_message, a RelativeLayout root with twelve required children: three DrawableTextView
 * tags, four icons, a divider view, an extra LinearLayout and three text views. bind resolves them
 * one at a time in field order, storing each id first so a failed lookup can break out and report
 * that id by resource name. The first absent view ends the call. Only when all twelve are found is
 * the root cast and the binding built.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found at firstTag is assigned to this app widget type; a view of another type under
   * that id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DrawableTextView firstTag;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * Kept as a plain View, so any view type at R.id.line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final DrawableTextView secondTag;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final DrawableTextView thirdTag;

  /**
   * Parameter order matches the lookup order in bind. Swapping two same-typed arguments, such as
   * the four ImageViews, would still compile but wire the fields to the wrong views.
   */
  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull DrawableTextView firstTag,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull View dividerLine, @NonNull LinearLayout extraLayout,
      @NonNull TextView firstText, @NonNull DrawableTextView secondTag,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull DrawableTextView thirdTag) {
    this.rootView = rootView;
    this.firstTag = firstTag;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.dividerLine = dividerLine;
    this.extraLayout = extraLayout;
    this.firstText = firstText;
    this.secondTag = secondTag;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the view is attached below only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.firstTag;
      DrawableTextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      // The id is line, not dividerLine; renaming the field does not change the layout id it
      // reads.
      id = R.id.line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondTag;
      DrawableTextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.thirdTag;
      DrawableTextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported even when the root type is also
      // wrong.
      return new ItemMessageBinding((RelativeLayout) rootView, firstTag, firstIcon, secondIcon,
          thirdIcon, fourthIcon, dividerLine, extraLayout, firstText, secondTag, secondText,
          thirdText, thirdTag);
    }
    // For example, if the first seven views are found and firstText is missing, id holds
    // R.id.firstText and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
