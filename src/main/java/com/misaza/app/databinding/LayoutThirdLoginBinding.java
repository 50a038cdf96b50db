/*
 * Binds layout_third_login, a LinearLayout root holding QQ and WeChat rows, each with an icon.
 * Callers get typed, non-null references to the four child views without calling findViewById
 * themselves. Both inflate overloads funnel into bind, which checks every ID before building the
 * instance.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private LayoutThirdLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView qqIcon,
      @NonNull ImageView wechatIcon, @NonNull LinearLayout qqLayout,
      @NonNull LinearLayout wechatLayout) {
    this.rootView = rootView;
    this.qqIcon = qqIcon;
    this.wechatIcon = wechatIcon;
    this.qqLayout = qqLayout;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The explicit addView
    // below attaches when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_qq, iv_wechat, layout_qq, layout_wechat. The first null jumps
    // past the return to the throw, with id still holding the missing view's ID.
    missingId: {
      id = R.id.iv_qq;
      ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
      if (qqIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutThirdLoginBinding((LinearLayout) rootView, qqIcon, wechatIcon, qqLayout,
          wechatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
