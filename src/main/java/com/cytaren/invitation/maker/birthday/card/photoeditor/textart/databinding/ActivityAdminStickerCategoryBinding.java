/*
 * Holds typed references to the sticker-category layout: a LinearLayout root with an add button, a
 * back image, a progress bar, a recycler view and a swipe-to-refresh container. inflate creates
 * the view tree and hands it to bind, which looks up all five children before building the
 * binding, so no public field is ever null. Callers use the fields directly for the list, the
 * loading indicator and the controls, and use getRoot as the screen's content view.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_admin_sticker_category: the sticker categories list.
 */
public final class ActivityAdminStickerCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ActivityAdminStickerCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull ImageView imgBack, @NonNull ProgressBar pBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.imgBack = imgBack;
    this.pBar = pBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root therefore carries no layout params until
    // a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, and a null
    // parent then makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_admin_sticker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminStickerCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below; the constructor runs only when
    // all five lookups succeed.
    missingId: {
      id = R.id.add_btn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityAdminStickerCategoryBinding((LinearLayout) rootView, addBtn, imgBack, pBar,
          recyclerView, swipeRefreshLayout);
    }
    // id names the lookup that failed. Example: with add_btn, img_back and pBar present but
    // recyclerView absent, id is R.id.recyclerView and the message ends with
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
