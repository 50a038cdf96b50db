/*
 * Binds fragment_choose, whose root is a DrawerLayout holding containers, two RecyclerViews, a
 * SideIndexBar and several TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind looks up twelve children in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with that ID's resource name. The constructor runs only when
 * every lookup succeeds, so a returned binding never has a null view field. drawerLayout and
 * rootView are the same object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.SideIndexBar;

public final class FragmentChooseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same DrawerLayout as rootView. bind assigns it by casting the root, so it needs no lookup
   * and cannot cause the missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout noNetLayout;

  @NonNull
  public final RecyclerView brandList;

  /**
   * secondList comes from R.id.rv_second_list, while brandList comes from R.id.rv_choose_brand.
   */
  @NonNull
  public final RecyclerView secondList;

  /**
   * The lookup result is typed by this field, so the view under R.id.side_index_bar must be a
   * SideIndexBar. findChildViewById returns it through a generic cast, so a different view type
   * fails at the assignment in bind with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final SideIndexBar sideIndexBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final TextView msgCountText;

  @NonNull
  public final TextView reloadText;

  @NonNull
  public final TextView searchInputText;

  /**
   * Takes every view already resolved by bind. The constructor is private, so bind is the only way
   * in, and it never passes null.
   */
  private FragmentChooseBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout messageContainer, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout titleBar, @NonNull LinearLayout noNetLayout,
      @NonNull RecyclerView brandList, @NonNull RecyclerView secondList,
      @NonNull SideIndexBar sideIndexBar, @NonNull TextView cityText,
      @NonNull TextView letterText, @NonNull TextView msgCountText, @NonNull TextView reloadText,
      @NonNull TextView searchInputText) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.messageContainer = messageContainer;
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
    this.noNetLayout = noNetLayout;
    this.brandList = brandList;
    this.secondList = secondList;
    this.sideIndexBar = sideIndexBar;
    this.cityText = cityText;
    this.letterText = letterText;
    this.msgCountText = msgCountText;
    this.reloadText = reloadText;
    this.searchInputText = searchInputText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentChooseBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent while leaving addView to this method.
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentChooseBinding.bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a DrawerLayout throws ClassCastException
      // before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in declaration order, so the reported ID is the earliest missing one. If both
      // ll_no_net and tv_reload are absent, the message names ll_no_net.
      id = R.id.fl_message;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.ll_choose_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_choose_title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_no_net;
      LinearLayout noNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = R.id.rv_choose_brand;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.rv_second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.side_index_bar;
      SideIndexBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_choose_letter;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView msgCountText = ViewBindings.findChildViewById(rootView, id);
      if (msgCountText == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView reloadText = ViewBindings.findChildViewById(rootView, id);
      if (reloadText == null) {
        break missingId;
      }

      id = R.id.tv_search_input;
      TextView searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootView and drawerLayout passed
      // as the same DrawerLayout.
      return new FragmentChooseBinding((DrawerLayout) rootView, drawerLayout, messageContainer,
          emptyLayout, titleBar, noNetLayout, brandList, secondList, sideIndexBar, cityText,
          letterText, msgCountText, reloadText, searchInputText);
    }
    // Reached only through a break, when id holds the failing lookup's ID. getResourceName then
    // formats it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
