/*
 * Binds the fragment_autoshowing layout: one image view and three ViewStubs under a FrameLayout
 * root, which is exposed both by getRoot and as flAutoshowingContent. inflate hands the inflated
 * root to bind. bind looks up four ids in order and throws a NullPointerException naming the first
 * one not found. These lookups use the ib_autoshow_info_ and stub_autoshow_info_ ids, so the
 * layout must carry those same ids.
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

public final class FragmentAutoshowingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ibAutoshowingFirst;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than from an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout flAutoshowingContent;

  @NonNull
  public final ViewStub stubAutoshowingFirst;

  @NonNull
  public final ViewStub stubAutoshowingSecond;

  @NonNull
  public final ViewStub stubAutoshowingThird;

  private FragmentAutoshowingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ibAutoshowingFirst, @NonNull FrameLayout flAutoshowingContent,
      @NonNull ViewStub stubAutoshowingFirst, @NonNull ViewStub stubAutoshowingSecond,
      @NonNull ViewStub stubAutoshowingThird) {
    this.rootView = rootView;
    this.ibAutoshowingFirst = ibAutoshowingFirst;
    this.flAutoshowingContent = flAutoshowingContent;
    this.stubAutoshowingFirst = stubAutoshowingFirst;
    this.stubAutoshowingSecond = stubAutoshowingSecond;
    this.stubAutoshowingThird = stubAutoshowingThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoshowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoshowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_autoshowing, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoshowingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ibAutoshowingFirst is looked up by R.id.ib_autoshow_info_first.
      id = R.id.ib_autoshow_info_first;
      ImageView ibAutoshowingFirst = ViewBindings.findChildViewById(rootView, id);
      if (ibAutoshowingFirst == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous value and no break is possible. A root
      // that is not a FrameLayout throws ClassCastException at this cast, before the stubs are
      // checked.
      FrameLayout flAutoshowingContent = (FrameLayout) rootView;

      id = R.id.stub_autoshow_info_first;
      ViewStub stubAutoshowingFirst = ViewBindings.findChildViewById(rootView, id);
      if (stubAutoshowingFirst == null) {
        break missingId;
      }

      // stubAutoshowingSecond is found by R.id.stub_autoshow_info_third, and stubAutoshowingThird
      // below by R.id.stub_autoshow_info_fourth. The stub_autoshow_info_second id is not looked
      // up.
      id = R.id.stub_autoshow_info_third;
      ViewStub stubAutoshowingSecond = ViewBindings.findChildViewById(rootView, id);
      if (stubAutoshowingSecond == null) {
        break missingId;
      }

      id = R.id.stub_autoshow_info_fourth;
      ViewStub stubAutoshowingThird = ViewBindings.findChildViewById(rootView, id);
      if (stubAutoshowingThird == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through flAutoshowingContent.
      return new FragmentAutoshowingBinding((FrameLayout) rootView, ibAutoshowingFirst,
          flAutoshowingContent, stubAutoshowingFirst, stubAutoshowingSecond, stubAutoshowingThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
