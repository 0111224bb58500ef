/*
 * Gives typed access to the five children of dialog_download_progress: the two buttons, the
 * message text, a frame and the progress bar. Both inflate overloads funnel into bind, so every
 * way of constructing the holder runs the same checks. bind resolves the ids in the order cancel,
 * text, frame, progress, save. It throws on the first id it cannot find, so a half-built holder
 * never escapes.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for dialog_download_progress: a progress bar and message, with Save and Cancel once
 * ready.
 */
public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView editText;

  /**
   * Typed only as FrameLayout; this class locates it and puts nothing in it.
   */
  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveBtn;

  private DialogDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView editText,
      @NonNull FrameLayout nativeAdLayout, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editText = editText;
    this.nativeAdLayout = nativeAdLayout;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams for the root
    // without adding it. Adding happens once, below, so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because parent is called directly
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in field order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_text;
      MaterialTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point. The cast requires dialog_download_progress
      // to keep a LinearLayout root.
      return new DialogDownloadProgressBinding((LinearLayout) rootView, cancelBtn, editText,
          nativeAdLayout, progressBar, saveBtn);
    }
    // Reached only through a break. If edit_text is absent, for example, id is R.id.edit_text and
    // the message ends with id/edit_text; the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
