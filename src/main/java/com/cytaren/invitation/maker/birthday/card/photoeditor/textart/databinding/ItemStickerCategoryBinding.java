/*
 * Inflates the item_sticker_category layout and exposes its CardView root plus four required
 * children: a ConstraintLayout, a MaterialTextView, an ImageView and a LottieAnimationView.
 * inflate creates the tree and may attach it to a parent before bind resolves the children. bind
 * stops at the first child it cannot find and throws, so a returned instance has all four fields
 * non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemStickerCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView iconTxt;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ItemStickerCategoryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView iconTxt,
      @NonNull ImageView imageCategory, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconTxt = iconTxt;
    this.imageCategory = imageCategory;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here even when requested, so the inflater returns the inflated root,
    // which bind needs. The addView below does the attaching.
    View root = inflater.inflate(R.layout.item_sticker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      // findChildViewById searches the views under the root, so the child may sit at any depth.
      // Its generic result is assigned straight to the declared type, so a view with this id of
      // another type throws ClassCastException here.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Lookup order decides the error message. If this child and a later one are both missing, id
      // still holds icon_txt when the block is left, so only icon_txt is named.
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

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new ItemStickerCategoryBinding((CardView) rootView, constraintLayout, iconTxt,
          imageCategory, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
