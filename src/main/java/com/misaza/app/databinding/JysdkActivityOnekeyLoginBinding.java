/*
 * Binds the jysdk_activity_onekey_login layout to fields: a LinearLayout root with thirteen
 * required children. These are a RelativeLayout for the login button area, a CheckBox, an
 * ImageView, a title bar with its name text and return Button, a ProgressBar, and several
 * TextViews. Callers inflate through either inflate overload or pass an inflated root to bind.
 * bind searches for the thirteen ids one after another and stops at the first that returns null,
 * reporting its resource name in a NullPointerException. Otherwise it passes all thirteen views,
 * in lookup order, to the private constructor. Every public field is therefore non-null once a
 * binding exists.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class JysdkActivityOnekeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under id bt_one_key_login is typed as a RelativeLayout, not a Button, so anything
   * that handles it works with a layout container.
   */
  @NonNull
  public final RelativeLayout loginButtonLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView authorityFinishText;

  @NonNull
  public final TextView identifyText;

  @NonNull
  public final ImageView logImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final Button titleReturnButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView perCodeText;

  @NonNull
  public final TextView tcProtocolText;

  @NonNull
  public final TextView telecomAgreementText;

  @NonNull
  public final TextView loginText;

  /**
   * Parameters arrive in the same order as bind looks them up; the constructor only copies them,
   * so adding a view means changing the field, this signature and the call in bind together.
   */
  private JysdkActivityOnekeyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loginButtonLayout, @NonNull CheckBox checkBox,
      @NonNull TextView authorityFinishText, @NonNull TextView identifyText,
      @NonNull ImageView logImage, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleNameText, @NonNull Button titleReturnButton,
      @NonNull ProgressBar loadingBar, @NonNull TextView perCodeText,
      @NonNull TextView tcProtocolText, @NonNull TextView telecomAgreementText,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginButtonLayout = loginButtonLayout;
    this.checkBox = checkBox;
    this.authorityFinishText = authorityFinishText;
    this.identifyText = identifyText;
    this.logImage = logImage;
    this.titleLayout = titleLayout;
    this.titleNameText = titleNameText;
    this.titleReturnButton = titleReturnButton;
    this.loadingBar = loadingBar;
    this.perCodeText = perCodeText;
    this.tcProtocolText = tcProtocolText;
    this.telecomAgreementText = telecomAgreementText;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JysdkActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JysdkActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LayoutInflater result with attaching turned off, so bind gets the layout root. A
    // parent is needed only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.jysdk_activity_onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JysdkActivityOnekeyLoginBinding bind(@NonNull View rootView) {
    // The labelled block exits with the id of the first missing view.
    int id;
    missingId: {
      // Each of the thirteen searches first overwrites id and then looks under the root. For
      // example, if tv_per_code is absent, the first nine succeed, the tenth exits with id =
      // R.id.tv_per_code, and the last three are never searched.
      id = R.id.bt_one_key_login;
      RelativeLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLayout == null) {
        break missingId;
      }

      id = R.id.jy_checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.jysdk_authority_finish;
      TextView authorityFinishText = ViewBindings.findChildViewById(rootView, id);
      if (authorityFinishText == null) {
        break missingId;
      }

      id = R.id.jysdk_identify_tv;
      TextView identifyText = ViewBindings.findChildViewById(rootView, id);
      if (identifyText == null) {
        break missingId;
      }

      id = R.id.jysdk_log_image;
      ImageView logImage = ViewBindings.findChildViewById(rootView, id);
      if (logImage == null) {
        break missingId;
      }

      id = R.id.jysdk_title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // jysdk_title_name_text and jysdk_title_return_button are also looked up by the webview
      // binding. Each search runs under its own root, so the two layouts' views stay separate.
      id = R.id.jysdk_title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.jysdk_title_return_button;
      Button titleReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (titleReturnButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_per_code;
      TextView perCodeText = ViewBindings.findChildViewById(rootView, id);
      if (perCodeText == null) {
        break missingId;
      }

      id = R.id.tv_tc_protocol;
      TextView tcProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (tcProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_telecom_agreement;
      TextView telecomAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (telecomAgreementText == null) {
        break missingId;
      }

      id = R.id.umcsdk_login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The root reaches the binding by cast; a root that is not a LinearLayout throws
      // ClassCastException only after all thirteen lookups succeed.
      return new JysdkActivityOnekeyLoginBinding((LinearLayout) rootView, loginButtonLayout,
          checkBox, authorityFinishText, identifyText, logImage, titleLayout, titleNameText,
          titleReturnButton, loadingBar, perCodeText, tcProtocolText, telecomAgreementText,
          loginText);
    }
    // getResourceName turns whichever id caused the break into package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
