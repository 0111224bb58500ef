/*
 * Inflates or wraps the item_admin_bg_category view tree, a CardView root holding an ImageView and
 * a MaterialTextView, and keeps typed references to all three. Every instance comes from bind,
 * which finds both children before the private constructor runs.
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

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for item_admin_bg_category: one category row, its image and label.
 */
public final class ItemAdminBgCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final MaterialTextView fontTxt;

  private ItemAdminBgCategoryBinding(@NonNull CardView rootView, @NonNull ImageView bgImg,
      @NonNull MaterialTextView fontTxt) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.fontTxt = fontTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminBgCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminBgCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though the view is not attached here.
    View root = inflater.inflate(R.layout.item_admin_bg_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminBgCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // Searched only after bg_img was found; if bg_img is missing, font_txt is never looked up.
      id = R.id.font_txt;
      MaterialTextView fontTxt = ViewBindings.findChildViewById(rootView, id);
      if (fontTxt == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView, and it runs only after both children were found.
      return new ItemAdminBgCategoryBinding((CardView) rootView, bgImg, fontTxt);
    }
    // id is whichever lookup broke out, so the message names bg_img or font_txt, never both.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
