/*
 * Binds the message list screen to final fields: a back ImageView, two LinearLayouts, a title
 * RelativeLayout, a RecyclerView and the SmartRefreshLayout wrapping it. inflate creates the
 * layout and passes its root to bind. bind checks the six children in order and either builds the
 * holder or throws, naming the first absent id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlMessageTitle;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMore,
      @NonNull RelativeLayout rlMessageTitle, @NonNull RecyclerView rvMessage,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llMore = llMore;
    this.rlMessageTitle = rlMessageTitle;
    this.rvMessage = rvMessage;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach is done below so that inflate returns the
    // new root.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break skips the return, leaving id on the lookup that failed.
    missingId: {
      id = 2131362712;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, 2131362712);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131362957;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, 2131362957);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, R.id.ll_more);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rl_message_title;
      RelativeLayout rlMessageTitle = ViewBindings.findChildViewById(rootView,
          R.id.rl_message_title);
      if (rlMessageTitle == null) {
        break missingId;
      }

      id = 2131363365;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, 2131363365);
      if (rvMessage == null) {
        break missingId;
      }

      id = 2131363496;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, 2131363496);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ActivityMessageBinding((LinearLayout) rootView, ivBack, llContent, llMore,
          rlMessageTitle, rvMessage, srlRefresh);
    }
    // For example, if rvMessage is missing, the first four views were found, srlRefresh is never
    // looked up, and the message names rvMessage's id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
