/*
 * Binds the item__none_color_box layout, a ConstraintLayout root with one ImageView under id
 * colorView, to a holder in which rootLayout is the root itself. bind performs a single lookup and
 * fails only when colorView is absent, reporting it by resource name.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;

public final class ItemNoneColorBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the view with id colorView in this layout must be an ImageView; any
   * other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView colorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemNoneColorBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorView, @NonNull ConstraintLayout rootLayout) {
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
  public static ItemNoneColorBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoneColorBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; attaching is left to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.item__none_color_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoneColorBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.colorView;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // rootLayout comes from casting the root, not from a lookup, so only colorView can send bind
      // to the missing-view path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemNoneColorBoxBinding((ConstraintLayout) rootView, colorView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
