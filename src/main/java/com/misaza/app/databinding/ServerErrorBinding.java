/*
 * Binds the server_error layout, a LinearLayout root holding a single refresh text. inflate
 * creates the tree and passes it to bind, which exposes the root both through getRoot and as
 * container, and throws if the text is missing.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ServerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView refreshText;

  private ServerErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.container = container;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so the binding always wraps the layout root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With the container taken from the root, tv_error_refresh is the only view that can be
    // reported missing.
    missingId: {
      // A non-LinearLayout root throws ClassCastException here, before the text lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_error_refresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      return new ServerErrorBinding((LinearLayout) rootView, container, refreshText);
    }
    // id can only be R.id.tv_error_refresh here, so that resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
