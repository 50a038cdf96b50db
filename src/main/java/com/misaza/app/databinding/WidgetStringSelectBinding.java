/*
 * Binds the string-selection widget layout: a ConstraintLayout root with two divider Views, a
 * ListView of strings and a title TextView. bind takes contentLayout straight from the root
 * itself, then resolves the four children by ID in order. It builds the binding only when all four
 * are found; otherwise it throws, naming the missing resource.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class WidgetStringSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * flagLine and stringListLine are typed as plain View, so any view class with these IDs is
   * accepted.
   */
  @NonNull
  public final View flagLine;

  @NonNull
  public final View stringListLine;

  @NonNull
  public final ListView stringList;

  @NonNull
  public final TextView selectTitle;

  private WidgetStringSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View flagLine,
      @NonNull View stringListLine, @NonNull ListView stringList,
      @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flagLine = flagLine;
    this.stringListLine = stringListLine;
    this.stringList = stringList;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStringSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStringSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_string_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStringSelectBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if every child ID exists.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.line_flag;
      View flagLine = ViewBindings.findChildViewById(rootView, id);
      if (flagLine == null) {
        break missingId;
      }

      id = R.id.line_stringList;
      View stringListLine = ViewBindings.findChildViewById(rootView, id);
      if (stringListLine == null) {
        break missingId;
      }

      id = R.id.lv_stringList;
      ListView stringList = ViewBindings.findChildViewById(rootView, id);
      if (stringList == null) {
        break missingId;
      }

      // The title is checked last, so its absence is reported only when both lines and the list
      // were found.
      id = R.id.tv_select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      // contentLayout and the cast root are one object, so getRoot() and contentLayout return the
      // same view.
      return new WidgetStringSelectBinding((ConstraintLayout) rootView, contentLayout, flagLine,
          stringListLine, stringList, selectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
