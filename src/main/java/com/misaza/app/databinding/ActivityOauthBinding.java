/*
 * Binds the activity_oauth layout, whose root is a LinearLayout, to typed fields for its text,
 * button, checkbox, input and CucWebView children. The inflate overloads inflate the layout and
 * pass the root to bind, which looks up seventeen children by id, takes one more field from the
 * root itself, and hands all of them to the private constructor. A missing id stops bind with a
 * NullPointerException naming that id, so no instance exists in that case. All fields are final
 * and stay fixed once built.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.mobile.manager.login.CucWebView;
import com.misaza.app.R;

public final class ActivityOauthBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the same object is also exposed as
   * oauthContainerLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView authorizeApp;

  @NonNull
  public final TextView brand;

  /**
   * Typed as CucWebView from com.sdk.mobile.manager.login, so the view under cuc_webview must be
   * of that class or a subclass, or bind fails on the implicit cast.
   */
  @NonNull
  public final CucWebView cucWebView;

  @NonNull
  public final CheckBox isAgree;

  @NonNull
  public final ImageView log;

  @NonNull
  public final TextView loginBeforeText;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView navigationBarLine;

  @NonNull
  public final Button oauthBack;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final LinearLayout oauthContainerLl;

  @NonNull
  public final Button oauthLogin;

  @NonNull
  public final EditText oauthMobileEt;

  @NonNull
  public final TextView oauthTitle;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final TextView serviceAndPrivacy;

  @NonNull
  public final TextView tvTcProtocol;

  /**
   * Private, so bind is the only caller, and by then every argument has passed its null check.
   */
  private ActivityOauthBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView authorizeApp, @NonNull TextView brand, @NonNull CucWebView cucWebView,
      @NonNull CheckBox isAgree, @NonNull ImageView log, @NonNull TextView loginBeforeText,
      @NonNull LinearLayout navigationBar, @NonNull TextView navigationBarLine,
      @NonNull Button oauthBack, @NonNull LinearLayout oauthContainerLl, @NonNull Button oauthLogin,
      @NonNull EditText oauthMobileEt, @NonNull TextView oauthTitle, @NonNull TextView otherLogin,
      @NonNull LinearLayout protocol, @NonNull TextView serviceAndPrivacy,
      @NonNull TextView tvTcProtocol) {
    this.rootView = rootView;
    this.appName = appName;
    this.authorizeApp = authorizeApp;
    this.brand = brand;
    this.cucWebView = cucWebView;
    this.isAgree = isAgree;
    this.log = log;
    this.loginBeforeText = loginBeforeText;
    this.navigationBar = navigationBar;
    this.navigationBarLine = navigationBarLine;
    this.oauthBack = oauthBack;
    this.oauthContainerLl = oauthContainerLl;
    this.oauthLogin = oauthLogin;
    this.oauthMobileEt = oauthMobileEt;
    this.oauthTitle = oauthTitle;
    this.otherLogin = otherLogin;
    this.protocol = protocol;
    this.serviceAndPrivacy = serviceAndPrivacy;
    this.tvTcProtocol = tvTcProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent; the returned root is unattached and has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind needs; attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOauthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out with id holding the id just searched; falling past this block
    // therefore always means that id was not found.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.authorize_app;
      TextView authorizeApp = ViewBindings.findChildViewById(rootView, id);
      if (authorizeApp == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.cuc_webview;
      // The found view is assigned to CucWebView unchecked, so a different class under this id
      // throws ClassCastException here instead of the missing-view message.
      CucWebView cucWebView = ViewBindings.findChildViewById(rootView, id);
      if (cucWebView == null) {
        break missingId;
      }

      id = R.id.is_agree;
      CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      id = R.id.log;
      ImageView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.login_before_text;
      TextView loginBeforeText = ViewBindings.findChildViewById(rootView, id);
      if (loginBeforeText == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_line;
      TextView navigationBarLine = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLine == null) {
        break missingId;
      }

      id = R.id.oauth_back;
      Button oauthBack = ViewBindings.findChildViewById(rootView, id);
      if (oauthBack == null) {
        break missingId;
      }

      // The root is cast only after ten lookups, so a missing earlier id is reported first; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout oauthContainerLl = (LinearLayout) rootView;

      id = R.id.oauth_login;
      Button oauthLogin = ViewBindings.findChildViewById(rootView, id);
      if (oauthLogin == null) {
        break missingId;
      }

      id = R.id.oauth_mobile_et;
      EditText oauthMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (oauthMobileEt == null) {
        break missingId;
      }

      id = R.id.oauth_title;
      TextView oauthTitle = ViewBindings.findChildViewById(rootView, id);
      if (oauthTitle == null) {
        break missingId;
      }

      id = R.id.other_login;
      TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.protocol;
      LinearLayout protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.service_and_privacy;
      TextView serviceAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (serviceAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_tc_protocol;
      TextView tvTcProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvTcProtocol == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and oauthContainerLl hold the
      // same LinearLayout.
      return new ActivityOauthBinding((LinearLayout) rootView, appName, authorizeApp, brand,
          cucWebView, isAgree, log, loginBeforeText, navigationBar, navigationBarLine, oauthBack,
          oauthContainerLl, oauthLogin, oauthMobileEt, oauthTitle, otherLogin, protocol,
          serviceAndPrivacy, tvTcProtocol);
    }
    // id still holds the last id searched, the missing one; getResourceName renders it as
    // package:type/entry, for example a name ending in id/tv_tc_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
