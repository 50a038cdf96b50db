/*
 * Connects a ConditionSelectCarActivity's layout to the activity: it fills nine view fields, sends
 * clicks on six views to the activity's single onViewClicked handler, and reads two color ints
 * from resources. The one-argument constructor uses the window's decor view as the root and hands
 * off to the two-argument constructor, which looks every view up under the given root. unbind
 * undoes this once: it nulls the activity's view fields, removes each click listener it set, and
 * drops its own references. A second call throws IllegalStateException.
 */
package com.misaza.app.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class ConditionSelectCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ConditionSelectCarActivity target;

  /**
   * Each of these *View fields keeps the untyped view that got a click listener, so unbind can
   * still remove the listener after the activity's own field has been cleared.
   */
  private View tvConditionPriceView;

  private View viewMaskView;

  private View tvConditionSortView;

  private View tvConditionBrandView;

  private View tvConditionMoreView;

  private View btnConditionResultBookView;

  @UiThread
  public ConditionSelectCarActivity_ViewBinding(ConditionSelectCarActivity target) {
    // The decor view is only a usable root once the activity's content view has been set. Before
    // that, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionSelectCarActivity_ViewBinding(final ConditionSelectCarActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under the root, and the description string goes
    // into that error. The same view is then cast to TextView for the activity field and also kept
    // untyped here.
    view = Utils.findRequiredView(source, R.id.tv_condition_price, "field 'tvConditionPrice' and method 'onViewClicked'");
    target.tvConditionPrice = Utils.castView(view, R.id.tv_condition_price, "field 'tvConditionPrice'", TextView.class);
    tvConditionPriceView = view;
    // DebouncingOnClickListener drops clicks that come too close together. Every click target
    // shares target.onViewClicked, so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCars = Utils.findRequiredViewAsType(source, R.id.rv_cars, "field 'rvCars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask' and method 'onViewClicked'");
    target.viewMask = view;
    viewMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPriceCondition = Utils.findRequiredViewAsType(source, R.id.ll_price_condition, "field 'llPriceCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_sort, "field 'tvConditionSort' and method 'onViewClicked'");
    target.tvConditionSort = Utils.castView(view, R.id.tv_condition_sort, "field 'tvConditionSort'", TextView.class);
    tvConditionSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_brand, "field 'tvConditionBrand' and method 'onViewClicked'");
    target.tvConditionBrand = Utils.castView(view, R.id.tv_condition_brand, "field 'tvConditionBrand'", TextView.class);
    tvConditionBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_more, "field 'tvConditionMore' and method 'onViewClicked'");
    target.tvConditionMore = Utils.castView(view, R.id.tv_condition_more, "field 'tvConditionMore'", TextView.class);
    tvConditionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSelectedConditionInResult = Utils.findRequiredViewAsType(source, R.id.rv_selected_condition_in_result, "field 'rvSelectedConditionInResult'", RecyclerView.class);
    // emptyView is assigned without a cast, so a view of any type with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.layout_condition_result_empty, "field 'emptyView'");
    // The book button gets a click handler but no activity field. btnConditionResultBookView is
    // the only reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.btn_condition_result_book, "method 'onViewClicked'");
    btnConditionResultBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both colors are resolved once, at bind time, from the root view's context. colorOrange takes
    // the red_main color resource.
    Context context = source.getContext();
    target.colorOrange = ContextCompat.getColor(context, R.color.red_main);
    target.colorBlack = ContextCompat.getColor(context, R.color.black_333);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionSelectCarActivity target = this.target;
    // Guard that makes unbind single-use. Clearing this.target right after marks the binding as
    // spent before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditionPrice = null;
    target.rvCars = null;
    target.viewMask = null;
    target.llPriceCondition = null;
    target.tvConditionSort = null;
    target.tvConditionBrand = null;
    target.tvConditionMore = null;
    target.rvSelectedConditionInResult = null;
    target.emptyView = null;

    // Listeners are detached through the saved views because the activity's typed fields were
    // nulled just above. The book button is covered here too, although the activity has no field
    // for it.
    tvConditionPriceView.setOnClickListener(null);
    tvConditionPriceView = null;
    viewMaskView.setOnClickListener(null);
    viewMaskView = null;
    tvConditionSortView.setOnClickListener(null);
    tvConditionSortView = null;
    tvConditionBrandView.setOnClickListener(null);
    tvConditionBrandView = null;
    tvConditionMoreView.setOnClickListener(null);
    tvConditionMoreView = null;
    btnConditionResultBookView.setOnClickListener(null);
    btnConditionResultBookView = null;
  }
}
