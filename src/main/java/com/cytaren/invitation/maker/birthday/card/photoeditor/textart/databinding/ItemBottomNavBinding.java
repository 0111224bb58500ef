/*
 * Binds the item_bottom_nav layout, whose root is a ConstraintLayout, to a holder with three
 * public view fields. Both inflate overloads end in bind, and only bind calls the private
 * constructor, so none of the looked-up fields is ever null. A missing view stops bind at the
 * first failed lookup, in the order constraint_layouts, icon_txt, image_action.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayouts;

  @NonNull
  public final MaterialTextView iconTxt;

  @NonNull
  public final ImageView imageAction;

  private ItemBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayouts, @NonNull MaterialTextView iconTxt,
      @NonNull ImageView imageAction) {
    this.rootView = rootView;
    this.constraintLayouts = constraintLayouts;
    this.iconTxt = iconTxt;
    this.imageAction = imageAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraint_layouts;
      // findChildViewById is generic in its return type, so the result is cast to ConstraintLayout
      // at this assignment; a view of another type under this id throws ClassCastException instead
      // of yielding null.
      ConstraintLayout constraintLayouts = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayouts == null) {
        break missingId;
      }

      id = R.id.icon_txt;
      MaterialTextView iconTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconTxt == null) {
        break missingId;
      }

      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      return new ItemBottomNavBinding((ConstraintLayout) rootView, constraintLayouts, iconTxt,
          imageAction);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
