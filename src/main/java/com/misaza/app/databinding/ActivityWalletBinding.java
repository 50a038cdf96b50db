/*
 * Binds the activity_wallet layout: a ConstraintLayout root with several TextViews, a
 * RecyclerView, a ViewStub and an included title section. inflate hands the new tree to bind. bind
 * resolves the include first and wraps it in its own IncludeTitleBinding, then looks up the
 * remaining views one by one. The first id it cannot find becomes a NullPointerException. The
 * resulting binding holds the title as a nested binding rather than as the include's root View.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView moneyRecordText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView balanceDescription;

  @NonNull
  public final TextView balanceSymbol;

  /**
   * A ViewStub takes itself out of its parent when inflated, so after inflation this field refers
   * to a detached stub, not to the content that replaced it.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * A nested binding rather than a View; the views inside the included title are reached through
   * its own fields.
   */
  @NonNull
  public final IncludeTitleBinding titleInclude;

  /**
   * Private and called only from bind. The seven TextView parameters sit next to each other, so an
   * argument swap in bind compiles and binds a field to the wrong text view.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView backgroundText, @NonNull TextView extraText,
      @NonNull TextView moneyRecordText, @NonNull RecyclerView recyclerView,
      @NonNull TextView balanceDescription, @NonNull TextView balanceSymbol,
      @NonNull ViewStub stub, @NonNull IncludeTitleBinding titleInclude) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.backgroundText = backgroundText;
    this.extraText = extraText;
    this.moneyRecordText = moneyRecordText;
    this.recyclerView = recyclerView;
    this.balanceDescription = balanceDescription;
    this.balanceSymbol = balanceSymbol;
    this.stub = stub;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The include's root is found under this id as a plain View, because its concrete type
      // belongs to the included layout and IncludeTitleBinding handles it.
      id = R.id.ic_top;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Runs before any other lookup, so any failure it raises surfaces before the views below are
      // checked.
      IncludeTitleBinding binding_titleInclude = IncludeTitleBinding.bind(titleInclude);

      id = 2131363278;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363696;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_account_balance_des;
      TextView balanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (balanceDescription == null) {
        break missingId;
      }

      id = R.id.tv_account_balance_symbol;
      TextView balanceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (balanceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.tv_money_record;
      TextView moneyRecordText = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecordText == null) {
        break missingId;
      }

      id = 2131364425;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // bind has to run on a tree where the stub is still un-inflated; once inflated, the stub
      // leaves the hierarchy and this lookup fails.
      id = 2131364544;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above; binding_titleInclude goes last as the nested binding.
      return new ActivityWalletBinding((ConstraintLayout) rootView, amountText, backgroundText,
          extraText, moneyRecordText, recyclerView, balanceDescription, balanceSymbol, stub,
          binding_titleInclude);
    }
    // Reached only through a break, so id holds the lookup that failed. For the include, that is
    // R.id.ic_top, not an id inside the title layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
