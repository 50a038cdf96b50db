/*
 * Holds typed references to a web page screen whose root is a LinearLayout with a title bar, two
 * images, a text view, a progress bar and a WebView. inflate builds the tree from
 * R.layout.activity_special_car_details_web and passes it to bind. bind resolves all six children
 * by id and returns the binding, or throws naming the first one absent.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivitySpecialCarDetailsWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout rlWebTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private: instances exist only after bind has checked that all six views are present.
   */
  private ActivitySpecialCarDetailsWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull RelativeLayout rlWebTitle, @NonNull TextView textView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.rlWebTitle = rlWebTitle;
    this.textView = textView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCarDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCarDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is attached, if at all, by the addView below. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_special_car_details_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCarDetailsWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break carries the failing id out of the block.
    missingId: {
      // Three of the lookups here use literal integer ids instead of R.id fields. They are checked
      // and reported exactly like the named ones.
      id = 2131362827;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362829;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rl_web_title;
      RelativeLayout rlWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWebTitle == null) {
        break missingId;
      }

      id = 2131364422;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException only once all six children were found.
      return new ActivitySpecialCarDetailsWebBinding((LinearLayout) rootView, imageView, imageView2,
          rlWebTitle, textView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view in lookup order, as resolved by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
