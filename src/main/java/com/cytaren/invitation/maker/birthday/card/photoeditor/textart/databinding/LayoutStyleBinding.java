/*
 * Inflates or wraps the layout_style view tree and holds typed references to its five style
 * controls under a ConstraintLayout root. Four are ImageViews and capitalCaseBtn is a TextView, so
 * code that treats them alike must go through the common View type. bind looks all five up before
 * the private constructor runs, so any returned binding has every control.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;

/**
 * Binding for layout_style: the bold, underline, italic, lower-case and upper-case buttons. An
 * activated button shows that the selected text has that style.
 */
public final class LayoutStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boldBtn;

  /**
   * The only TextView among the controls; the layout must declare capitalCaseBtn as a TextView or
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView capitalCaseBtn;

  @NonNull
  public final ImageView italicBtn;

  @NonNull
  public final ImageView smallCaseBtn;

  @NonNull
  public final ImageView underLineBtn;

  private LayoutStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boldBtn,
      @NonNull TextView capitalCaseBtn, @NonNull ImageView italicBtn,
      @NonNull ImageView smallCaseBtn, @NonNull ImageView underLineBtn) {
    this.rootView = rootView;
    this.boldBtn = boldBtn;
    this.capitalCaseBtn = capitalCaseBtn;
    this.italicBtn = italicBtn;
    this.smallCaseBtn = smallCaseBtn;
    this.underLineBtn = underLineBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.layout_style, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.boldBtn;
      ImageView boldBtn = ViewBindings.findChildViewById(rootView, id);
      if (boldBtn == null) {
        break missingId;
      }

      // Reached only after boldBtn was found; a missing boldBtn leaves id at R.id.boldBtn and
      // skips the other four lookups.
      id = R.id.capitalCaseBtn;
      TextView capitalCaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (capitalCaseBtn == null) {
        break missingId;
      }

      id = R.id.italicBtn;
      ImageView italicBtn = ViewBindings.findChildViewById(rootView, id);
      if (italicBtn == null) {
        break missingId;
      }

      id = R.id.smallCaseBtn;
      ImageView smallCaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (smallCaseBtn == null) {
        break missingId;
      }

      id = R.id.underLineBtn;
      ImageView underLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (underLineBtn == null) {
        break missingId;
      }

      // All five lookups succeeded; the arguments follow the alphabetical field order, the same
      // order bind searched them in.
      return new LayoutStyleBinding((ConstraintLayout) rootView, boldBtn, capitalCaseBtn,
          italicBtn, smallCaseBtn, underLineBtn);
    }
    // E.g. if both italicBtn and underLineBtn are missing, only italicBtn is named, since the
    // first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
