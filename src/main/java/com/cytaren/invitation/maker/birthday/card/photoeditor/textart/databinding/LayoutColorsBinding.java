/*
 * Inflates the layout_colors layout and exposes its ConstraintLayout root and one RecyclerView,
 * rv_color. Inflating routes through bind, which is the only path to the private constructor, so
 * each instance holds a found list and a root that has already been cast.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;

public final class LayoutColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  private LayoutColorsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_color;
      // The lookup covers views below the root only, not the root itself, so this id must belong
      // to a descendant.
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      return new LayoutColorsBinding((ConstraintLayout) rootView, rvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing rv_color surfaces as a NullPointerException carrying its full resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
