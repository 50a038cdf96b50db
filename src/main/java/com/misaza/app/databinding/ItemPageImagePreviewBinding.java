/*
 * Wraps the item_page_image_preview layout, whose root is itself a PhotoView, so bind only casts
 * the root and no child can be missing. inflate builds the tree and delegates to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.misaza.app.R;

import java.util.Objects;

/**
 * ItemPageImagePreviewBinding:item_page_image_preview.xml
 */
public final class ItemPageImagePreviewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final PhotoView photoView;

  private ItemPageImagePreviewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_page_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageImagePreviewBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException labelled rootView.
    Objects.requireNonNull(rootView, "rootView");
    PhotoView photoView = (PhotoView) rootView;

    // A root that is not a PhotoView throws ClassCastException at this cast.
    return new ItemPageImagePreviewBinding((PhotoView) rootView, photoView);
  }
}
