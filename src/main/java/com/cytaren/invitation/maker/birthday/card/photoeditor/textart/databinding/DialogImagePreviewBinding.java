/*
 * Binds dialog_image_preview and exposes its preview image, two navigation image views and two
 * save buttons as final fields. Inflating and binding are separate steps: inflate builds the tree
 * and optionally attaches it, and every path ends in bind, which resolves five ids in a fixed
 * order. Either all five are found and a holder is returned, or a NullPointerException names the
 * first missing one; a partial object is never returned.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_image_preview: the picture of the finished board, back and home buttons,
 * Save to device and the admin's upload button.
 */
public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView homeBtn;

  /**
   * Only located here; this class never sets an image on it.
   */
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final MaterialButton saveToDeviceBtn;

  /**
   * Its id is save_to_firebase_btn. Like every field it is required, so a layout variant without
   * it makes bind throw rather than leave the field null.
   */
  @NonNull
  public final MaterialButton saveToFirebaseBtn;

  private DialogImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView homeBtn, @NonNull ImageView previewImage,
      @NonNull MaterialButton saveToDeviceBtn, @NonNull MaterialButton saveToFirebaseBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.homeBtn = homeBtn;
    this.previewImage = previewImage;
    this.saveToDeviceBtn = saveToDeviceBtn;
    this.saveToFirebaseBtn = saveToFirebaseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that has no parent and no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.save_to_device_btn;
      MaterialButton saveToDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToDeviceBtn == null) {
        break missingId;
      }

      id = R.id.save_to_firebase_btn;
      MaterialButton saveToFirebaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToFirebaseBtn == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded. The ConstraintLayout cast makes the layout's
      // root type part of bind's contract.
      return new DialogImagePreviewBinding((ConstraintLayout) rootView, backBtn, homeBtn,
          previewImage, saveToDeviceBtn, saveToFirebaseBtn);
    }
    // If save_to_device_btn is absent, id is R.id.save_to_device_btn here, so the message ends
    // with id/save_to_device_btn and save_to_firebase_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
