/*
 * Connects CarModelDetailActivity's layout to its fields and click handler: the constructor looks
 * up each view by id in the source view, casts it to the field's type and stores it on the
 * activity. Every clickable view gets a DebouncingOnClickListener that forwards to onViewClicked,
 * and that view is also kept in a field of this binder. unbind clears the activity's view fields,
 * removes the listeners from the kept views and can run only once, because a second call finds
 * target already null and throws.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public class CarModelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks this binder as already unbound.
     */
    private CarModelDetailActivity target;

    /**
     * Each of these seven fields holds a view that has a click listener, so unbind can remove that
     * listener later.
     */
    private View viewConfigurationCarBack;

    private View viewConfigurationCarPk;

    private View viewCarModelDealPrice;

    private View viewCarModelCity;

    private View viewCarModelDownNotify;

    private View viewCalculator;

    private View viewShare;

    @UiThread
    public CarModelDetailActivity_ViewBinding(CarModelDetailActivity target) {
        // Without an explicit source, lookups search the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarModelDetailActivity_ViewBinding(final CarModelDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method to blame if the id is missing from the
        // layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_configuration_car_back, "field 'ivConfigurationCarBack' and method 'onViewClicked'");
        target.ivConfigurationCarBack = (ImageView) Utils.castView(view, R.id.iv_configuration_car_back, "field 'ivConfigurationCarBack'", ImageView.class);
        viewConfigurationCarBack = view;
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // being handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast; no listener is added and no
        // extra reference is kept.
        target.tvConfigurationCarTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_configuration_car_title, "field 'tvConfigurationCarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_configuration_car_pk, "field 'ivConfigurationCarPk' and method 'onViewClicked'");
        target.ivConfigurationCarPk = (TextView) Utils.castView(view, R.id.tv_configuration_car_pk, "field 'ivConfigurationCarPk'", TextView.class);
        viewConfigurationCarPk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivConfigurationCarPic = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_configuration_car_pic, "field 'ivConfigurationCarPic'", ImageView.class);
        target.tvConfigurationCarName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_configuration_car_name, "field 'tvConfigurationCarName'", TextView.class);
        target.tvCarPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvConfigurationCarPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_configuration_car_price, "field 'tvConfigurationCarPrice'", TextView.class);
        target.vpConfigurationContent = (ViewPager) Utils.findRequiredViewAsType(source, R.id.vp_configuration_content, "field 'vpConfigurationContent'", ViewPager.class);
        target.tabLayoutCarModel = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tabLayout_car_model, "field 'tabLayoutCarModel'", TabLayout.class);
        target.llRoot = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        target.tvPkCount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_model_pk_count, "field 'tvPkCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_car_model_deal_price, "field 'tvCarModelDealPrice' and method 'onViewClicked'");
        target.tvCarModelDealPrice = (TextView) Utils.castView(view, R.id.tv_car_model_deal_price, "field 'tvCarModelDealPrice'", TextView.class);
        viewCarModelDealPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_model_city, "field 'tvCarModelCity' and method 'onViewClicked'");
        target.tvCarModelCity = (TextView) Utils.castView(view, R.id.tv_car_model_city, "field 'tvCarModelCity'", TextView.class);
        viewCarModelCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCarModelDealPrice = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_car_model_deal_price, "field 'llCarModelDealPrice'", LinearLayout.class);
        // This id is bound only to the click method, so only the listener view is kept and no
        // activity field is set.
        view = Utils.findRequiredView(source, R.id.tv_car_model_down_notify, "method 'onViewClicked'");
        viewCarModelDownNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_calculator, "method 'onViewClicked'");
        viewCalculator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share icon is also method-only; onViewClicked opens the share popup from it.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binder stops referring to the activity even
        // if a later step throws.
        this.target = null;

        // Every @BindView field is reset, including the ones set from clickable views.
        target.ivConfigurationCarBack = null;
        target.tvConfigurationCarTitle = null;
        target.ivConfigurationCarPk = null;
        target.ivConfigurationCarPic = null;
        target.tvConfigurationCarName = null;
        target.tvCarPrice = null;
        target.tvConfigurationCarPrice = null;
        target.vpConfigurationContent = null;
        target.tabLayoutCarModel = null;
        target.llRoot = null;
        target.tvPkCount = null;
        target.tvCarModelDealPrice = null;
        target.tvCarModelCity = null;
        target.llCarModelDealPrice = null;

        // Removing each listener stops the views from reaching the activity through onViewClicked
        // after unbinding.
        viewConfigurationCarBack.setOnClickListener(null);
        viewConfigurationCarBack = null;
        viewConfigurationCarPk.setOnClickListener(null);
        viewConfigurationCarPk = null;
        viewCarModelDealPrice.setOnClickListener(null);
        viewCarModelDealPrice = null;
        viewCarModelCity.setOnClickListener(null);
        viewCarModelCity = null;
        viewCarModelDownNotify.setOnClickListener(null);
        viewCarModelDownNotify = null;
        viewCalculator.setOnClickListener(null);
        viewCalculator = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
