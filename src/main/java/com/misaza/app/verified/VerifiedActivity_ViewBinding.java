/*
 * Looks up every view the verification screen uses in the given view tree, stores each one in a
 * package-visible field of VerifiedActivity, and routes clicks on eight of them to the activity's
 * single onViewClicked(View) method, which receives the tapped view to tell them apart. Two colour
 * resources are also resolved once here and copied into the activity. The clickable views are kept
 * in this object so that unbind can detach their listeners later. unbind may run only once per
 * binding, after which the activity's view fields are all null.
 */
package com.misaza.app.verified;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to detect a second call.
   */
  private VerifiedActivity target;

  /**
   * Each of these eight fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener; the activity's own field for the same view is nulled separately.
   */
  private View viewCertifiedBack;

  private View viewSkip;

  private View viewNameClear;

  private View viewIdCardClear;

  private View viewBankCardClear;

  private View viewBankBelong;

  private View viewGetVerificationCode;

  private View viewCertifiedSubmit;

  /**
   * Binds against the activity's decor view, so the whole window hierarchy is searched for the
   * ids; it must run after the content view is set, or the required lookups fail.
   */
  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has another type, and the quoted
   * description names the field in the message, so a layout missing any of these ids makes binding
   * fail rather than leave a null field.
   */
  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_certified_back, "field 'ivCertifiedBack' and method 'onViewClicked'");
    target.ivCertifiedBack = Utils.castView(view, R.id.iv_certified_back, "field 'ivCertifiedBack'", ImageView.class);
    viewCertifiedBack = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, since all eight listeners share one handler on the
        // activity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener get no stored copy here, because unbind only has to null the
    // activity's field for them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_name_clear, "field 'ivNameClear' and method 'onViewClicked'");
    target.ivNameClear = Utils.castView(view, R.id.iv_name_clear, "field 'ivNameClear'", ImageView.class);
    viewNameClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_clar, "field 'ivIdCardClar' and method 'onViewClicked'");
    target.ivIdCardClar = Utils.castView(view, R.id.iv_id_card_clar, "field 'ivIdCardClar'", ImageView.class);
    viewIdCardClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_card_clear, "field 'ivBankCardClear' and method 'onViewClicked'");
    target.ivBankCardClear = Utils.castView(view, R.id.iv_bank_card_clear, "field 'ivBankCardClear'", ImageView.class);
    viewBankCardClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_belong, "field 'llBankBelong' and method 'onViewClicked'");
    target.llBankBelong = Utils.castView(view, R.id.ll_bank_belong, "field 'llBankBelong'", LinearLayout.class);
    viewBankBelong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneNo = Utils.findRequiredViewAsType(source, R.id.ll_phone_no, "field 'llPhoneNo'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_certified_submit, "field 'tvCertifiedSubmit' and method 'onViewClicked'");
    target.tvCertifiedSubmit = Utils.castView(view, R.id.tv_certified_submit, "field 'tvCertifiedSubmit'", TextView.class);
    viewCertifiedSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups are required like the rest; a missing loading view fails the whole
    // bind.
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", LinearLayout.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);

    // Colours are resolved from the source view's context once, at bind time, so the activity
    // holds fixed int values that unbind leaves in place.
    Context context = source.getContext();
    target.grayB5 = ContextCompat.getColor(context, R.color.gray_b5);
    target.orangeColor = ContextCompat.getColor(context, R.color.orange_ff8125);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before anything else, so a second unbind throws instead of
    // nulling fields again.
    VerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.ivCertifiedBack = null;
    target.tvSkip = null;
    target.etName = null;
    target.ivNameClear = null;
    target.etIdCard = null;
    target.ivIdCardClar = null;
    target.etBankCard = null;
    target.ivBankCardClear = null;
    target.llBankBelong = null;
    target.llPhoneNo = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.llVerifyCode = null;
    target.tvCertifiedSubmit = null;
    target.loadingProgress = null;
    target.etPhoneNo = null;
    target.ivLoading = null;

    // Each anonymous listener captures the activity, so removing it from the stored view drops
    // that reference; the stored view field is then cleared as well.
    viewCertifiedBack.setOnClickListener(null);
    viewCertifiedBack = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewNameClear.setOnClickListener(null);
    viewNameClear = null;
    viewIdCardClear.setOnClickListener(null);
    viewIdCardClear = null;
    viewBankCardClear.setOnClickListener(null);
    viewBankCardClear = null;
    viewBankBelong.setOnClickListener(null);
    viewBankBelong = null;
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewCertifiedSubmit.setOnClickListener(null);
    viewCertifiedSubmit = null;
  }
}
