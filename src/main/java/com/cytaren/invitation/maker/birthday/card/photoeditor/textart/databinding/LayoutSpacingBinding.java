/*
 * Inflates or wraps the layout_spacing view tree and exposes its single Material Slider as a typed
 * final field under a ConstraintLayout root. bind is the only caller of the private constructor,
 * so a returned binding always holds a non-null slider.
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
import com.google.android.material.slider.Slider;

/**
 * Binding for layout_spacing: one slider for the line and letter spacing of the selected text.
 */
public final class LayoutSpacingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider seekBarSpacing;

  /**
   * Stores the references bind found; no checks here, since bind already rejected nulls.
   */
  private LayoutSpacingBinding(@NonNull ConstraintLayout rootView, @NonNull Slider seekBarSpacing) {
    this.rootView = rootView;
    this.seekBarSpacing = seekBarSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.layout_spacing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpacingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.seekBar_spacing;
      // A view with this id that is not a Slider throws ClassCastException on this assignment
      // rather than breaking out.
      Slider seekBarSpacing = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpacing == null) {
        break missingId;
      }

      return new LayoutSpacingBinding((ConstraintLayout) rootView, seekBarSpacing);
    }
    // Only a missing seekBar_spacing reaches here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
