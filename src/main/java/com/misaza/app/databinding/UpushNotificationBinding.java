/*
 * Binds the push notification layout: a RelativeLayout root, two large-icon ImageViews, title and
 * text TextViews, and two nested RelativeLayouts. bind resolves the six child views one by one in
 * a fixed order and builds the binding only if every lookup succeeds. The first missing view ends
 * the search, and its resource name goes into the exception. The inflate overloads only produce a
 * root view and pass it to bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class UpushNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView largeIcon1;

  @NonNull
  public final ImageView largeIcon2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout notification1;

  @NonNull
  public final RelativeLayout notification2;

  /**
   * Private, so instances come only from bind, which guarantees that each argument is a found,
   * non-null view.
   */
  private UpushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView largeIcon1, @NonNull ImageView largeIcon2, @NonNull TextView text,
      @NonNull TextView title, @NonNull RelativeLayout notification1,
      @NonNull RelativeLayout notification2) {
    this.rootView = rootView;
    this.largeIcon1 = largeIcon1;
    this.largeIcon2 = largeIcon2;
    this.text = text;
    this.title = title;
    this.notification1 = notification1;
    this.notification2 = notification2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upush_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushNotificationBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if notification_large_icon1 and notification_large_icon2 are found but
    // notification_text is not, the message names notification_text and title is never searched.
    int id;
    missingId: {
      id = R.id.notification_large_icon1;
      ImageView largeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon1 == null) {
        break missingId;
      }

      id = R.id.notification_large_icon2;
      ImageView largeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon2 == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upush_notification1;
      RelativeLayout notification1 = ViewBindings.findChildViewById(rootView, id);
      if (notification1 == null) {
        break missingId;
      }

      id = R.id.upush_notification2;
      RelativeLayout notification2 = ViewBindings.findChildViewById(rootView, id);
      if (notification2 == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new UpushNotificationBinding((RelativeLayout) rootView, largeIcon1, largeIcon2, text,
          title, notification1, notification2);
    }
    // Only the first missing ID is reported; any later IDs in the list are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
