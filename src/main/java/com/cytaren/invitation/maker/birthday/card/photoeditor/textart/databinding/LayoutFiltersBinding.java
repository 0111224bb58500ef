/*
 * Binds the filters layout, a ConstraintLayout root with one MaterialTextView, and exposes that
 * view as txtRevert. Callers reach it through inflate, which feeds the new view into bind, or call
 * bind directly on an existing view.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtRevert;

  private LayoutFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtRevert) {
    this.rootView = rootView;
    this.txtRevert = txtRevert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through LayoutInflater, since that would return parent rather than
    // the inflated root; attaching is done with addView so bind always receives the root.
    View root = inflater.inflate(R.layout.layout_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.txt_revert;
      // A null here means no txt_revert view exists under rootView, so the block is left with id
      // still set to it.
      MaterialTextView txtRevert = ViewBindings.findChildViewById(rootView, id);
      if (txtRevert == null) {
        break missingId;
      }

      return new LayoutFiltersBinding((ConstraintLayout) rootView, txtRevert);
    }
    // Reached only through the break; getResourceName turns the failed ID into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
