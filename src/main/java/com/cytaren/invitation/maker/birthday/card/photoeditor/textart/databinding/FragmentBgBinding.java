/*
 * Binds fragment_bg and exposes the loader, a progress bar, the list and its refresh wrapper as
 * final fields over a ConstraintLayout root. inflate builds the tree without attaching it, adds it
 * to the parent when asked, and passes it to bind. bind finds the four children among the root's
 * descendants in a fixed order, so how deeply each is nested does not matter. It throws, naming
 * the first id it cannot find.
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
import com.tallezo.contentloader.ContentLoaderFrameLayout;

/**
 * Binding for fragment_bg: a grid of one category's items under pull to refresh, with a loader
 * shown on first load.
 */
public final class FragmentBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoaderFrameLayout contentLoader;

  @NonNull
  public final ProgressBar pBar;

  /**
   * Named recyclerSticker after its id. The binding only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerSticker;

  /**
   * Located only; this class sets no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoaderFrameLayout contentLoader, @NonNull ProgressBar pBar,
      @NonNull RecyclerView recyclerSticker, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLoader = contentLoader;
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
  public static FragmentBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached at most once, below.
    View root = inflater.inflate(R.layout.fragment_bg, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.content_loader;
      ContentLoaderFrameLayout contentLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast ties bind to a ConstraintLayout root, even though every child lookup has already
      // passed.
      return new FragmentBgBinding((ConstraintLayout) rootView, contentLoader, pBar,
          recyclerSticker, swipeRefreshLayout);
    }
    // id holds the failed lookup. If pBar is absent, id is R.id.pBar and the message ends with
    // id/pBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
