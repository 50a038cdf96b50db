/*
 * Binds the activity_my_tickets layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind, which resolves
 * fifteen child views by id and passes them, with the root, to the private constructor. The root
 * must be a DrawerLayout and every listed id must exist beneath it, or bind throws before any
 * instance exists. All fields are final, so nothing in the object changes after construction.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityMyTicketsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * DrawerLayout so callers need no cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root itself rather than looking up a
   * child, so the root is reachable under a second name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etTelNo;

  @NonNull
  public final ImageView ivClearPhoneInput;

  @NonNull
  public final LinearLayout llAutoShowCity;

  @NonNull
  public final LinearLayout llChooseStyle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmptyInTickets;

  @NonNull
  public final RelativeLayout rlTicketsTitle;

  @NonNull
  public final RecyclerView rvBrandContainer;

  @NonNull
  public final RecyclerView rvCarContainer;

  @NonNull
  public final RecyclerView rvSecondBrandContainer;

  @NonNull
  public final RecyclerView rvTicketList;

  @NonNull
  public final TextView tvAutoShowProtocol;

  @NonNull
  public final TextView tvAutoShowStyle;

  @NonNull
  public final TextView tvSelectedCity;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so bind is the only way an instance is made; each argument is stored as given, and
   * bind has already rejected any null lookup before calling here.
   */
  private ActivityMyTicketsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etTelNo,
      @NonNull ImageView ivClearPhoneInput, @NonNull LinearLayout llAutoShowCity,
      @NonNull LinearLayout llChooseStyle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmptyInTickets, @NonNull RelativeLayout rlTicketsTitle,
      @NonNull RecyclerView rvBrandContainer, @NonNull RecyclerView rvCarContainer,
      @NonNull RecyclerView rvSecondBrandContainer, @NonNull RecyclerView rvTicketList,
      @NonNull TextView tvAutoShowProtocol, @NonNull TextView tvAutoShowStyle,
      @NonNull TextView tvSelectedCity, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.etTelNo = etTelNo;
    this.ivClearPhoneInput = ivClearPhoneInput;
    this.llAutoShowCity = llAutoShowCity;
    this.llChooseStyle = llChooseStyle;
    this.llContent = llContent;
    this.llEmptyInTickets = llEmptyInTickets;
    this.rlTicketsTitle = rlTicketsTitle;
    this.rvBrandContainer = rvBrandContainer;
    this.rvCarContainer = rvCarContainer;
    this.rvSecondBrandContainer = rvSecondBrandContainer;
    this.rvTicketList = rvTicketList;
    this.tvAutoShowProtocol = tvAutoShowProtocol;
    this.tvAutoShowStyle = tvAutoShowStyle;
    this.tvSelectedCity = tvSelectedCity;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing an id still throws even though its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // searched; the block only ends by returning when all lookups succeed, so reaching the code
    // after it always means a view was missing.
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than the missing-view message.
      final DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_tel_no;
      // findChildViewById searches beneath rootView and yields null when nothing has this id; the
      // result is assigned to the declared type unchecked, so a view of another class under this
      // id fails here with ClassCastException.
      EditText etTelNo = ViewBindings.findChildViewById(rootView, id);
      if (etTelNo == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone_input;
      ImageView ivClearPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhoneInput == null) {
        break missingId;
      }

      id = R.id.ll_auto_show_city;
      LinearLayout llAutoShowCity = ViewBindings.findChildViewById(rootView, id);
      if (llAutoShowCity == null) {
        break missingId;
      }

      id = R.id.ll_choose_style;
      LinearLayout llChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseStyle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty_in_tickets;
      LinearLayout llEmptyInTickets = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyInTickets == null) {
        break missingId;
      }

      id = R.id.rl_tickets_title;
      RelativeLayout rlTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketsTitle == null) {
        break missingId;
      }

      id = R.id.rv_brand_container;
      RecyclerView rvBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandContainer == null) {
        break missingId;
      }

      id = R.id.rv_car_container;
      RecyclerView rvCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvCarContainer == null) {
        break missingId;
      }

      id = R.id.rv_second_brand_container;
      RecyclerView rvSecondBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondBrandContainer == null) {
        break missingId;
      }

      id = R.id.rv_ticket_list;
      RecyclerView rvTicketList = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketList == null) {
        break missingId;
      }

      id = R.id.tv_auto_show_protocol;
      TextView tvAutoShowProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowProtocol == null) {
        break missingId;
      }

      id = R.id.tv_auto_show_style;
      TextView tvAutoShowStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowStyle == null) {
        break missingId;
      }

      id = R.id.tv_selected_city;
      TextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and drawerLayout hold one and
      // the same DrawerLayout.
      return new ActivityMyTicketsBinding((DrawerLayout) rootView, drawerLayout, etTelNo,
          ivClearPhoneInput, llAutoShowCity, llChooseStyle, llContent, llEmptyInTickets,
          rlTicketsTitle, rvBrandContainer, rvCarContainer, rvSecondBrandContainer, rvTicketList,
          tvAutoShowProtocol, tvAutoShowStyle, tvSelectedCity, tvSignUp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_sign_up yields a message ending in id/tv_sign_up after the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
