/*
 * Holds typed references to the eleven views that the activity_main layout requires. These include
 * a MaxAdView banner, a DrawerLayout with a NavigationView, and the included main_content section,
 * which is wrapped in its own binding. Both inflate methods inflate the layout and hand its root
 * to bind, which is the only place views are looked up. bind checks ids in a fixed order and
 * throws on the first one it cannot find, so an instance exists only when every field is non-null.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

/** @noinspection unused*/
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaxAdView applovinBanner;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView drawerBtn;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView handBtn;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Binding for the included main_content layout. Its inner views were already resolved when
   * MainContentBinding.bind ran, so callers reach them through this object without another lookup.
   */
  @NonNull
  public final MainContentBinding mainContent;

  @NonNull
  public final NavigationView navigationViewMain;

  @NonNull
  public final MaterialButton newBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument. The
   * constructor just stores them.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaxAdView applovinBanner,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView drawerBtn,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView handBtn,
      @NonNull ConstraintLayout headerLayout, @NonNull MainContentBinding mainContent,
      @NonNull NavigationView navigationViewMain, @NonNull MaterialButton newBtn,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applovinBanner = applovinBanner;
    this.bottomNavigation = bottomNavigation;
    this.drawerBtn = drawerBtn;
    this.drawerLayout = drawerLayout;
    this.handBtn = handBtn;
    this.headerLayout = headerLayout;
    this.mainContent = mainContent;
    this.navigationViewMain = navigationViewMain;
    this.newBtn = newBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than parent, which
    // bind then casts to ConstraintLayout. Attaching is done afterwards, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.applovin_banner;
      MaxAdView applovinBanner = ViewBindings.findChildViewById(rootView, id);
      if (applovinBanner == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.drawer_btn;
      ImageView drawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtn == null) {
        break missingId;
      }

      // drawerLayout is looked up under the root instead of being the root itself. The root
      // therefore stays a ConstraintLayout that contains the drawer.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.hand_btn;
      ImageView handBtn = ViewBindings.findChildViewById(rootView, id);
      if (handBtn == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // main_content is found as a plain View and then bound. If a view inside it is missing,
      // MainContentBinding.bind throws before any later id here is checked.
      MainContentBinding binding_mainContent = MainContentBinding.bind(mainContent);

      id = R.id.navigationViewMain;
      NavigationView navigationViewMain = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewMain == null) {
        break missingId;
      }

      id = R.id.new_btn;
      MaterialButton newBtn = ViewBindings.findChildViewById(rootView, id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout. The arguments must follow the constructor's order,
      // since the two ImageViews drawerBtn and handBtn could be swapped without a compile error.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, applovinBanner,
          bottomNavigation, drawerBtn, drawerLayout, handBtn, headerLayout, binding_mainContent,
          navigationViewMain, newBtn, textView);
    }
    // The full resource name of the id left from the failed check goes into the message. For
    // example, if new_btn is absent, the exception names new_btn and not any id checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
