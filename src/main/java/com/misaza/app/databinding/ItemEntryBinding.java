/*
 * Holds typed references to the LinearLayout root of the item_entry layout and its two required
 * children, a TextView and an ImageView. Both inflate overloads end in bind, which resolves the
 * children by id and either builds the holder or throws NullPointerException with the resource
 * name of an absent child. Callers then read the public fields or getRoot; nothing changes after
 * construction.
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

public final class ItemEntryBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryName;

  @NonNull
  public final ImageView entryPic;

  private ItemEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView entryName,
      @NonNull ImageView entryPic) {
    this.rootView = rootView;
    this.entryName = entryName;
    this.entryPic = entryPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root inflates without parent layout params and stays detached; the
    // null parent is never touched because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and attach is always false, so the
    // returned root is the item itself and not the parent. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.iv_home_entry_name;
      TextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      id = R.id.iv_home_entry_pic;
      ImageView entryPic = ViewBindings.findChildViewById(rootView, id);
      if (entryPic == null) {
        break missingId;
      }

      return new ItemEntryBinding((LinearLayout) rootView, entryName, entryPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
