/*
 * Binds the personal-info screen: a RelativeLayout root holding rows for avatar, name, gender,
 * birthday, marriage status and city, plus the image and text views shown in them. bind looks up
 * thirteen children by ID in a fixed order and constructs the binding only when all are present.
 * inflate creates the tree and routes it through bind, so both entry points share the same checks.
 * The binding holds a row layout for city but no city text view, and extraImage and extraText are
 * found by literal IDs rather than R.id constants.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 个人资料界面
 */
public final class ActivityPersonalInfoBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView extraImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView avatarImage;

  /**
   * Each row layout and the TextView bearing its value are distinct fields, for example
   * genderLayout and genderText.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout cityLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout marriageLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout avatarLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout birthdayLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout genderLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout nameLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView extraText;

  @androidx.annotation.NonNull
  public final android.widget.TextView marriageText;

  @androidx.annotation.NonNull
  public final android.widget.TextView birthdayText;

  @androidx.annotation.NonNull
  public final android.widget.TextView genderText;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;

  /**
   * Private, so instances come only from bind, which calls it only after every argument was found.
   */
  private ActivityPersonalInfoBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView extraImage,
      @androidx.annotation.NonNull android.widget.ImageView avatarImage,
      @androidx.annotation.NonNull android.widget.LinearLayout cityLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout marriageLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout avatarLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout birthdayLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout genderLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout nameLayout,
      @androidx.annotation.NonNull android.widget.TextView extraText,
      @androidx.annotation.NonNull android.widget.TextView marriageText,
      @androidx.annotation.NonNull android.widget.TextView birthdayText,
      @androidx.annotation.NonNull android.widget.TextView genderText,
      @androidx.annotation.NonNull android.widget.TextView nameText
  ) {
    this.rootView = rootView;
    this.extraImage = extraImage;
    this.avatarImage = avatarImage;
    this.cityLayout = cityLayout;
    this.marriageLayout = marriageLayout;
    this.avatarLayout = avatarLayout;
    this.birthdayLayout = birthdayLayout;
    this.genderLayout = genderLayout;
    this.nameLayout = nameLayout;
    this.extraText = extraText;
    this.marriageText = marriageText;
    this.birthdayText = birthdayText;
    this.genderText = genderText;
    this.nameText = nameText;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed as the layout's root class.
   */
  @androidx.annotation.NonNull
  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @androidx.annotation.NonNull
  public static ActivityPersonalInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPersonalInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's RelativeLayout rather than parent,
    // which is what bind expects. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    android.view.View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPersonalInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a view is missing the break leaves id at
      // that view. With thirteen lookups in this order, a tree missing ll_user_gender and
      // tv_user_name is reported as missing ll_user_gender only.
      id = 2131362535;
      android.widget.ImageView extraImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      android.widget.ImageView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_city;
      android.widget.LinearLayout cityLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ll_marriage;
      android.widget.LinearLayout marriageLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marriageLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_avatar;
      android.widget.LinearLayout avatarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_birthday;
      android.widget.LinearLayout birthdayLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_gender;
      android.widget.LinearLayout genderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      android.widget.LinearLayout nameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Literal ID again; the failure message still carries the resource name because
      // getResourceName resolves it at throw time.
      id = 2131363798;
      android.widget.TextView extraText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      android.widget.TextView marriageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marriageText == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      android.widget.TextView birthdayText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      android.widget.TextView genderText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      android.widget.TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast to RelativeLayout
      // throws ClassCastException if the root is another type.
      return new ActivityPersonalInfoBinding((android.widget.RelativeLayout) rootView, extraImage,
          avatarImage, cityLayout, marriageLayout, avatarLayout, birthdayLayout, genderLayout,
          nameLayout, extraText, marriageText, birthdayText, genderText, nameText);
    }
    // The resource name, not the integer, goes into the message, so the failure points at the
    // absent entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
