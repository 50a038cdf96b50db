/*
 * Binds the fragment_new_energy layout, whose ConstraintLayout root holds a RecyclerView, a
 * SideIndexBar and a TextView. inflate creates the tree and delegates to bind. bind resolves the
 * three children by id in that order and either returns a binding holding all of them or throws,
 * naming the first absent id. The binding only holds references and sets no listeners or data.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.SideIndexBar;

public final class FragmentNewEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvNewEnergyContent;

  @NonNull
  public final SideIndexBar sideIndexBarNewEnergy;

  @NonNull
  public final TextView tvNewEnergyLetter;

  private FragmentNewEnergyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvNewEnergyContent, @NonNull SideIndexBar sideIndexBarNewEnergy,
      @NonNull TextView tvNewEnergyLetter) {
    this.rootLayout = rootLayout;
    this.rvNewEnergyContent = rvNewEnergyContent;
    this.sideIndexBarNewEnergy = sideIndexBarNewEnergy;
    this.tvNewEnergyLetter = tvNewEnergyLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout parameters; false keeps the
    // returned view as the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_new_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEnergyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_new_energy_content;
      RecyclerView rvNewEnergyContent = ViewBindings.findChildViewById(rootView, id);
      if (rvNewEnergyContent == null) {
        break missingId;
      }

      id = R.id.side_index_bar_new_energy;
      // findChildViewById is generic, so the element with this id must be a SideIndexBar or a
      // subclass, or this assignment fails with ClassCastException.
      SideIndexBar sideIndexBarNewEnergy = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBarNewEnergy == null) {
        break missingId;
      }

      id = R.id.tv_new_energy_letter;
      TextView tvNewEnergyLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEnergyLetter == null) {
        break missingId;
      }

      return new FragmentNewEnergyBinding((ConstraintLayout) rootView, rvNewEnergyContent,
          sideIndexBarNewEnergy, tvNewEnergyLetter);
    }
    // getResourceName turns the int id into a readable full name such as
    // package:id/tv_new_energy_letter, for use in the message when the letter TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
