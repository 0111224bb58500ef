/*
 * Inflates or wraps the layout_size view tree and keeps typed references to its MaterialTextView
 * and its RuleView, a widget from the app's widgets package, under a ConstraintLayout root. bind
 * finds both children before the private constructor runs, and both inflate overloads end in bind.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.RuleView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_size: the size ruler of the selected view and the counter of its value.
 */
public final class LayoutSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView counterTxt;

  @NonNull
  public final RuleView rvView;

  private LayoutSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView counterTxt, @NonNull RuleView rvView) {
    this.rootView = rootView;
    this.counterTxt = counterTxt;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree; parent stays null and is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.layout_size, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.counter_txt;
      MaterialTextView counterTxt = ViewBindings.findChildViewById(rootView, id);
      if (counterTxt == null) {
        break missingId;
      }

      id = R.id.rv_view;
      // findChildViewById is generic, so a view with this id that is not a RuleView fails with
      // ClassCastException at this assignment rather than breaking out.
      RuleView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      return new LayoutSizeBinding((ConstraintLayout) rootView, counterTxt, rvView);
    }
    // E.g. counter_txt present and rv_view absent: id was last set to R.id.rv_view, so that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
