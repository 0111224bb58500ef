/*
 * Inflates or wraps the item_bg_category layout, whose root is a CardView, and exposes four views
 * found below it as final public fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only when all four lookups have
 * succeeded. Lookups run in a fixed order and stop at the first absent id, which is reported by
 * resource name in a NullPointerException.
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

public final class ItemBgCategoryBinding implements ViewBinding {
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

  private ItemBgCategoryBinding(@NonNull CardView rootView,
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
  public static ItemBgCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets parent so it can build layout
    // params for the root; attaching is done by the addView call below, so with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_bg_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // was not found; for example, if constraint_layout resolves but icon_txt does not, the message
    // names icon_txt and the later ids are never tried.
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

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new ItemBgCategoryBinding((CardView) rootView, constraintLayout, iconTxt,
          imageCategory, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
