/*
 * Binds item_search_associate_word, a ConstraintLayout root containing an ImageView, a plain View
 * and two TextViews. A binding is built through inflate, which delegates to bind, or through bind
 * directly on an existing tree. bind resolves the four children by id and returns a holder whose
 * public final fields stay fixed for its lifetime.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemSearchAssociateWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself under a second name; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgIcSearch;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineItemSearchAssociate;

  @NonNull
  public final TextView tvItemSearchAssociateGoLook;

  @NonNull
  public final TextView tvItemSearchAssociateWord;

  private ItemSearchAssociateWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgIcSearch,
      @NonNull View lineItemSearchAssociate, @NonNull TextView tvItemSearchAssociateGoLook,
      @NonNull TextView tvItemSearchAssociateWord) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgIcSearch = imgIcSearch;
    this.lineItemSearchAssociate = lineItemSearchAssociate;
    this.tvItemSearchAssociateGoLook = tvItemSearchAssociateGoLook;
    this.tvItemSearchAssociateWord = tvItemSearchAssociateWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociateWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociateWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_associate_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociateWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Children are checked in this order: img_ic_search, line_item_search_associate,
      // tv_item_search_associate_go_look, tv_item_search_associate_word. The first null breaks out
      // with id still set to that child's id, so exactly one missing id is reported even when
      // several are absent.
      id = R.id.img_ic_search;
      ImageView imgIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIcSearch == null) {
        break missingId;
      }

      id = R.id.line_item_search_associate;
      View lineItemSearchAssociate = ViewBindings.findChildViewById(rootView, id);
      if (lineItemSearchAssociate == null) {
        break missingId;
      }

      id = R.id.tv_item_search_associate_go_look;
      TextView tvItemSearchAssociateGoLook = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchAssociateGoLook == null) {
        break missingId;
      }

      id = R.id.tv_item_search_associate_word;
      TextView tvItemSearchAssociateWord = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchAssociateWord == null) {
        break missingId;
      }

      return new ItemSearchAssociateWordBinding((ConstraintLayout) rootView, clContent, imgIcSearch,
          lineItemSearchAssociate, tvItemSearchAssociateGoLook, tvItemSearchAssociateWord);
    }
    // Reached only through a break. The message is "Missing required view with ID: " followed by
    // the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
