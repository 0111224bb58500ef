/*
 * Binds fragment_completed and exposes its animation, empty-state text, progress bar and list as
 * final fields over a ConstraintLayout root. inflate creates the tree detached, optionally adds it
 * to the parent, and then calls bind; bind alone can wrap a tree that is already inflated. The
 * four ids are resolved in a fixed order, and the holder is built only when all of them exist.
 * Otherwise a NullPointerException names the first missing one.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_completed: a grid of saved templates and its empty state.
 */
public final class FragmentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie view; this class neither sets nor plays an animation on it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Its id is no_content. Whether the empty state is visible is not decided here.
   */
  @NonNull
  public final MaterialTextView noContent;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialTextView noContent,
      @NonNull ProgressBar pBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.noContent = noContent;
    this.pBar = pBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is added at most once, below.
    View root = inflater.inflate(R.layout.fragment_completed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.no_content;
      MaterialTextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check: a different root type throws
      // ClassCastException even when all four children are present.
      return new FragmentCompletedBinding((ConstraintLayout) rootView, lottieAnimationView,
          noContent, pBar, recyclerView);
    }
    // If no_content is missing, id is R.id.no_content and the message ends with id/no_content;
    // pBar and recyclerView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
