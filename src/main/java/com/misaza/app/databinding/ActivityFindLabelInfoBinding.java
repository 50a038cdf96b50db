/*
 * Binds the label detail layout, which holds eight views: three image views, a RecyclerView, a
 * SmartRefreshLayout, a TabLayout and two text views. inflate builds the tree and passes its root
 * to bind. bind resolves all eight children in a fixed order and stops at the first absent one,
 * reporting its resource name in a NullPointerException. Only a fully resolved set becomes a
 * binding, so every public field is non-null once it is constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class ActivityFindLabelInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final ImageView labelPic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLabelCount;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found.
   */
  private ActivityFindLabelInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView iconShare,
      @NonNull RecyclerView labelList, @NonNull ImageView labelPic,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvLabelCount, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.iconShare = iconShare;
    this.labelList = labelList;
    this.labelPic = labelPic;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvLabelCount = tvLabelCount;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindLabelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindLabelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_label_info, parent, false);
    // attachToParent set to true with a null parent fails at addView with a NullPointerException;
    // when it is false, the parent only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindLabelInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The list is looked up first, so a layout missing both it and the back icon reports the
      // list's id.
      id = 2131362356;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      // The literal id is passed to getResourceName on failure, so the error still shows a
      // readable resource name rather than the number.
      id = 2131362535;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131362583;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView labelPic = ViewBindings.findChildViewById(rootView, id);
      if (labelPic == null) {
        break missingId;
      }

      id = 2131363439;
      // findChildViewById returns the found view typed to the declared variable, so a view of
      // another class carrying this id would throw ClassCastException at this assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363541;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364098;
      TextView tvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCount == null) {
        break missingId;
      }

      id = 2131364099;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed; the arguments follow the
      // constructor's order, not the lookup order.
      return new ActivityFindLabelInfoBinding((RelativeLayout) rootView, backIcon, iconShare,
          labelList, labelPic, refreshLayout, tabLayout, tvLabelCount, tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
