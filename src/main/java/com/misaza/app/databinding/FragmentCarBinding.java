/*
 * Binds the fragment_car layout: a ConstraintLayout root with a message FrameLayout, a title-bar
 * LinearLayout, a TabLayout, three text views and a ViewPager2. inflate creates the tree and
 * passes its root to bind. bind looks up the seven ids in order and throws a NullPointerException
 * naming the first one absent. The tabs and the pager are only bound here; this class does not
 * link them or give the pager an adapter.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public final class FragmentCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCarFragmentMessage;

  @NonNull
  public final LinearLayout llCarFragmentTitleBar;

  /**
   * Only the widget reference is held; this class adds no tabs.
   */
  @NonNull
  public final TabLayout tabCarFragment;

  @NonNull
  public final TextView tvCarFragmentCity;

  @NonNull
  public final TextView tvCarFragmentMsgCount;

  @NonNull
  public final TextView tvCarFragmentSearchInput;

  /**
   * This class sets no adapter on the pager.
   */
  @NonNull
  public final ViewPager2 vp2CarFragment;

  /**
   * Private, so instances come only from bind. The three TextView arguments sit next to each
   * other, so their order must match the call in bind; a swap would compile but would bind the
   * wrong views.
   */
  private FragmentCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCarFragmentMessage, @NonNull LinearLayout llCarFragmentTitleBar,
      @NonNull TabLayout tabCarFragment, @NonNull TextView tvCarFragmentCity,
      @NonNull TextView tvCarFragmentMsgCount, @NonNull TextView tvCarFragmentSearchInput,
      @NonNull ViewPager2 vp2CarFragment) {
    this.rootView = rootView;
    this.flCarFragmentMessage = flCarFragmentMessage;
    this.llCarFragmentTitleBar = llCarFragmentTitleBar;
    this.tabCarFragment = tabCarFragment;
    this.tvCarFragmentCity = tvCarFragmentCity;
    this.tvCarFragmentMsgCount = tvCarFragmentMsgCount;
    this.tvCarFragmentSearchInput = tvCarFragmentSearchInput;
    this.vp2CarFragment = vp2CarFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a given parent only supplies LayoutParams, and bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_car, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException before
    // any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup, so a break leaves the failed id behind. For example, if
    // tab_car_fragment is missing, the first two lookups pass, and the throw names
    // tab_car_fragment.
    missingId: {
      id = R.id.fl_car_fragment_message;
      FrameLayout flCarFragmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (flCarFragmentMessage == null) {
        break missingId;
      }

      id = R.id.ll_car_fragment_title_bar;
      LinearLayout llCarFragmentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llCarFragmentTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_car_fragment;
      // A view with this id but of another class throws ClassCastException at this assignment
      // rather than breaking.
      TabLayout tabCarFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabCarFragment == null) {
        break missingId;
      }

      id = R.id.tv_car_fragment_city;
      TextView tvCarFragmentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCarFragmentCity == null) {
        break missingId;
      }

      id = R.id.tv_car_fragment_msg_count;
      TextView tvCarFragmentMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarFragmentMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_car_fragment_search_input;
      TextView tvCarFragmentSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCarFragmentSearchInput == null) {
        break missingId;
      }

      id = R.id.vp2_car_fragment;
      ViewPager2 vp2CarFragment = ViewBindings.findChildViewById(rootView, id);
      if (vp2CarFragment == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view message.
      return new FragmentCarBinding((ConstraintLayout) rootView, flCarFragmentMessage,
          llCarFragmentTitleBar, tabCarFragment, tvCarFragmentCity, tvCarFragmentMsgCount,
          tvCarFragmentSearchInput, vp2CarFragment);
    }
    // Produces the full resource name for the message, e.g. "com.misaza.app:id/vp2_car_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
