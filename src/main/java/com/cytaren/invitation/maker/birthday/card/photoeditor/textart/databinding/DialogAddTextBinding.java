/*
 * Holds typed references to a dialog layout: a LinearLayout root with a Material text input and
 * Cancel and Save buttons. Inflating goes through bind, which resolves all three children before
 * building the binding, so the caller can read editText and wire both buttons without null checks.
 * getRoot is the view to hand to the dialog that shows it.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for dialog_add_text: the text field with its Cancel and Save buttons.
 */
public final class DialogAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Only bind calls this, so all three fields are always set to found views.
   */
  private DialogAddTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelBtn,
      @NonNull TextInputEditText editText, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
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
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params; the dialog or container that
    // receives the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Labelled block: a null lookup breaks to the throw after the block, and only a full set of
    // views reaches the constructor.
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top view; any other type throws a
      // ClassCastException.
      return new DialogAddTextBinding((LinearLayout) rootView, cancelBtn, editText, saveBtn);
    }
    // Example: if cancel_btn is found but edit_text is not, id is R.id.edit_text and the message
    // ends with package:id/edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
