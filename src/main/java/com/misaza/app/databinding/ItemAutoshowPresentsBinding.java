/*
 * Binds a layout made of a background `ImageView`, a `RecyclerView` and two text views under a
 * `ConstraintLayout` root. `inflate` produces the tree, attaching it to the parent only on
 * request, and `bind` verifies the four children in sequence. A complete set yields the binding;
 * the first gap throws `NullPointerException` carrying that view's resource name.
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

public final class ItemAutoshowPresentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAutoshowPresentBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private ItemAutoshowPresentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAutoshowPresentBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ivAutoshowPresentBg = ivAutoshowPresentBg;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoshowPresentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoshowPresentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given. When `attachToParent` is true the
    // parent must be non-null or the next line throws.
    View root = inflater.inflate(R.layout.item_autoshow_presents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoshowPresentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first check. If the background image is missing, the recycler and text views
      // are not looked up at all.
      id = R.id.iv_autoshow_present_bg;
      ImageView ivAutoshowPresentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoshowPresentBg == null) {
        break missingId;
      }

      // Raw numeric ids are used for the list and both text views. Each is assigned to `id` before
      // its lookup so the error message stays accurate.
      id = 2131363302;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363737;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131363738;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, and throws `ClassCastException` if the root
      // is not a `ConstraintLayout`.
      return new ItemAutoshowPresentsBinding((ConstraintLayout) rootView, ivAutoshowPresentBg,
          recyclerView, textView1, textView2);
    }
    // Only the first missing id is named, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
