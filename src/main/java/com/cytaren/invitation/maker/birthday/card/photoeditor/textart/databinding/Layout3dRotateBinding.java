/*
 * Inflates the layout_3d_rotate layout and exposes its ConstraintLayout root, a LinearLayout and
 * two Material Slider views, seekBar_x and seekBar_y. The inflate overloads create the tree and
 * hand it to bind, which resolves the three children in order and then casts the root. Only bind
 * reaches the private constructor.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.slider.Slider;

public final class Layout3dRotateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Slider seekBarX;

  @NonNull
  public final Slider seekBarY;

  private Layout3dRotateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull Slider seekBarX, @NonNull Slider seekBarY) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.seekBarX = seekBarX;
    this.seekBarY = seekBarY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout3dRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout3dRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_3d_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout3dRotateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.seekBar_x;
      // The Slider fields keep the widget type, so a view with this id of any other type makes the
      // assignment throw ClassCastException instead of returning.
      Slider seekBarX = ViewBindings.findChildViewById(rootView, id);
      if (seekBarX == null) {
        break missingId;
      }

      id = R.id.seekBar_y;
      Slider seekBarY = ViewBindings.findChildViewById(rootView, id);
      if (seekBarY == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root itself is never looked up, only
      // cast, so a root that is not a ConstraintLayout fails here.
      return new Layout3dRotateBinding((ConstraintLayout) rootView, linearLayout2, seekBarX,
          seekBarY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
