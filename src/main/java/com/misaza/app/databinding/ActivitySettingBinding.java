/*
 * Binds the settings layout, the largest here, to eighteen typed child views under a
 * RelativeLayout root. The eighteen are one ImageView, eleven LinearLayout rows, a ProgressBar,
 * two Switches and three TextViews. Callers go through an inflate overload or call bind on an
 * existing root. bind looks up the children one by one and returns an instance only when all are
 * present. The private constructor assigns every final field from its arguments, so a constructed
 * binding never holds a null view.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Eleven LinearLayout fields share this type, so the compiler cannot catch two of them being
   * swapped in the constructor call.
   */
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llAdSet;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llChooseCity;

  @NonNull
  public final LinearLayout llClearCaches;

  @NonNull
  public final LinearLayout llMsgSet;

  @NonNull
  public final LinearLayout llNetSet;

  @NonNull
  public final LinearLayout llPwdSet;

  @NonNull
  public final LinearLayout llSettingEntry;

  @NonNull
  public final LinearLayout llRecommendSet;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * switch1 and switch2 are android.widget.Switch instances, looked up like the other views.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView28;

  /**
   * Parameters are positional and must match the argument order in bind exactly. For example,
   * llSettingEntry comes before llRecommendSet in both places, and exchanging two LinearLayout
   * arguments would compile but point fields at the wrong rows.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountSecurity,
      @NonNull LinearLayout llAdSet, @NonNull LinearLayout llChangePhone,
      @NonNull LinearLayout llChooseCity, @NonNull LinearLayout llClearCaches,
      @NonNull LinearLayout llMsgSet, @NonNull LinearLayout llNetSet, @NonNull LinearLayout llPwdSet,
      @NonNull LinearLayout llSettingEntry,
      @NonNull LinearLayout llRecommendSet, @NonNull ProgressBar progressBar2,
      @NonNull Switch switch1, @NonNull Switch switch2, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llAboutUs = llAboutUs;
    this.llAccountSecurity = llAccountSecurity;
    this.llAdSet = llAdSet;
    this.llChangePhone = llChangePhone;
    this.llChooseCity = llChooseCity;
    this.llClearCaches = llClearCaches;
    this.llMsgSet = llMsgSet;
    this.llNetSet = llNetSet;
    this.llPwdSet = llPwdSet;
    this.llSettingEntry = llSettingEntry;
    this.llRecommendSet = llRecommendSet;
    this.progressBar2 = progressBar2;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout's own root rather than parent. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and ends in an exception.
    int id;
    // Eighteen lookups run in the written order and stop at the first miss, so only that id
    // appears in the message. For example, if textView24 and imageView are both missing, imageView
    // is reported because it is checked first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_security;
      LinearLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ll_ad_set;
      LinearLayout llAdSet = ViewBindings.findChildViewById(rootView, id);
      if (llAdSet == null) {
        break missingId;
      }

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.ll_choose_city;
      LinearLayout llChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCity == null) {
        break missingId;
      }

      id = R.id.ll_clear_caches;
      LinearLayout llClearCaches = ViewBindings.findChildViewById(rootView, id);
      if (llClearCaches == null) {
        break missingId;
      }

      id = R.id.ll_msg_set;
      LinearLayout llMsgSet = ViewBindings.findChildViewById(rootView, id);
      if (llMsgSet == null) {
        break missingId;
      }

      id = R.id.ll_net_set;
      LinearLayout llNetSet = ViewBindings.findChildViewById(rootView, id);
      if (llNetSet == null) {
        break missingId;
      }

      id = R.id.ll_pwd_set;
      LinearLayout llPwdSet = ViewBindings.findChildViewById(rootView, id);
      if (llPwdSet == null) {
        break missingId;
      }

      // ll_setting_entry is checked before ll_recommend_set, and the constructor takes them in
      // that same order.
      id = R.id.ll_setting_entry;
      LinearLayout llSettingEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSettingEntry == null) {
        break missingId;
      }

      id = R.id.ll_recommend_set;
      LinearLayout llRecommendSet = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendSet == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The view found under each id must be a Switch, matching the declared type of switch1 and
      // switch2.
      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Arguments follow the lookup order. The cast requires a RelativeLayout root and runs only
      // after all eighteen lookups succeed.
      return new ActivitySettingBinding((RelativeLayout) rootView, imageView, llAboutUs,
          llAccountSecurity, llAdSet, llChangePhone, llChooseCity, llClearCaches, llMsgSet,
          llNetSet, llPwdSet, llSettingEntry, llRecommendSet, progressBar2, switch1, switch2,
          textView24, textView25, textView28);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
