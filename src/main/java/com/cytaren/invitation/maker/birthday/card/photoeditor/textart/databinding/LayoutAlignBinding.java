/*
 * Inflates the layout_align layout and exposes its ConstraintLayout root, a LinearLayout and three
 * ImageViews: centerAlignBtn, leftAlignBtn and rightAlignBtn. inflate may attach the result to a
 * parent and then calls bind. bind checks the children one at a time in field order and builds the
 * binding only when all four exist.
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

public final class LayoutAlignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerAlignBtn;

  @NonNull
  public final ImageView leftAlignBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView rightAlignBtn;

  private LayoutAlignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView centerAlignBtn,
      @NonNull ImageView leftAlignBtn, @NonNull LinearLayout linearLayout,
      @NonNull ImageView rightAlignBtn) {
    this.rootView = rootView;
    this.centerAlignBtn = centerAlignBtn;
    this.leftAlignBtn = leftAlignBtn;
    this.linearLayout = linearLayout;
    this.rightAlignBtn = rightAlignBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the return value as the inflated
    // root. Passing attachToParent through would make the inflater return the parent, which is not
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_align, parent, false);
    if (attachToParent) {
      // There is no null check here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlignBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.centerAlignBtn;
      ImageView centerAlignBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerAlignBtn == null) {
        break missingId;
      }

      id = R.id.leftAlignBtn;
      ImageView leftAlignBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rightAlignBtn;
      ImageView rightAlignBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignBtn == null) {
        break missingId;
      }

      return new LayoutAlignBinding((ConstraintLayout) rootView, centerAlignBtn, leftAlignBtn,
          linearLayout, rightAlignBtn);
    }
    // id still holds the value from the failed lookup. With leftAlignBtn and rightAlignBtn both
    // absent, the message names leftAlignBtn, the earlier of the two. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
