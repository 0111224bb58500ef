/*
 * Builds a binding around the ScrollView at the root of the template_loader_view layout, either by
 * inflating that layout or by wrapping a view that already exists. Both inflate overloads end in
 * bind, which holds the root for getRoot.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;

public final class TemplateLoaderViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private TemplateLoaderViewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.template_loader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLoaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a ScrollView.
    return new TemplateLoaderViewBinding((ScrollView) rootView);
  }
}
