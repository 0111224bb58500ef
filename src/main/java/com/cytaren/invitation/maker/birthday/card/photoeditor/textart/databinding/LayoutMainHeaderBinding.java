/*
 * Binds the main header layout, a ConstraintLayout containing five ImageViews, a LinearLayout and
 * a MaterialButton, and exposes each as a final field. bind looks the seven children up one by one
 * in a fixed order and constructs the binding only after all seven are found. inflate creates the
 * tree from layout_main_header and passes the root to bind, adding it to parent first when asked.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutMainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView imgForward;

  @NonNull
  public final ImageView imgLayer;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgRevert;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton nextBtn;

  private LayoutMainHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView imgForward, @NonNull ImageView imgLayer, @NonNull ImageView imgReset,
      @NonNull ImageView imgRevert, @NonNull LinearLayout linearLayout,
      @NonNull MaterialButton nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imgForward = imgForward;
    this.imgLayer = imgLayer;
    this.imgReset = imgReset;
    this.imgRevert = imgRevert;
    this.linearLayout = linearLayout;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without attaching, so the returned View is the header root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // Lookups run in constructor order, backBtn first, and id is updated before each so a break
      // reports the exact one that failed. For example, if img_reset is absent, backBtn,
      // imgForward and imgLayer are found, the fourth lookup returns null, and the message names
      // img_reset while img_revert, linearLayout and next_btn are never searched.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.img_forward;
      ImageView imgForward = ViewBindings.findChildViewById(rootView, id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.img_layer;
      ImageView imgLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgLayer == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_revert;
      ImageView imgRevert = ViewBindings.findChildViewById(rootView, id);
      if (imgRevert == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      return new LayoutMainHeaderBinding((ConstraintLayout) rootView, backBtn, imgForward, imgLayer,
          imgReset, imgRevert, linearLayout, nextBtn);
    }
    // getResourceName yields the full package:id/name form, so the message identifies the layout
    // child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
