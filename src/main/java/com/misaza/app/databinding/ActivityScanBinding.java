/*
 * Binds the scan screen: a LinearLayout root containing a capture container, a crop view, top and
 * bottom mask images, a SurfaceView for the preview, a scan-line image and a close button. bind
 * looks up all seven children by ID, stopping at the first one that is absent, and only then
 * builds the binding. The inflate overloads inflate the layout and go through bind.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 扫码界面
 */
public final class ActivityScanBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * captureContainer and cropView are both RelativeLayouts. The type of each field must match the
   * view declared under its ID, or the assignment in bind fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout captureContainer;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout cropView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView bottomMask;

  @androidx.annotation.NonNull
  public final android.widget.ImageView topMask;

  /**
   * previewSurface is a SurfaceView, so drawing onto it goes through its SurfaceHolder rather than
   * ordinary view drawing.
   */
  @androidx.annotation.NonNull
  public final android.view.SurfaceView previewSurface;

  @androidx.annotation.NonNull
  public final android.widget.ImageView scanLine;

  @androidx.annotation.NonNull
  public final android.widget.ImageView closeButton;

  private ActivityScanBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout captureContainer,
      @androidx.annotation.NonNull android.widget.RelativeLayout cropView,
      @androidx.annotation.NonNull android.widget.ImageView bottomMask,
      @androidx.annotation.NonNull android.widget.ImageView topMask,
      @androidx.annotation.NonNull android.view.SurfaceView previewSurface,
      @androidx.annotation.NonNull android.widget.ImageView scanLine,
      @androidx.annotation.NonNull android.widget.ImageView closeButton
  ) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.cropView = cropView;
    this.bottomMask = bottomMask;
    this.topMask = topMask;
    this.previewSurface = previewSurface;
    this.scanLine = scanLine;
    this.closeButton = closeButton;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityScanBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityScanBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its LinearLayout root, not parent.
    // A true attachToParent then needs a non-null parent for addView.
    android.view.View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityScanBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id holds each ID just before its lookup, so after a break it names the first missing
      // child. A layout without capture_mask_top, but with the two earlier views, fails naming
      // capture_mask_top, and the later lookups never run.
      id = R.id.capture_container;
      android.widget.RelativeLayout captureContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      android.widget.RelativeLayout cropView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      android.widget.ImageView bottomMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      android.widget.ImageView topMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      android.view.SurfaceView previewSurface = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previewSurface == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      android.widget.ImageView scanLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      android.widget.ImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new ActivityScanBinding((android.widget.LinearLayout) rootView, captureContainer,
          cropView, bottomMask, topMask, previewSurface, scanLine, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
