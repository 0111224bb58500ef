/*
 * Binds dialog_color_picker and exposes its two ColorPickerView instances and the Done button as
 * typed final fields. inflate builds the view tree, optionally attaches it, and then defers to
 * bind. bind is also the entry point when the layout already exists as an include. It checks the
 * three ids in a fixed order and builds the holder only when all are present; otherwise it throws
 * with the resource name of the first one that is absent.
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
import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Binding for dialog_color_picker: the colour wheel, the palette picker over an image, and Done.
 * Also bound from the include with id colorPickerView in activity_art_board; the lookups below
 * search only the children of that include's root, so they find the inner colorPickerView.
 */
public final class DialogColorPickerBinding implements ViewBinding {
  /**
   * This is cast from the bound view, so bind needs the included or inflated root to be a
   * LinearLayout; any other root fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ColorPickerView colorPickerViewDrawable;

  @NonNull
  public final MaterialButton doneBtn;

  private DialogColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull ColorPickerView colorPickerViewDrawable,
      @NonNull MaterialButton doneBtn) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.colorPickerViewDrawable = colorPickerViewDrawable;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses a null parent and never attaches, so it suits content that is handed to a
    // dialog or window later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is dereferenced here, so that form needs a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // If colorPickerView was found but this one is not, id now names colorPickerViewDrawable,
      // and that is the name the exception reports.
      id = R.id.colorPickerViewDrawable;
      ColorPickerView colorPickerViewDrawable = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerViewDrawable == null) {
        break missingId;
      }

      id = R.id.done_btn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      return new DialogColorPickerBinding((LinearLayout) rootView, colorPickerView,
          colorPickerViewDrawable, doneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
