/*
 * Binds fragment_my_work and exposes its TabLayout and ViewPager over a LinearLayout root. inflate
 * builds the tree detached, attaches it when asked, and calls bind. bind finds the tab bar and
 * then the pager, and throws naming the first one it cannot find. This class does not link the
 * tabs to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_my_work: tabs over a pager of drafts and completed work.
 */
public final class FragmentMyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMyWorkBinding(@NonNull LinearLayout rootView, @NonNull TabLayout mainTabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mainTabLayout = mainTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no LayoutParams until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is added at most once, below.
    View root = inflater.inflate(R.layout.fragment_my_work, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.main_tabLayout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMyWorkBinding((LinearLayout) rootView, mainTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If main_tabLayout is absent, id is R.id.main_tabLayout and viewPager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
