/*
 * Gives typed, non-null access to a dialog layout: a LinearLayout root with an image, a plain
 * EditText, and Cancel and Save buttons. inflate builds the view tree and bind looks up all four
 * children before constructing the binding, so any missing view fails at inflation. The caller
 * reads the fields to fill and read the dialog and passes getRoot to the dialog that hosts it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_admin_add_category: a category's name and image.
 */
public final class DialogAdminAddCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private DialogAdminAddCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
      @NonNull MaterialButton cancelBtn, @NonNull EditText editText,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.cancelBtn = cancelBtn;
    this.editText = editText;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until it is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached at most once, by the addView below; with attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_admin_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminAddCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    // A missing view breaks out of this labelled block to the throw, skipping the constructor and
    // leaving id set to that view.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // editText is declared as a plain EditText, so any EditText subclass with this id also
      // satisfies the lookup.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogAdminAddCategoryBinding((LinearLayout) rootView, bgImg, cancelBtn, editText,
          saveBtn);
    }
    // Example: if bg_img is found but cancel_btn is not, id is R.id.cancel_btn and the message
    // ends with package:id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
