/*
 * Inflates the layout_controller_view layout and exposes its ConstraintLayout root and one
 * RecyclerView, rv_horizontal_picker. Either inflate overload builds the tree, optionally attaches
 * it to a parent and passes it to bind. bind finds the list, casts the root and calls the private
 * constructor, so a binding exists only for a complete layout.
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

public final class LayoutControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHorizontalPicker;

  private LayoutControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHorizontalPicker) {
    this.rootView = rootView;
    this.rvHorizontalPicker = rvHorizontalPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the returned view is the layout root; when
    // attaching is requested, the line below appends that root to the parent instead.
    View root = inflater.inflate(R.layout.layout_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_horizontal_picker;
      // The found view is assigned as a RecyclerView, so a view of another type with this id
      // throws ClassCastException.
      RecyclerView rvHorizontalPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalPicker == null) {
        break missingId;
      }

      return new LayoutControllerViewBinding((ConstraintLayout) rootView, rvHorizontalPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names rv_horizontal_picker, the only id this method checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
