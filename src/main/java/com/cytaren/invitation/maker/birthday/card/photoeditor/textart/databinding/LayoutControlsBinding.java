/*
 * Inflates the layout_controls layout and exposes its ConstraintLayout root plus ten required
 * children: eight ImageViews, one MaterialButton and one LinearLayout. bind finds the children in
 * turn and casts the root. It then passes that one root object twice to the constructor, once for
 * the private root backing getRoot() and once for the public rootView field. The inflate overloads
 * only create the tree and optionally attach it before calling bind.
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

public final class LayoutControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final ImageView duplicateBtn;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final ImageView flipHorizontalBtn;

  @NonNull
  public final ImageView flipVerticalBtn;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView rightBtn;

  /**
   * This is the same object as rootView_ and getRoot(), since bind passes rootView_ for both. It
   * is not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView upBtn;

  /**
   * Does no checks of its own; bind, its only caller, makes sure every argument is non-null.
   */
  private LayoutControlsBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView deleteBtn,
      @NonNull ImageView downBtn, @NonNull ImageView duplicateBtn, @NonNull MaterialButton editBtn,
      @NonNull ImageView flipHorizontalBtn, @NonNull ImageView flipVerticalBtn,
      @NonNull ImageView leftBtn, @NonNull LinearLayout linearLayout, @NonNull ImageView rightBtn,
      @NonNull ConstraintLayout rootView, @NonNull ImageView upBtn) {
    this.rootView_ = rootView_;
    this.deleteBtn = deleteBtn;
    this.downBtn = downBtn;
    this.duplicateBtn = duplicateBtn;
    this.editBtn = editBtn;
    this.flipHorizontalBtn = flipHorizontalBtn;
    this.flipVerticalBtn = flipVerticalBtn;
    this.leftBtn = leftBtn;
    this.linearLayout = linearLayout;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.downBtn;
      ImageView downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.duplicateBtn;
      ImageView duplicateBtn = ViewBindings.findChildViewById(rootView, id);
      if (duplicateBtn == null) {
        break missingId;
      }

      // edit_btn is the one child typed as MaterialButton. A view with this id that is not a
      // MaterialButton makes the assignment throw ClassCastException.
      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.flipHorizontalBtn;
      ImageView flipHorizontalBtn = ViewBindings.findChildViewById(rootView, id);
      if (flipHorizontalBtn == null) {
        break missingId;
      }

      id = R.id.flipVerticalBtn;
      ImageView flipVerticalBtn = ViewBindings.findChildViewById(rootView, id);
      if (flipVerticalBtn == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is cast between the rightBtn and upBtn lookups. A root of the wrong type
      // therefore throws ClassCastException before upBtn is checked, even if upBtn is also
      // missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.upBtn;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no field of the new binding is null.
      return new LayoutControlsBinding(rootView_, deleteBtn, downBtn, duplicateBtn,
          editBtn, flipHorizontalBtn, flipVerticalBtn, leftBtn, linearLayout, rightBtn, rootView_,
          upBtn);
    }
    // For example, with deleteBtn present and both downBtn and upBtn absent, id still holds
    // downBtn when the block exits, so the message names only downBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
