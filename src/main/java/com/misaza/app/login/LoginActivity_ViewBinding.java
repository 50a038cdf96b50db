/*
 * Wires LoginActivity to its layout. It finds each view by id under a source view, casts it into
 * the matching activity field, and gives six clickable views a debouncing listener that forwards
 * to onViewClicked. Colours and tab titles are read from resources into the activity's fields in
 * the same pass. unbind undoes this: it drops the target, nulls every view field and removes the
 * listeners. A second call to unbind throws IllegalStateException.
 */
package com.misaza.app.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View avatarClickView;
  private View protocolClickView;
  private View wechatClickView;
  private View getCodeClickView;
  private View backClickView;
  private View loginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a given source view, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Clickable views are first found without a type, so the same reference serves as the cast
    // field and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    view = Utils.findRequiredView(source, R.id.tv_get_identify_code, "field 'tvGetIdentifyCode' and method 'onViewClicked'");
    target.tvGetIdentifyCode = Utils.castView(view, R.id.tv_get_identify_code, "field 'tvGetIdentifyCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCellPhone = Utils.findRequiredViewAsType(source, R.id.et_cell_phone, "field 'etCellPhone'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // tv_login has no field, only the click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colours are resolved through ContextCompat with the source's context, and strings through
    // its Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.grayB5 = ContextCompat.getColor(context, R.color.gray_7c);
    target.indicatorColor = ContextCompat.getColor(context, R.color.orange_ff8125);
    target.tabTextColorNormal = ContextCompat.getColor(context, R.color.gray_666);
    target.tabTextColorSelected = ContextCompat.getColor(context, R.color.black_333);
    target.white = ContextCompat.getColor(context, R.color.white_misaza);
    target.orangeColor = ContextCompat.getColor(context, R.color.red_ff3838);
    target.dynamicTabTitle = res.getString(R.string.tab_title_dynamic);
    target.accountTabTitle = res.getString(R.string.tab_title_account);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Stops a second unbind; target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLogin = null;
    target.ivClose = null;
    target.ivAvatar = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.llWechat = null;
    target.loadingProgress = null;
    target.tvGetIdentifyCode = null;
    target.etCellPhone = null;
    target.etIdentifyCode = null;
    target.ivBack = null;
    target.ivLoading = null;

    // Removing the listeners means the views no longer hold handler objects that refer to the old
    // target.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
