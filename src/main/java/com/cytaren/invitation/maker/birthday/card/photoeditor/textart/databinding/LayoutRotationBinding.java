/*
 * Binds the rotation layout: a ConstraintLayout root holding a MaterialTextView counter, a
 * CircleRecyclerView and a DotView. The public rootView field and the private rootView_ both hold
 * the root passed to bind, so getRoot() and rootView return the same object. bind finds the three
 * children in order and throws naming the first one absent.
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
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.CircleRecyclerView;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.DotView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutRotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialTextView counterTxt;

  @NonNull
  public final CircleRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotView rvView;

  private LayoutRotationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialTextView counterTxt, @NonNull CircleRecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull DotView rvView) {
    this.rootView_ = rootView_;
    this.counterTxt = counterTxt;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutRotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root that bind casts; addView
    // then attaches it when requested.
    View root = inflater.inflate(R.layout.layout_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRotationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.counter_txt;
      MaterialTextView counterTxt = ViewBindings.findChildViewById(rootView, id);
      if (counterTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CircleRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root needs no lookup: it is the view passed in, cast once here; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_view;
      // rv_view is the last lookup, so it runs only when counter_txt and recycler_view were both
      // found.
      DotView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      return new LayoutRotationBinding((ConstraintLayout) rootView, counterTxt, recyclerView,
          rootLayout, rvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
