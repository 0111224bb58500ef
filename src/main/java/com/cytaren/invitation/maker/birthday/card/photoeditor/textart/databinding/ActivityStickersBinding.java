/*
 * Gives typed, non-null access to the stickers layout: a LinearLayout root with a back image, a
 * progress bar, a CenteringTabLayout, a title text, an upload button and a ViewPager2. Both
 * inflate overloads pass the inflated tree to bind, which checks all six children before
 * constructing the binding. Callers keep the instance, pair the tab layout with the pager through
 * the public fields and hand getRoot to the host screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets.CenteringTabLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for activity_stickers: one tab and page of stickers per category.
 */
public final class ActivityStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final CenteringTabLayout tabLayoutBg;

  @NonNull
  public final MaterialTextView titleTxt;

  @NonNull
  public final MaterialButton uploadBtn;

  @NonNull
  public final ViewPager2 viewPagerBg;

  /**
   * Private, so a binding cannot exist with any view missing; bind is the only caller.
   */
  private ActivityStickersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ProgressBar pBar, @NonNull CenteringTabLayout tabLayoutBg,
      @NonNull MaterialTextView titleTxt, @NonNull MaterialButton uploadBtn,
      @NonNull ViewPager2 viewPagerBg) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.pBar = pBar;
    this.tabLayoutBg = tabLayoutBg;
    this.titleTxt = titleTxt;
    this.uploadBtn = uploadBtn;
    this.viewPagerBg = viewPagerBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root; the container that
    // later receives the root provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, which keeps it from being added twice; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickersBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    // Labelled block: each null result breaks to the throw after the block, and the return at its
    // end is reached only when all six views were found.
    missingId: {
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

      id = R.id.tabLayoutBg;
      // CenteringTabLayout is looked up like any other view; the lookup only needs a view with
      // this id whose runtime type fits the declared type.
      CenteringTabLayout tabLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBg == null) {
        break missingId;
      }

      id = R.id.title_txt;
      MaterialTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      MaterialButton uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.viewPagerBg;
      ViewPager2 viewPagerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBg == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ActivityStickersBinding((LinearLayout) rootView, imgBack, pBar, tabLayoutBg,
          titleTxt, uploadBtn, viewPagerBg);
    }
    // Example: if img_back, pBar and tabLayoutBg are found but title_txt is not, id holds
    // R.id.title_txt and the message ends with package:id/title_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
