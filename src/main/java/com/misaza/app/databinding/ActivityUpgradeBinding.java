/*
 * Binds the upgrade prompt layout: inflate builds the tree from the layout resource and bind
 * resolves four TextViews under its LinearLayout root. The binding is created only through bind,
 * after all four lookups succeed, so every field is non-null. Otherwise bind throws a
 * NullPointerException naming the first missing view. Lookups run in a fixed order, so when
 * several views are absent only the first is reported.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView versionDescText;

  @NonNull
  public final TextView versionTitleText;

  private ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView upgradeText,
      @NonNull TextView cancelText, @NonNull TextView versionDescText,
      @NonNull TextView versionTitleText) {
    this.rootView = rootView;
    this.upgradeText = upgradeText;
    this.cancelText = cancelText;
    this.versionDescText = versionDescText;
    this.versionTitleText = versionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the attachToParent flag is applied by the addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // If tv_upgrade is present but tv_upgrade_cancel is not, the break leaves id as
    // R.id.tv_upgrade_cancel and the last two lookups are skipped.
    missingId: {
      id = R.id.tv_upgrade;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_version_des;
      TextView versionDescText = ViewBindings.findChildViewById(rootView, id);
      if (versionDescText == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView versionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (versionTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityUpgradeBinding((LinearLayout) rootView, upgradeText, cancelText,
          versionDescText, versionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
