/*
 * Exposes the shadow layout's ConstraintLayout root and its one Slider as seekBarShadow. inflate
 * builds the tree and delegates to bind, which either returns a binding with the slider present or
 * throws a NullPointerException naming seekBar_shadow.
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

public final class LayoutShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider seekBarShadow;

  private LayoutShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider seekBarShadow) {
    this.rootView = rootView;
    this.seekBarShadow = seekBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case; when attachToParent is true the root is added
    // afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShadowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.seekBar_shadow;
      Slider seekBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShadow == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; another root type throws
      // ClassCastException after the slider was already found.
      return new LayoutShadowBinding((ConstraintLayout) rootView, seekBarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
