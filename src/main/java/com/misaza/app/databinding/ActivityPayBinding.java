/*
 * Binds the payment screen's layout: a WeChat and an Alipay channel, each with a row layout, icon
 * and CheckBox, a divider between them, a CardView, and further image and text views. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves all twelve children by ID in a
 * fixed order before building the binding. Either every field is set or bind throws, so callers
 * can use the public fields without null checks.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 支付界面
 */
public final class ActivityPayBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The binding only holds the two channel CheckBoxes; it sets no listeners or checked state, so
   * choosing between channels is left to the caller.
   */
  @androidx.annotation.NonNull
  public final android.widget.CheckBox wechatCheckBox;

  @androidx.annotation.NonNull
  public final android.widget.CheckBox alipayCheckBox;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout wechatLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout alipayLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView extraImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView wechatIcon;

  @androidx.annotation.NonNull
  public final android.widget.ImageView alipayIcon;

  /**
   * channelDivider is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View channelDivider;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView dataCard;

  @androidx.annotation.NonNull
  public final android.widget.TextView extraText1;

  @androidx.annotation.NonNull
  public final android.widget.TextView extraText2;

  @androidx.annotation.NonNull
  public final android.widget.TextView extraText3;

  private ActivityPayBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.CheckBox wechatCheckBox,
      @androidx.annotation.NonNull android.widget.CheckBox alipayCheckBox,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout wechatLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout alipayLayout,
      @androidx.annotation.NonNull android.widget.ImageView extraImage,
      @androidx.annotation.NonNull android.widget.ImageView wechatIcon,
      @androidx.annotation.NonNull android.widget.ImageView alipayIcon,
      @androidx.annotation.NonNull android.view.View channelDivider,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView dataCard,
      @androidx.annotation.NonNull android.widget.TextView extraText1,
      @androidx.annotation.NonNull android.widget.TextView extraText2,
      @androidx.annotation.NonNull android.widget.TextView extraText3
  ) {
    this.rootView = rootView;
    this.wechatCheckBox = wechatCheckBox;
    this.alipayCheckBox = alipayCheckBox;
    this.wechatLayout = wechatLayout;
    this.alipayLayout = alipayLayout;
    this.extraImage = extraImage;
    this.wechatIcon = wechatIcon;
    this.alipayIcon = alipayIcon;
    this.channelDivider = channelDivider;
    this.dataCard = dataCard;
    this.extraText1 = extraText1;
    this.extraText2 = extraText2;
    this.extraText3 = extraText3;
  }

  @androidx.annotation.NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityPayBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPayBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the layout's ConstraintLayout,
    // which bind casts. When attachToParent is true, parent must be non-null, since addView is
    // then called on it.
    android.view.View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPayBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order and id is overwritten just before each one, so a break
      // leaves id at the first missing view. A tree lacking both cl_pay_channel_wechat and
      // line_pay_channel is reported as missing cl_pay_channel_wechat, and the later lookups never
      // run.
      id = R.id.cb_pay_channel_wechat;
      android.widget.CheckBox wechatCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_pay_channel_zhifubao;
      android.widget.CheckBox alipayCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alipayCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_pay_channel_wechat;
      androidx.constraintlayout.widget.ConstraintLayout wechatLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.cl_pay_channel_zhifubao;
      androidx.constraintlayout.widget.ConstraintLayout alipayLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      // This ID is given as a literal integer rather than an R.id constant; the error path still
      // reports it by name through getResourceName.
      id = 2131362736;
      android.widget.ImageView extraImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel_wechat;
      android.widget.ImageView wechatIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel_zhifubao;
      android.widget.ImageView alipayIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.line_pay_channel;
      android.view.View channelDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (channelDivider == null) {
        break missingId;
      }

      id = R.id.mcv_pay_data_part;
      androidx.cardview.widget.CardView dataCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dataCard == null) {
        break missingId;
      }

      // The three text views also use literal IDs and are looked up one after another. If the
      // second is absent, id holds its literal when the block is left.
      id = 2131364200;
      android.widget.TextView extraText1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraText1 == null) {
        break missingId;
      }

      id = 2131364205;
      android.widget.TextView extraText2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraText2 == null) {
        break missingId;
      }

      id = 2131364206;
      android.widget.TextView extraText3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraText3 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityPayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          wechatCheckBox, alipayCheckBox, wechatLayout, alipayLayout, extraImage, wechatIcon,
          alipayIcon, channelDivider, dataCard, extraText1, extraText2, extraText3);
    }
    // getResourceName turns the integer into the resource's full name for the message. The
    // NullPointerException marks a layout that does not contain every view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
