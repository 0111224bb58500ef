/*
 * Inflates or wraps the sheet_edit_template view tree and holds typed references to its three
 * MaterialButtons under a LinearLayout root. bind looks them up in the order deleteBtn,
 * duplicateBtn, editBtn and calls the private constructor only after all three are found, so every
 * field of a returned binding is non-null.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for sheet_edit_template: Edit, Duplicate and Delete.
 */
public final class SheetEditTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final MaterialButton duplicateBtn;

  @NonNull
  public final MaterialButton editBtn;

  /**
   * Private and unchecked; bind has already ruled out null arguments.
   */
  private SheetEditTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteBtn, @NonNull MaterialButton duplicateBtn,
      @NonNull MaterialButton editBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.duplicateBtn = duplicateBtn;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree; parent stays null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends its layout params; the attach happens
    // once in the step below.
    View root = inflater.inflate(R.layout.sheet_edit_template, parent, false);
    // parent must be non-null here, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetEditTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.delete_btn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.duplicate_btn;
      MaterialButton duplicateBtn = ViewBindings.findChildViewById(rootView, id);
      if (duplicateBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      return new SheetEditTemplateBinding((LinearLayout) rootView, deleteBtn, duplicateBtn,
          editBtn);
    }
    // E.g. a layout with edit_btn but without duplicate_btn breaks at the second lookup, so
    // edit_btn is never searched and the message names duplicate_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
