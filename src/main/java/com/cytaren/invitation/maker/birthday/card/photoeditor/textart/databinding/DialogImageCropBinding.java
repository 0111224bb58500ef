/*
 * Binds dialog_image_crop, whose root is a ConstraintLayout, and exposes the crop view, the ratio
 * bar and two image-view buttons as final fields. The inflate overloads create the tree and hand
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up the four
 * children in a fixed order and builds the holder only if all of them exist. Otherwise it throws,
 * naming the first missing id.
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
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for dialog_image_crop: the crop view, the bar of crop ratios (menu crop_nav_item),
 * cancel and done.
 */
public final class DialogImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * This class only finds the bar; it sets neither its menu nor a selection listener.
   */
  @NonNull
  public final BottomNavigationView cropNavigationView;

  @NonNull
  public final ImageView doneBtn;

  private DialogImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull CropImageView cropImageView, @NonNull BottomNavigationView cropNavigationView,
      @NonNull ImageView doneBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cropImageView = cropImageView;
    this.cropNavigationView = cropNavigationView;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout_width and layout_height produce no
    // LayoutParams until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.dialog_image_crop, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.crop_navigation_view;
      BottomNavigationView cropNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (cropNavigationView == null) {
        break missingId;
      }

      id = R.id.done_btn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The cast ties bind to a ConstraintLayout root. A tree with another root type throws
      // ClassCastException here, even after every lookup has passed.
      return new DialogImageCropBinding((ConstraintLayout) rootView, cancelBtn, cropImageView,
          cropNavigationView, doneBtn);
    }
    // id holds the lookup that failed. For example, if the crop view exists but the bar does not,
    // id is R.id.crop_navigation_view and the message ends with id/crop_navigation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
