/*
 * Binds the jysdk_acitvity_webview layout, a LinearLayout root that holds a WebView and a title
 * bar. The title bar is a RelativeLayout with a name TextView and a return Button. Both inflate
 * overloads inflate the layout and pass its root to bind, which finds the four children by id in a
 * fixed order. A binding is returned only when all four are present; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class JysdkAcitvityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * The title bar container; titleNameText and titleReturnButton are found separately by their own
   * ids and are not read out of this field.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final Button titleReturnButton;

  private JysdkAcitvityWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleNameText,
      @NonNull Button titleReturnButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.titleLayout = titleLayout;
    this.titleNameText = titleNameText;
    this.titleReturnButton = titleReturnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JysdkAcitvityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JysdkAcitvityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind receives the LinearLayout and
    // not the parent. Attaching is done by addView below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.jysdk_acitvity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JysdkAcitvityWebviewBinding bind(@NonNull View rootView) {
    // The labelled block exits with the id of the first missing view.
    int id;
    missingId: {
      // The web view is searched first, so a layout missing both the web view and the title
      // reports only jy_webview.
      id = R.id.jy_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.jysdk_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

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

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      return new JysdkAcitvityWebviewBinding((LinearLayout) rootView, webView, titleLayout,
          titleNameText, titleReturnButton);
    }
    // id still holds the last id assigned before the break, so the message names the exact view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
