/*
 * Holds the opacity layout's ConstraintLayout root and its single Material Slider, seekBarOpacity.
 * Every instance comes from bind, directly or through inflate, and bind keeps the slider field
 * non-null by throwing when the seekBar_opacity child cannot be found.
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

public final class LayoutOpacityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider seekBarOpacity;

  private LayoutOpacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider seekBarOpacity) {
    this.rootView = rootView;
    this.seekBarOpacity = seekBarOpacity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; attachment, if any, happens
    // through parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_opacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpacityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.seekBar_opacity;
      Slider seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      return new LayoutOpacityBinding((ConstraintLayout) rootView, seekBarOpacity);
    }
    // The resource name of the missing ID, ending in id/seekBar_opacity, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
