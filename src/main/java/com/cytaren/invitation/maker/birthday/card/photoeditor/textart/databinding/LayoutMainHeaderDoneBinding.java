/*
 * Binds the header-done layout: a ConstraintLayout root holding two ImageViews, imgDone and
 * imgLayer. bind checks img_done and then img_layer and returns a binding only if both exist;
 * otherwise it throws naming the first one not found.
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

public final class LayoutMainHeaderDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgLayer;

  private LayoutMainHeaderDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDone, @NonNull ImageView imgLayer) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.imgLayer = imgLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHeaderDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHeaderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView rather than by LayoutInflater, because inflating with
    // attachToRoot true would hand back parent, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.layout_main_header_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHeaderDoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      // img_layer is reached only after img_done was found, so if both are missing the exception
      // names img_done.
      id = R.id.img_layer;
      ImageView imgLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgLayer == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast fails with ClassCastException for any
      // other root.
      return new LayoutMainHeaderDoneBinding((ConstraintLayout) rootView, imgDone, imgLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
