/*
 * Binds item_live_top, a ConstraintLayout root (also exposed as topLayout) containing an included
 * main-content block and a title. bind finds the included view by layout_top_main_content and
 * hands it to ItemLiveMainContentBinding.bind, so this binding holds a complete child binding. It
 * then finds the title text.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemLiveTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Child binding for the included block; its inner views are reached through the fields of
   * mainContent.
   */
  @NonNull
  public final ItemLiveMainContentBinding mainContent;

  @NonNull
  public final TextView titleText;

  private ItemLiveTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ItemLiveMainContentBinding mainContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.mainContent = mainContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      // The view carrying this id is treated as the main-content root, which the nested bind casts
      // to ConstraintLayout.
      id = R.id.layout_top_main_content;
      View layoutTopMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMainContent == null) {
        break missingId;
      }
      // If an inner view is missing, the nested bind throws its own NullPointerException naming
      // the inner id. That exception passes straight out of this method, before the title check,
      // because it is not a break.
      ItemLiveMainContentBinding mainContent = ItemLiveMainContentBinding.bind(layoutTopMainContent);

      id = R.id.tv_item_live_top_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemLiveTopBinding((ConstraintLayout) rootView, topLayout, mainContent, titleText);
    }
    // Only the two ids looked up directly in this method reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
