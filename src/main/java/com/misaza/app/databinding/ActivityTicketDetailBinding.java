/*
 * Wraps the ticket detail layout by holding its root plus ten child views as final fields. inflate
 * builds the view tree from the layout resource and hands the root to bind, which does every
 * lookup. The private constructor is reached only through bind, so a binding exists only when all
 * ten views were found. A missing view instead ends bind with a NullPointerException naming that
 * view's resource.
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

public final class ActivityTicketDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it is given to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is never null afterwards,
   * because bind calls the constructor only after every lookup has found its view.
   */
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView inviteOtherText;

  @NonNull
  public final TextView navigationText;

  @NonNull
  public final TextView ruleDescText;

  @NonNull
  public final TextView ticketCodeText;

  @NonNull
  public final TextView ticketCodePrefixText;

  @NonNull
  public final TextView valueTextA;

  @NonNull
  public final TextView valueTextB;

  @NonNull
  public final TextView valueTextC;

  private ActivityTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull TextView inviteOtherText, @NonNull TextView navigationText,
      @NonNull TextView ruleDescText, @NonNull TextView ticketCodeText,
      @NonNull TextView ticketCodePrefixText, @NonNull TextView valueTextA,
      @NonNull TextView valueTextB, @NonNull TextView valueTextC) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.inviteOtherText = inviteOtherText;
    this.navigationText = navigationText;
    this.ruleDescText = ruleDescText;
    this.ticketCodeText = ticketCodeText;
    this.ticketCodePrefixText = ticketCodePrefixText;
    this.valueTextA = valueTextA;
    this.valueTextB = valueTextB;
    this.valueTextC = valueTextC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; parent, when given, only shapes the root's layout params,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id and skips
    // the rest. For example, if tv_rule_des is absent, id equals R.id.tv_rule_des at the break and
    // the last four lookups never run.
    missingId: {
      id = 2131362535;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = 2131362805;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.tv_invite_other;
      TextView inviteOtherText = ViewBindings.findChildViewById(rootView, id);
      if (inviteOtherText == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView navigationText = ViewBindings.findChildViewById(rootView, id);
      if (navigationText == null) {
        break missingId;
      }

      id = R.id.tv_rule_des;
      TextView ruleDescText = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_code;
      TextView ticketCodeText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCodeText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_code_prefix;
      TextView ticketCodePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCodePrefixText == null) {
        break missingId;
      }

      id = 2131364329;
      TextView valueTextA = ViewBindings.findChildViewById(rootView, id);
      if (valueTextA == null) {
        break missingId;
      }

      id = 2131364332;
      TextView valueTextB = ViewBindings.findChildViewById(rootView, id);
      if (valueTextB == null) {
        break missingId;
      }

      id = 2131364333;
      TextView valueTextC = ViewBindings.findChildViewById(rootView, id);
      if (valueTextC == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new ActivityTicketDetailBinding((RelativeLayout) rootView, primaryImage,
          secondaryImage, inviteOtherText, navigationText, ruleDescText, ticketCodeText,
          ticketCodePrefixText, valueTextA, valueTextB, valueTextC);
    }
    // Runs only after a break; getResourceName turns the last id set into its resource name for
    // the message and throws Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
