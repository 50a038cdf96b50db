/*
 * Connects an ImagePreviewActivity's layout to its five view fields and sends clicks on the close
 * and download views to the activity's onViewClicked. Lookups in the constructor throw if an id is
 * missing or the view has another type. unbind clears the fields and both listeners and can run
 * once only.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled on unbind so that a second call can be detected.
   */
  private ImagePreviewActivity target;

  /**
   * The two clickable views are kept untyped so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivPreviewCloseView;

  private View tvPreviewDownloadView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // The decor view is a usable root only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the handler, since this id is required for each.
    view = Utils.findRequiredView(source, R.id.iv_preview_close, "field 'ivPreviewClose' and method 'onViewClicked'");
    target.ivPreviewClose = Utils.castView(view, R.id.iv_preview_close, "field 'ivPreviewClose'", ImageView.class);
    ivPreviewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPreviewIndex = Utils.findRequiredViewAsType(source, R.id.tv_preview_index, "field 'tvPreviewIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview_download, "field 'tvPreviewDownload' and method 'onViewClicked'");
    // The layout view must really be an ImageView. castView throws if its type differs.
    target.tvPreviewDownload = Utils.castView(view, R.id.tv_preview_download, "field 'tvPreviewDownload'", ImageView.class);
    tvPreviewDownloadView = view;
    // Debouncing drops clicks that come too close together, so one quick double tap starts a
    // single download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPreviewTop = Utils.findRequiredViewAsType(source, R.id.rl_preview_top, "field 'rlPreviewTop'", RelativeLayout.class);
    target.vpPreviewContainer = Utils.findRequiredViewAsType(source, R.id.vp_preview_container, "field 'vpPreviewContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreviewClose = null;
    target.tvPreviewIndex = null;
    target.tvPreviewDownload = null;
    target.rlPreviewTop = null;
    target.vpPreviewContainer = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    ivPreviewCloseView.setOnClickListener(null);
    ivPreviewCloseView = null;
    tvPreviewDownloadView.setOnClickListener(null);
    tvPreviewDownloadView = null;
  }
}
