/*
 * Binds loading_layout, a LinearLayout root holding one loading image. bind looks up only
 * loading_image and reuses the root as loadingContainer, so getRoot and loadingContainer return
 * the same view.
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

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * bind passes the same LinearLayout as both rootView and loadingContainer.
   */
  private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingImage,
      @NonNull LinearLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only ID checked. If it is missing, break reaches the throw with id still set to
      // loading_image.
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing image is reported before a wrong root
      // type would be.
      LinearLayout loadingContainer = (LinearLayout) rootView;

      return new LoadingLayoutBinding((LinearLayout) rootView, loadingImage, loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
