/*
 * Holds direct references to the custom flag layout's views: a LinearLayout root, a TextView for
 * the color code and an AlphaTileView swatch. Both inflate overloads end in bind, which either
 * returns an instance with every view found or throws.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.skydoves.colorpickerview.AlphaTileView;

public final class LayoutCustomFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flagColorCode;

  @NonNull
  public final AlphaTileView flagColorLayout;

  private LayoutCustomFlagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flagColorCode, @NonNull AlphaTileView flagColorLayout) {
    this.rootView = rootView;
    this.flagColorCode = flagColorCode;
    this.flagColorLayout = flagColorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the new root and bind would search the wrong view; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFlagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed; if
      // flag_color_code is missing, flag_color_layout is never looked up.
      id = R.id.flag_color_code;
      TextView flagColorCode = ViewBindings.findChildViewById(rootView, id);
      if (flagColorCode == null) {
        break missingId;
      }

      id = R.id.flag_color_layout;
      AlphaTileView flagColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagColorLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCustomFlagBinding((LinearLayout) rootView, flagColorCode, flagColorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
