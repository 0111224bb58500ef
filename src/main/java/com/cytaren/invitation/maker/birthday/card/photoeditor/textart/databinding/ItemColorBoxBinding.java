/*
 * Binds the item_color_box layout, whose root is a ConstraintLayout holding one view with id
 * colorView. bind needs only that one lookup, and rootLayout is the root itself, so rootView and
 * rootLayout are the same object. bind fails on a missing view only when colorView is absent.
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

public final class ItemColorBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under colorView is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemColorBoxBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // rootLayout is taken by casting the root rather than by a child lookup, so it adds no id
      // check and leaves id untouched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemColorBoxBinding((ConstraintLayout) rootView, colorView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
