/*
 * Wires the fragment's layout views into its fields and sends clicks on the city label, search
 * input, reload label and message frame to the fragment's single onViewClicked handler. The
 * constructor looks up every view in the given source view at bind time. unbind later nulls those
 * same fields and detaches the four click listeners, so both must be kept in step when a view is
 * added or removed. Calling unbind a second time fails instead of silently running again.
 */
package com.misaza.app.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;
import com.misaza.app.widget.SideIndexBar;

public class ChooseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null; that null is how a second unbind call
   * is detected.
   */
  private ChooseFragment target;

  /**
   * Kept only so unbind can remove the click listener; the four View fields match the four views
   * that get listeners.
   */
  private View tvChooseCityView;

  private View tvSearchInputView;

  private View tvReloadView;

  private View flMessageView;

  @UiThread
  public ChooseFragment_ViewBinding(final ChooseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source layout or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    tvChooseCityView = view;
    // The debouncing listener filters out repeated taps in quick succession; all four clickable
    // views forward to the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_input, "field 'tvSearchInput' and method 'onViewClicked'");
    target.tvSearchInput = Utils.castView(view, R.id.tv_search_input, "field 'tvSearchInput'", TextView.class);
    tvSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_choose_title_bar, "field 'llChooseTitleBar'", LinearLayout.class);
    target.rvChooseBrand = Utils.findRequiredViewAsType(source, R.id.rv_choose_brand, "field 'rvChooseBrand'", RecyclerView.class);
    target.rvSecondList = Utils.findRequiredViewAsType(source, R.id.rv_second_list, "field 'rvSecondList'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'sideIndexBar'", SideIndexBar.class);
    // Bound as a plain View with no cast, so any view type works for this id.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.llChooseEmpty = Utils.findRequiredViewAsType(source, R.id.ll_choose_empty, "field 'llChooseEmpty'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvChooseLetter = Utils.findRequiredViewAsType(source, R.id.tv_choose_letter, "field 'tvChooseLetter'", TextView.class);
    // The message frame is bound only for its click and the fragment gets no field for it, yet a
    // reference is still saved so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    flMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.tvChooseCity = null;
    target.tvSearchInput = null;
    target.llChooseTitleBar = null;
    target.rvChooseBrand = null;
    target.rvSecondList = null;
    target.sideIndexBar = null;
    target.loadingProgress = null;
    target.llNoNet = null;
    target.tvReload = null;
    target.tvMsgCount = null;
    target.llChooseEmpty = null;
    target.ivLoading = null;
    target.tvChooseLetter = null;

    // Removing the listeners stops the anonymous handlers from keeping the fragment reachable
    // through these views after unbind.
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
    tvSearchInputView.setOnClickListener(null);
    tvSearchInputView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    flMessageView.setOnClickListener(null);
    flMessageView = null;
  }
}
