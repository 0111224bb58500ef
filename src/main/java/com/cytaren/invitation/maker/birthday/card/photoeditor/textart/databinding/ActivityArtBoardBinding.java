/*
 * Holds typed references to the thirty-one views that the activity_art_board layout must provide,
 * so each view is found by id once instead of on every use. Both inflate methods inflate the
 * layout and pass its root to bind. A caller can also call bind directly with a root that is
 * already inflated. bind checks every required id in a fixed order and wraps each included
 * sub-layout in its own binding object. It builds the instance only when every view is present,
 * and otherwise throws with the name of the first id it could not find. The instance holds nothing
 * but final references, so the same views stay reachable for its whole life.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.otaliastudios.zoom.ZoomLayout;
import com.pridevel.artboard.widgets.ContainerView;

import net.cachapa.expandablelayout.ExpandableLayout;

/** @noinspection unused*/
public final class ActivityArtBoardBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. It is typed as ConstraintLayout because bind
   * casts the root to that type before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A field whose type ends in Binding wraps an included sub-layout. That sub-layout's own bind
   * call has already resolved its inner views, so callers reach them through this object's fields
   * and need no further lookup.
   */
  @NonNull
  public final LayoutAlignBinding alignView;

  @NonNull
  public final ContainerView artBoardView;

  /**
   * bgCategoryView and stickerCategoryView share the LayoutCategoryBinding type, but they are two
   * separate instances bound to two different included views. Their nested fields therefore point
   * at different widgets.
   */
  @NonNull
  public final LayoutCategoryBinding bgCategoryView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LayoutControllerViewBinding bottomNaViewController;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DialogColorPickerBinding colorPickerView;

  @NonNull
  public final LayoutColorsBinding colorView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutControlsBinding controlView;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final Layout3dRotateBinding dRotationView;

  @NonNull
  public final CardView expandCardView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LayoutFiltersBinding filtersView;

  @NonNull
  public final LayoutFontBinding fontView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LayoutMainHeaderDoneBinding headerViewDone;

  @NonNull
  public final LayoutMainHeaderBinding headerViewNext;

  @NonNull
  public final LayoutLayerBinding layerView;

  @NonNull
  public final LayoutOpacityBinding opacityView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final LayoutRotationBinding rotationView;

  @NonNull
  public final LayoutShadowBinding shadowView;

  @NonNull
  public final LayoutSizeBinding sizeView;

  @NonNull
  public final LayoutSpacingBinding spacingView;

  @NonNull
  public final LayoutCategoryBinding stickerCategoryView;

  @NonNull
  public final LayoutStyleBinding styleView;

  /**
   * Last of the required views in lookup order. A layout that lacks only this id gets through
   * every earlier check and still fails here.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. The constructor just stores each reference without checking it.
   */
  private ActivityArtBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAlignBinding alignView, @NonNull ContainerView artBoardView,
      @NonNull LayoutCategoryBinding bgCategoryView, @NonNull ImageView bgView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull LayoutControllerViewBinding bottomNaViewController,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull CardView cardView,
      @NonNull DialogColorPickerBinding colorPickerView, @NonNull LayoutColorsBinding colorView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutControlsBinding controlView,
      @NonNull ConstraintLayout controllerLayout, @NonNull Layout3dRotateBinding dRotationView,
      @NonNull CardView expandCardView, @NonNull ExpandableLayout expandableLayout,
      @NonNull LayoutFiltersBinding filtersView, @NonNull LayoutFontBinding fontView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull LayoutMainHeaderDoneBinding headerViewDone,
      @NonNull LayoutMainHeaderBinding headerViewNext, @NonNull LayoutLayerBinding layerView,
      @NonNull LayoutOpacityBinding opacityView, @NonNull ProgressBar pBar,
      @NonNull LayoutRotationBinding rotationView, @NonNull LayoutShadowBinding shadowView,
      @NonNull LayoutSizeBinding sizeView, @NonNull LayoutSpacingBinding spacingView,
      @NonNull LayoutCategoryBinding stickerCategoryView, @NonNull LayoutStyleBinding styleView,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.alignView = alignView;
    this.artBoardView = artBoardView;
    this.bgCategoryView = bgCategoryView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.bottomNaViewController = bottomNaViewController;
    this.bottomNavigationView = bottomNavigationView;
    this.cardView = cardView;
    this.colorPickerView = colorPickerView;
    this.colorView = colorView;
    this.constraintLayout = constraintLayout;
    this.controlView = controlView;
    this.controllerLayout = controllerLayout;
    this.dRotationView = dRotationView;
    this.expandCardView = expandCardView;
    this.expandableLayout = expandableLayout;
    this.filtersView = filtersView;
    this.fontView = fontView;
    this.headerLayout = headerLayout;
    this.headerViewDone = headerViewDone;
    this.headerViewNext = headerViewNext;
    this.layerView = layerView;
    this.opacityView = opacityView;
    this.pBar = pBar;
    this.rotationView = rotationView;
    this.shadowView = shadowView;
    this.sizeView = sizeView;
    this.spacingView = spacingView;
    this.stickerCategoryView = stickerCategoryView;
    this.styleView = styleView;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the same root view that was given to bind. This is the view a caller attaches to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a parent and the
   * caller must install the view itself.
   */
  @NonNull
  public static ActivityArtBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the call returns the layout's own root. Passing
    // true would return parent instead, and bind would then search and cast the wrong view. The
    // parent is still passed so the root can take its layout params.
    View root = inflater.inflate(R.layout.activity_art_board, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView, in the order the fields are declared, and
   * stops at the first one that is null. An included layout is found as a plain View and then
   * passed to its own binding's bind, which can throw on its own for a view missing inside it.
   */
  @NonNull
  public static ActivityArtBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alignView;
      View alignView = ViewBindings.findChildViewById(rootView, id);
      if (alignView == null) {
        break missingId;
      }
      // Binding the included layout right after finding it means a failure inside it shows up
      // before any later id of this layout is checked.
      LayoutAlignBinding binding_alignView = LayoutAlignBinding.bind(alignView);

      id = R.id.art_board_view;
      // The result is assigned straight to ContainerView. If the view with this id is of another
      // class, this fails with a ClassCastException instead of being reported as missing.
      ContainerView artBoardView = ViewBindings.findChildViewById(rootView, id);
      if (artBoardView == null) {
        break missingId;
      }

      id = R.id.bgCategoryView;
      View bgCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (bgCategoryView == null) {
        break missingId;
      }
      // This is the first of two LayoutCategoryBinding instances. The second one is built from
      // stickerCategoryView further down.
      LayoutCategoryBinding binding_bgCategoryView = LayoutCategoryBinding.bind(bgCategoryView);

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomNaViewController;
      View bottomNaViewController = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaViewController == null) {
        break missingId;
      }
      LayoutControllerViewBinding binding_bottomNaViewController = LayoutControllerViewBinding.bind(bottomNaViewController);

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      View colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }
      DialogColorPickerBinding binding_colorPickerView = DialogColorPickerBinding.bind(colorPickerView);

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }
      LayoutColorsBinding binding_colorView = LayoutColorsBinding.bind(colorView);

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.controlView;
      View controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }
      LayoutControlsBinding binding_controlView = LayoutControlsBinding.bind(controlView);

      id = R.id.controller_layout;
      ConstraintLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.dRotationView;
      View dRotationView = ViewBindings.findChildViewById(rootView, id);
      if (dRotationView == null) {
        break missingId;
      }
      Layout3dRotateBinding binding_dRotationView = Layout3dRotateBinding.bind(dRotationView);

      id = R.id.expand_card_view;
      CardView expandCardView = ViewBindings.findChildViewById(rootView, id);
      if (expandCardView == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.filtersView;
      View filtersView = ViewBindings.findChildViewById(rootView, id);
      if (filtersView == null) {
        break missingId;
      }
      LayoutFiltersBinding binding_filtersView = LayoutFiltersBinding.bind(filtersView);

      id = R.id.fontView;
      View fontView = ViewBindings.findChildViewById(rootView, id);
      if (fontView == null) {
        break missingId;
      }
      LayoutFontBinding binding_fontView = LayoutFontBinding.bind(fontView);

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerViewDone;
      View headerViewDone = ViewBindings.findChildViewById(rootView, id);
      if (headerViewDone == null) {
        break missingId;
      }
      LayoutMainHeaderDoneBinding binding_headerViewDone = LayoutMainHeaderDoneBinding.bind(headerViewDone);

      id = R.id.headerViewNext;
      View headerViewNext = ViewBindings.findChildViewById(rootView, id);
      if (headerViewNext == null) {
        break missingId;
      }
      LayoutMainHeaderBinding binding_headerViewNext = LayoutMainHeaderBinding.bind(headerViewNext);

      id = R.id.layerView;
      View layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }
      LayoutLayerBinding binding_layerView = LayoutLayerBinding.bind(layerView);

      id = R.id.opacityView;
      View opacityView = ViewBindings.findChildViewById(rootView, id);
      if (opacityView == null) {
        break missingId;
      }
      LayoutOpacityBinding binding_opacityView = LayoutOpacityBinding.bind(opacityView);

      // Example: if pBar is the only view absent, every earlier check passes. The block exits here
      // with id equal to R.id.pBar, and the message names pBar.
      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rotationView;
      View rotationView = ViewBindings.findChildViewById(rootView, id);
      if (rotationView == null) {
        break missingId;
      }
      LayoutRotationBinding binding_rotationView = LayoutRotationBinding.bind(rotationView);

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }
      LayoutShadowBinding binding_shadowView = LayoutShadowBinding.bind(shadowView);

      id = R.id.sizeView;
      View sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }
      LayoutSizeBinding binding_sizeView = LayoutSizeBinding.bind(sizeView);

      id = R.id.spacingView;
      View spacingView = ViewBindings.findChildViewById(rootView, id);
      if (spacingView == null) {
        break missingId;
      }
      LayoutSpacingBinding binding_spacingView = LayoutSpacingBinding.bind(spacingView);

      id = R.id.stickerCategoryView;
      View stickerCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (stickerCategoryView == null) {
        break missingId;
      }
      LayoutCategoryBinding binding_stickerCategoryView = LayoutCategoryBinding.bind(stickerCategoryView);

      id = R.id.styleView;
      View styleView = ViewBindings.findChildViewById(rootView, id);
      if (styleView == null) {
        break missingId;
      }
      LayoutStyleBinding binding_styleView = LayoutStyleBinding.bind(styleView);

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout. The arguments must follow the constructor's parameter
      // order, because several neighbouring parameters share a type, such as the two CardViews and
      // the ConstraintLayouts, and a swap would still compile.
      return new ActivityArtBoardBinding((ConstraintLayout) rootView, binding_alignView, artBoardView,
          binding_bgCategoryView, bgView, bottomLayout, binding_bottomNaViewController,
          bottomNavigationView, cardView, binding_colorPickerView, binding_colorView,
          constraintLayout, binding_controlView, controllerLayout, binding_dRotationView,
          expandCardView, expandableLayout, binding_filtersView, binding_fontView, headerLayout,
          binding_headerViewDone, binding_headerViewNext, binding_layerView, binding_opacityView,
          pBar, binding_rotationView, binding_shadowView, binding_sizeView, binding_spacingView,
          binding_stickerCategoryView, binding_styleView, zoomLayout);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message reads like "Missing required view with ID: <package>:id/pBar" rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
