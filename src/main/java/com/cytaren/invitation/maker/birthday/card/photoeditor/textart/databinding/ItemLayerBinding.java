/*
 * Binds the item_layer layout, a ConstraintLayout root holding an ImageView, a LinearLayout and
 * two more ImageViews, to a holder with five public fields. bind looks up img_layer, linearLayout,
 * lockBtn and visibilityBtn in that order below the root. It takes rootLayout from the root
 * itself, so rootView and rootLayout refer to the same object. Any missing id stops bind and is
 * reported by name, and the instance is built only after all four lookups succeed.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;

public final class ItemLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLayer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView lockBtn;

  /**
   * The same object that getRoot returns, kept as a separately named field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView visibilityBtn;

  private ItemLayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLayer,
      @NonNull LinearLayout linearLayout, @NonNull ImageView lockBtn,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView visibilityBtn) {
    this.rootView = rootView;
    this.imgLayer = imgLayer;
    this.linearLayout = linearLayout;
    this.lockBtn = lockBtn;
    this.rootLayout = rootLayout;
    this.visibilityBtn = visibilityBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_layer;
      ImageView imgLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgLayer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lockBtn;
      ImageView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      // This cast sits between lookups but does no search, so id stays R.id.lockBtn; the next
      // assignment overwrites it, so a missing visibilityBtn is still reported under its own id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.visibilityBtn;
      ImageView visibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (visibilityBtn == null) {
        break missingId;
      }

      return new ItemLayerBinding((ConstraintLayout) rootView, imgLayer, linearLayout, lockBtn,
          rootLayout, visibilityBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
