/*
 * Inflates or wraps the sheet_stickers view tree and keeps typed references to its TabLayout and
 * ViewPager2 under a LinearLayout root. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so a returned binding always holds both children.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for sheet_stickers: one tab per sticker category over the pages of stickers.
 */
public final class SheetStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private SheetStickersBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree: parent null and never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.sheet_stickers, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetStickersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // findChildViewById searches below rootView; a null result means no descendant carries this
      // id, and the break skips the return.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children found; the cast requires the root to be a LinearLayout.
      return new SheetStickersBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only through a break, with id set to R.id.tabLayout or R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
