/*
 * Binds the fragment_autoshow_info layout: a FrameLayout root holding two image views and four
 * ViewStubs, each exposed as a final non-null field. inflate creates the tree and passes its root
 * to bind. bind checks the six ids in order and throws a NullPointerException naming the first one
 * that is absent. This class never inflates the stubs; it only stores them as found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentAutoshowInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field names differ from their ids: imageFirst is found by R.id.ib_autoshow_info_first and
   * imageSecond by R.id.ib_autoshow_info_second.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * When a ViewStub is inflated, it replaces itself in its parent. After that, this field still
   * points at the detached stub, not at the view the stub produced.
   */
  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final ViewStub stubSecond;

  @NonNull
  public final ViewStub stubThird;

  @NonNull
  public final ViewStub stubFourth;

  private FragmentAutoshowInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ViewStub stubFirst, @NonNull ViewStub stubSecond,
      @NonNull ViewStub stubThird, @NonNull ViewStub stubFourth) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
    this.stubThird = stubThird;
    this.stubFourth = stubFourth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoshowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoshowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a given parent only supplies LayoutParams for the root, so bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_autoshow_info, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoshowInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the failed lookup. For example, if only stub_autoshow_info_third is
    // missing, the first four lookups pass, and the throw names that id.
    missingId: {
      id = R.id.ib_autoshow_info_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.ib_autoshow_info_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.stub_autoshow_info_first;
      ViewStub stubFirst = ViewBindings.findChildViewById(rootView, id);
      if (stubFirst == null) {
        break missingId;
      }

      id = R.id.stub_autoshow_info_second;
      ViewStub stubSecond = ViewBindings.findChildViewById(rootView, id);
      if (stubSecond == null) {
        break missingId;
      }

      id = R.id.stub_autoshow_info_third;
      ViewStub stubThird = ViewBindings.findChildViewById(rootView, id);
      if (stubThird == null) {
        break missingId;
      }

      id = R.id.stub_autoshow_info_fourth;
      ViewStub stubFourth = ViewBindings.findChildViewById(rootView, id);
      if (stubFourth == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new FragmentAutoshowInfoBinding((FrameLayout) rootView, imageFirst, imageSecond,
          stubFirst, stubSecond, stubThird, stubFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
