/*
 * Assigns AutoShowListActivity's annotated view fields from a root view, reads its two color
 * fields, and routes clicks on four views to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls every view
 * field, detaches the four listeners and throws if called a second time. The four clickable views
 * are kept in fields so unbind can reach them.
 */
package com.misaza.app.festival;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

public class AutoShowListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings were already cleared.
   */
  private AutoShowListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the next three
   * fields.
   */
  private View cityView;

  private View backView;

  private View styleView;

  private View signUpView;

  @UiThread
  public AutoShowListActivity_ViewBinding(AutoShowListActivity target) {
    // Searching from the decor view covers the whole window, so this must run after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoShowListActivity_ViewBinding(final AutoShowListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvAutoShowCount = Utils.findRequiredViewAsType(source, R.id.tv_auto_show_count, "field 'tvAutoShowCount'", TextView.class);
    target.etTelNo = Utils.findRequiredViewAsType(source, R.id.et_tel_no, "field 'etTelNo'", EditText.class);
    target.tvAutoShowProtocol = Utils.findRequiredViewAsType(source, R.id.tv_auto_show_protocol, "field 'tvAutoShowProtocol'", TextView.class);
    target.rvAutoShowList = Utils.findRequiredViewAsType(source, R.id.rv_auto_show_list, "field 'rvAutoShowList'", RecyclerView.class);
    target.srlAutoShowList = Utils.findRequiredViewAsType(source, R.id.srl_auto_show_list, "field 'srlAutoShowList'", SmartRefreshLayout.class);
    target.rvBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_brand_container, "field 'rvBrandContainer'", RecyclerView.class);
    target.rvSecondBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_second_brand_container, "field 'rvSecondBrandContainer'", RecyclerView.class);
    target.rvCarContainer = Utils.findRequiredViewAsType(source, R.id.rv_car_container, "field 'rvCarContainer'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    // This view is both a bound field and a click source, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_auto_show_city, "field 'llAutoShowCity' and method 'onViewClicked'");
    target.llAutoShowCity = Utils.castView(view, R.id.ll_auto_show_city, "field 'llAutoShowCity'", LinearLayout.class);
    cityView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectedCity = Utils.findRequiredViewAsType(source, R.id.tv_selected_city, "field 'tvSelectedCity'", TextView.class);
    target.tvAutoShowStyle = Utils.findRequiredViewAsType(source, R.id.tv_auto_show_style, "field 'tvAutoShowStyle'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.ll_auto_show_loading, "field 'loadingProgress'", LinearLayout.class);
    target.rlAutoShowImg = Utils.findRequiredViewAsType(source, R.id.rl_auto_show_img, "field 'rlAutoShowImg'", RelativeLayout.class);
    // The back button is bound only for its click and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_style, "method 'onViewClicked'");
    styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    // Colors are resolved once at bind time from the source view's context.
    target.gray333 = ContextCompat.getColor(context, R.color.black_333);
    target.orange = ContextCompat.getColor(context, R.color.orange_ffbd8c);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoShowListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.tvAutoShowCount = null;
    target.etTelNo = null;
    target.tvAutoShowProtocol = null;
    target.rvAutoShowList = null;
    target.srlAutoShowList = null;
    target.rvBrandContainer = null;
    target.rvSecondBrandContainer = null;
    target.rvCarContainer = null;
    target.llEmpty = null;
    target.llAutoShowCity = null;
    target.tvSelectedCity = null;
    target.tvAutoShowStyle = null;
    target.loadingProgress = null;
    target.rlAutoShowImg = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through the anonymous listeners.
    cityView.setOnClickListener(null);
    cityView = null;
    backView.setOnClickListener(null);
    backView = null;
    styleView.setOnClickListener(null);
    styleView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
