/*
 * Inflates or wraps the fragment_sticker view tree and keeps typed references to its ProgressBar,
 * RecyclerView and SwipeRefreshLayout. inflate always routes through bind, and bind is the only
 * caller of the private constructor, so a returned binding always has all three children. Callers
 * reach the root through getRoot and the children through the public final fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;

/**
 * Binding for fragment_sticker: the grid of one sticker category, its pull-to-refresh and
 * progress bar.
 */
public final class FragmentStickerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it is given, so a root of another
   * type throws ClassCastException after all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView recyclerSticker;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pBar,
      @NonNull RecyclerView recyclerSticker, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.recyclerSticker = recyclerSticker;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the one-argument overload never takes it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the labeled block with id still set to R.id.pBar, skipping the
      // remaining lookups and the return.
      if (pBar == null) {
        break missingId;
      }

      id = R.id.recyclerSticker;
      RecyclerView recyclerSticker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSticker == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentStickerBinding((ConstraintLayout) rootView, pBar, recyclerSticker,
          swipeRefreshLayout);
    }
    // Reached only by a break; the message carries the resource name of the one id that failed, so
    // two missing children still yield one name, the earlier in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
