/*
 * Binds the item_home_exhibition_ad layout, a RelativeLayout root with a flag ImageView and a flag
 * TextView, to typed fields. bind looks up the two children by id, reuses the root as rlRoot, and
 * throws NullPointerException naming the first child it cannot find.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemHomeExhibitionAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAutoShowFlag;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvPushAdShowFlag;

  private ItemHomeExhibitionAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAutoShowFlag, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvPushAdShowFlag) {
    this.rootView = rootView;
    this.ivAutoShowFlag = ivAutoShowFlag;
    this.rlRoot = rlRoot;
    this.tvPushAdShowFlag = tvPushAdShowFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeExhibitionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeExhibitionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true the root is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_exhibition_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeExhibitionAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up before the root is cast; if it is missing, the missing-view error
      // wins over a wrong root type.
      id = R.id.iv_auto_show_flag;
      ImageView ivAutoShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowFlag == null) {
        break missingId;
      }

      // rlRoot is the root itself under a second name, so rlRoot and getRoot() are the same
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_push_ad_show_flag;
      TextView tvPushAdShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAdShowFlag == null) {
        break missingId;
      }

      return new ItemHomeExhibitionAdBinding((RelativeLayout) rootView, ivAutoShowFlag, rlRoot,
          tvPushAdShowFlag);
    }
    // id holds whichever lookup broke out: R.id.iv_auto_show_flag or R.id.tv_push_ad_show_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
