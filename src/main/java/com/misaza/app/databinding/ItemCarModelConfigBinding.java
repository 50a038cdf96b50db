/*
 * Wraps the item_car_model_config layout in typed references to a content RecyclerView and a title
 * TextView under a LinearLayout root. inflate builds the tree, adds it to a parent only if asked,
 * and delegates to bind. bind resolves both children by ID and throws NullPointerException with
 * the resource name of the first ID not found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCarModelConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView title;

  private ItemCarModelConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the item root rather than the parent. The
    // parent is still used for layout params and, if attachToParent is true, receives the view
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_model_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the ID that failed, so the message after the block names it. For
    // example, with the list present but the title absent, the message names
    // R.id.tv_model_config_title.
    missingId: {
      id = R.id.rv_model_config_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_model_config_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found by this point. The root is cast without a check, so a different
      // root type throws ClassCastException.
      return new ItemCarModelConfigBinding((LinearLayout) rootView, contentList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
