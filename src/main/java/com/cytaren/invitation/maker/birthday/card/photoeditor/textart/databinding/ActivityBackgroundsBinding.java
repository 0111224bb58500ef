/*
 * Holds typed references to the six views of the activity_backgrounds layout, whose root is a
 * LinearLayout. Either inflate method inflates the layout and passes its root to bind. bind looks
 * up each view by id and builds the instance only when all six are found. Otherwise it throws with
 * the name of the first id that is missing.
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

/** @noinspection unused*/
public final class ActivityBackgroundsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It must be a LinearLayout, because bind casts it to that
   * type.
   */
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
   * Only bind calls this, and only after confirming that every view exists, so no argument is ever
   * null.
   */
  private ActivityBackgroundsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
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
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind. When attaching
    // is asked for, it is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_backgrounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. A layout missing both img_back and pBar therefore reports
      // img_back.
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
      // The result is assigned straight to CenteringTabLayout. A view of another class under this
      // id throws ClassCastException instead of being reported as missing.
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

      // rootView is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when every child was found.
      return new ActivityBackgroundsBinding((LinearLayout) rootView, imgBack, pBar, tabLayoutBg,
          titleTxt, uploadBtn, viewPagerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
