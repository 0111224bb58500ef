/*
 * Gives typed, non-null access to the views of the admin layout: a back image and seven Material
 * buttons under a LinearLayout root. Both inflate overloads end in bind, which resolves all eight
 * children by id before constructing the binding. A layout missing any of them therefore fails
 * when it is inflated, not when a field is first read. The caller reads the public fields directly
 * and passes getRoot to whatever hosts the screen.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_admin: one button per admin screen.
 */
public final class ActivityAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialButton bgBtn;

  @NonNull
  public final MaterialButton bgCategoryBtn;

  @NonNull
  public final MaterialButton newBtn;

  @NonNull
  public final MaterialButton stickerBtn;

  @NonNull
  public final MaterialButton stickerCategoryBtn;

  @NonNull
  public final MaterialButton templatesBtn;

  @NonNull
  public final MaterialButton templatesCategoryBtn;

  /**
   * Private: bind is the only caller, and it passes only views that its lookups found.
   */
  private ActivityAdminBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull MaterialButton bgBtn, @NonNull MaterialButton bgCategoryBtn,
      @NonNull MaterialButton newBtn, @NonNull MaterialButton stickerBtn,
      @NonNull MaterialButton stickerCategoryBtn, @NonNull MaterialButton templatesBtn,
      @NonNull MaterialButton templatesCategoryBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgBtn = bgBtn;
    this.bgCategoryBtn = bgCategoryBtn;
    this.newBtn = newBtn;
    this.stickerBtn = stickerBtn;
    this.stickerCategoryBtn = stickerCategoryBtn;
    this.templatesBtn = templatesBtn;
    this.templatesCategoryBtn = templatesCategoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params at inflation time; they come from
    // whichever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so it is added at most once, by the addView
    // below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    // Labelled block: any null lookup breaks to the error path after the block, skipping the
    // constructor. The block ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_btn;
      MaterialButton bgBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgBtn == null) {
        break missingId;
      }

      id = R.id.bg_category_btn;
      MaterialButton bgCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgCategoryBtn == null) {
        break missingId;
      }

      id = R.id.new_btn;
      MaterialButton newBtn = ViewBindings.findChildViewById(rootView, id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.sticker_btn;
      MaterialButton stickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickerBtn == null) {
        break missingId;
      }

      id = R.id.sticker_category_btn;
      MaterialButton stickerCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickerCategoryBtn == null) {
        break missingId;
      }

      id = R.id.templates_btn;
      MaterialButton templatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (templatesBtn == null) {
        break missingId;
      }

      id = R.id.templates_category_btn;
      MaterialButton templatesCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (templatesCategoryBtn == null) {
        break missingId;
      }

      // Succeeds only when the layout's top view is a LinearLayout; otherwise a ClassCastException
      // escapes from bind.
      return new ActivityAdminBinding((LinearLayout) rootView, backBtn, bgBtn, bgCategoryBtn,
          newBtn, stickerBtn, stickerCategoryBtn, templatesBtn, templatesCategoryBtn);
    }
    // Example: if back_btn, bg_btn and bg_category_btn resolve but new_btn does not, id holds
    // R.id.new_btn here, and getResourceName turns it into the package:id/new_btn form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
