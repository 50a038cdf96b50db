/*
 * Wires MyTicketsActivity to its layout. The constructor finds each required view by id, casts it
 * into the matching activity field, and installs debouncing click listeners on the four clickable
 * views. Those listeners route to the activity's onViewClicked overloads, and the two colors are
 * resolved from resources. The clickable views are also kept in fields here, so unbind can detach
 * their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.misaza.app.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.misaza.app.R;

/**
 * target is non-null from construction until unbind, and unbind uses that to detect a second call.
 */
public class MyTicketsActivity_ViewBinding implements Unbinder {
    private MyTicketsActivity target;

    /**
     * One reference for each view that gets a click listener. ll_choose_style and tv_sign_up have
     * no activity field, so these are the only handles unbind has for them.
     */
    private View ivBackView;
    private View llAutoShowCityView;
    private View chooseStyleView;
    private View signUpView;
    @UiThread
    public MyTicketsActivity_ViewBinding(MyTicketsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTicketsActivity_ViewBinding(final MyTicketsActivity target, View view) {
        this.target = target;
        View view1;
        // iv_back is both a field and a click target, so the same view is looked up once and then
        // cast.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument overload runs first and the View overload second, so one tap
                // reaches both handlers.
                target.onViewClicked();
                target.onViewClicked(p0);

            }
        });
        target.rvTickets = Utils.findRequiredViewAsType(view, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.loadingProgress = Utils.findRequiredView(view, R.id.loading_progress, "field 'loadingProgress'");
        target.rlTicketsTitle = Utils.findRequiredViewAsType(view, R.id.rl_tickets_title, "field 'rlTicketsTitle'", RelativeLayout.class);
        target.etTelNo = Utils.findRequiredViewAsType(view, R.id.et_tel_no, "field 'etTelNo'", EditText.class);
        target.tvAutoShowProtocol = Utils.findRequiredViewAsType(view, R.id.tv_auto_show_protocol, "field 'tvAutoShowProtocol'", TextView.class);
        target.drawerLayoutTickets = Utils.findRequiredViewAsType(view, R.id.drawer_layout_tickets, "field 'drawerLayoutTickets'", DrawerLayout.class);
        target.rvBrandContainer = Utils.findRequiredViewAsType(view, R.id.rv_brand_container, "field 'rvBrandContainer'", RecyclerView.class);
        target.rvSecondBrandContainer = Utils.findRequiredViewAsType(view, R.id.rv_second_brand_container, "field 'rvSecondBrandContainer'", RecyclerView.class);
        target.rvCarContainer = Utils.findRequiredViewAsType(view, R.id.rv_car_container, "field 'rvCarContainer'", RecyclerView.class);
        target.llEmptyInTickets = Utils.findRequiredViewAsType(view, R.id.ll_empty_in_tickets, "field 'llEmptyInTickets'", LinearLayout.class);
        view1 = Utils.findRequiredView(view, R.id.ll_auto_show_city, "field 'llAutoShowCity' and method 'onViewClicked'");
        target.llAutoShowCity = Utils.castView(view1, R.id.ll_auto_show_city, "field 'llAutoShowCity'", LinearLayout.class);
        llAutoShowCityView = view1;
        // Every listener is a DebouncingOnClickListener, which drops rapid repeated taps before
        // passing the click to doClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectedCity = Utils.findRequiredViewAsType(view, R.id.tv_selected_city, "field 'tvSelectedCity'", TextView.class);
        target.tvAutoShowStyle = Utils.findRequiredViewAsType(view, R.id.tv_auto_show_style, "field 'tvAutoShowStyle'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.ll_choose_style, "method 'onViewClicked'");
        chooseStyleView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.tv_sign_up, "method 'onViewClicked'");
        signUpView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The colors are resolved at bind time, so gray333 and orange hold plain ints that are
        // ready when onCreate's later code uses them.
        Context context = view.getContext();
        target.gray333 = ContextCompat.getColor(context, R.color.black_333);
        target.orange = ContextCompat.getColor(context, R.color.orange_ffbd8c);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTicketsActivity target = this.target;
        // Throws on a second call, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvTickets = null;
        target.llEmpty = null;
        target.loadingProgress = null;
        target.rlTicketsTitle = null;
        target.etTelNo = null;
        target.tvAutoShowProtocol = null;
        target.drawerLayoutTickets = null;
        target.rvBrandContainer = null;
        target.rvSecondBrandContainer = null;
        target.rvCarContainer = null;
        target.llEmptyInTickets = null;
        target.llAutoShowCity = null;
        target.tvSelectedCity = null;
        target.tvAutoShowStyle = null;

        // The listeners capture target, so detaching them drops the views' last path back to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llAutoShowCityView.setOnClickListener(null);
        llAutoShowCityView = null;
        chooseStyleView.setOnClickListener(null);
        chooseStyleView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;
    }
}
