/*
 * Binds the activity_auto_show_ticket_success layout, a LinearLayout root with a scroll view, a
 * content layout, an included title and seven text views, to public final fields. inflate builds
 * the tree and passes its root to bind, which finds each child in a fixed order and throws as soon
 * as one is absent. The title is wrapped in an IncludeTitleBinding, so its inner views come
 * through titleLayout.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityAutoShowTicketSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Bound from the id scrollview; fields here follow the layout ids, so renaming an id in the
   * layout changes which lookup fails.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final IncludeTitleBinding titleLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvSeventh;

  private ActivityAutoShowTicketSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ScrollView scrollview,
      @NonNull IncludeTitleBinding titleLayout, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull TextView tvFourth,
      @NonNull TextView tvFifth, @NonNull TextView tvSixth, @NonNull TextView tvSeventh) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.scrollview = scrollview;
    this.titleLayout = titleLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so the returned root
    // stays the inflated view.
    View root = inflater.inflate(R.layout.activity_auto_show_ticket_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowTicketSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup jumps past the return to the throw, keeping id set to the view that was not
    // found.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapped only after the title view is found, so a missing title is reported under its own
      // id.
      IncludeTitleBinding binding_titleLayout = IncludeTitleBinding.bind(titleLayout);

      // This and the next four lookups use literal integer ids rather than R.id fields, but follow
      // the same break-on-null rule.
      id = 2131363789;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131363790;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131363901;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = 2131364168;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = 2131364236;
      TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      // Lookups return to R.id fields from here; order still decides which id the error names when
      // several are missing.
      id = R.id.tv_sixth;
      TextView tvSixth = ViewBindings.findChildViewById(rootView, id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tv_seventh;
      TextView tvSeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventh == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires a LinearLayout root.
      return new ActivityAutoShowTicketSuccessBinding((LinearLayout) rootView, layoutContent,
          scrollview, binding_titleLayout, tvFirst, tvSecond, tvThird, tvFourth, tvFifth, tvSixth,
          tvSeventh);
    }
    // If id matches no resource, getResourceName throws Resources.NotFoundException before this
    // message is built, so a missing view under a literal id surfaces that way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
