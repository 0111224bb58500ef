/*
 * Binds the item_none layout, whose root is a CardView, to a holder with a ConstraintLayout, a
 * MaterialTextView and an ImageView, all required. The one-argument inflate delegates with no
 * parent and no attachment. The three-argument form inflates and optionally adds the root to
 * parent. Both pass the root to bind, which alone builds instances.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView iconTxt;

  @NonNull
  public final ImageView imageCategory;

  private ItemNoneBinding(@NonNull CardView rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView iconTxt, @NonNull ImageView imageCategory) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconTxt = iconTxt;
    this.imageCategory = imageCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, so the root's
    // own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the id that failed; with constraint_layout and
    // icon_txt present but image_category absent, id is R.id.image_category when the block is
    // left.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_txt;
      MaterialTextView iconTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconTxt == null) {
        break missingId;
      }

      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      // All three views are found before the root is cast to CardView; a root of another type
      // throws ClassCastException here.
      return new ItemNoneBinding((CardView) rootView, constraintLayout, iconTxt, imageCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
