/*
 * Holds the three required views of the item_card layout: a CardView root with an ImageView, a
 * ShapeableImageView and a LottieAnimationView below it. inflate creates the hierarchy and hands
 * its root to bind, which looks each view up by id in turn and only then builds the instance, so
 * every view field is non-null once bind returns.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnFvrt;

  @NonNull
  public final ShapeableImageView imageCard;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ItemCardBinding(@NonNull CardView rootView, @NonNull ImageView btnFvrt,
      @NonNull ShapeableImageView imageCard,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.btnFvrt = btnFvrt;
    this.imageCard = imageCard;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still set to the id just tried, so the exception names
    // the first missing view; if btn_fvrt is absent, the later ids are never looked up.
    missingId: {
      id = R.id.btn_fvrt;
      ImageView btnFvrt = ViewBindings.findChildViewById(rootView, id);
      if (btnFvrt == null) {
        break missingId;
      }

      id = R.id.image_card;
      ShapeableImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ItemCardBinding((CardView) rootView, btnFvrt, imageCard, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
