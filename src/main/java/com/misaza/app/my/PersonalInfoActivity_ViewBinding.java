/*
 * Connects PersonalInfoActivity to its layout: it looks up each annotated view by id, stores it in
 * the matching activity field, and routes the six clickable rows through debounced listeners to
 * onViewClicked. The constructor does all binding in one pass, and unbind reverses it by nulling
 * the fields and detaching the listeners.
 */
package com.misaza.app.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * The target and the six clicked views are kept so unbind can clear the activity's fields and
     * remove each listener.
     */
    private PersonalInfoActivity target;

    private View viewLlUserName;
    private View viewIvBack;
    private View viewLlUserBirthday;
    private View viewLlUserGender;
    private View viewLlMarriage;
    private View viewLlCity;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // With no explicit root, the activity's decor view is searched, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is missing from the
        // layout, so a renamed or removed view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives right after another on any
        // debounced view, so a double tap cannot open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only display data are looked up and type-checked in one step and get no
        // listener.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.llUserAvatar = Utils.findRequiredViewAsType(source, R.id.ll_user_avatar, "field 'llUserAvatar'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
        target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
        viewLlUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvUserGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_gender, "field 'llUserGender' and method 'onViewClicked'");
        target.llUserGender = Utils.castView(view, R.id.ll_user_gender, "field 'llUserGender'", LinearLayout.class);
        viewLlUserGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_birthday, "field 'llUserBirthday' and method 'onViewClicked'");
        target.llUserBirthday = Utils.castView(view, R.id.ll_user_birthday, "field 'llUserBirthday'", LinearLayout.class);
        viewLlUserBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_marriage, "field 'llMarriage' and method 'onViewClicked'");
        target.llMarriage = Utils.castView(view, R.id.ll_marriage, "field 'llMarriage'", LinearLayout.class);
        viewLlMarriage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        viewLlCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", LinearLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind fails here instead of touching cleared fields; target is nulled first so
        // this check holds on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivUserAvatar = null;
        target.llUserAvatar = null;
        target.tvUserName = null;
        target.llUserName = null;
        target.tvUserGender = null;
        target.llUserGender = null;
        target.tvUserBirthday = null;
        target.llUserBirthday = null;
        target.tvMarriage = null;
        target.llMarriage = null;
        target.tvCity = null;
        target.llCity = null;
        target.loadingProgress = null;
        target.ivLoading = null;

        // Removing the listeners drops the views' references back to the activity held by the
        // anonymous listener objects.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlUserName.setOnClickListener(null);
        viewLlUserName = null;
        viewLlUserGender.setOnClickListener(null);
        viewLlUserGender = null;
        viewLlUserBirthday.setOnClickListener(null);
        viewLlUserBirthday = null;
        viewLlMarriage.setOnClickListener(null);
        viewLlMarriage = null;
        viewLlCity.setOnClickListener(null);
        viewLlCity = null;
    }
}
