/*
 * Wraps the inflated dialog_ask_draft layout and gives callers typed references to its two
 * buttons. Both inflate overloads end in bind, which finds each child by id, casts the root to
 * LinearLayout and builds the holder. A missing child stops it with a NullPointerException, so a
 * partial binding is never returned. The holder keeps no other state, and its view references stay
 * valid for as long as the root view does.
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
 * Binding for dialog_ask_draft: the question whether to keep the template as a draft, with
 * Cancel and Save.
 */
public final class DialogAskDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton saveBtn;

  private DialogAskDraftBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML width and height until a
    // container, such as a dialog window, adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.dialog_ask_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskDraftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        // Leaving the labelled block skips the constructor, so a binding is never built with a
        // null button.
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new DialogAskDraftBinding((LinearLayout) rootView, cancelBtn, saveBtn);
    }
    // This is reached only through a break, and id still holds the lookup that failed. A missing
    // save_btn therefore gives a message ending in id/save_btn. The label and this String share a
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
