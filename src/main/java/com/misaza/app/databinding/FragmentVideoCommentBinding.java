/*
 * Binds the fragment_video_comment layout, a ConstraintLayout root holding a RecyclerView and a
 * ViewStub, to typed fields. inflate builds the root and hands it to bind, which finds both
 * children by id and throws a NullPointerException naming whichever is missing first.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * After ViewStub.inflate runs, the stub removes itself from the hierarchy, so this field keeps
   * pointing at the detached stub; the inflated content must be taken from inflate's return value
   * instead.
   */
  @NonNull
  public final ViewStub stubViewVideoDetail;

  private FragmentVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull ViewStub stubViewVideoDetail) {
    this.rootView = rootView;
    this.rv = rv;
    this.stubViewVideoDetail = stubViewVideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is not called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // while returning the root itself.
    View root = inflater.inflate(R.layout.fragment_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Both ids in this method are integer literals rather than R.id constants; each must equal
      // the id used in this layout, and a failed lookup is still reported by resource name below.
      id = 2131362921;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = 2131364543;
      ViewStub stubViewVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (stubViewVideoDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVideoCommentBinding((ConstraintLayout) rootView, rv, stubViewVideoDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
