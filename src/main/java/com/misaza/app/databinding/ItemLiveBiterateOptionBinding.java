/*
 * Binds the item_live_biterate_option layout, a FrameLayout root holding one option-name text
 * view. inflate creates the tree and calls bind, which casts the root and finds the text view by
 * id. bind then returns the holder, or throws naming the id if the text view is absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemLiveBiterateOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The root view under another name; bind fills both from the same cast of rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView optionName;

  private ItemLiveBiterateOptionBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootLayout, @NonNull TextView optionName) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveBiterateOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBiterateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is deferred, so bind gets the inflated root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_biterate_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBiterateOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_item_live_bitrate_option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      return new ItemLiveBiterateOptionBinding((FrameLayout) rootView, rootLayout, optionName);
    }
    // Reached only when the option-name lookup broke out, so the message names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
