/*
 * Binds the view_theme_selected layout, keeping a typed reference to its button, title text, inner
 * ConstraintLayout and three images. inflate creates the layout unattached and adds it to parent
 * only when asked. bind looks up all six child ids in order, throwing at the first absent one
 * before the private constructor can run.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class ViewThemeSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnUpdateTheme;

  @NonNull
  public final ConstraintLayout clOverview;

  @NonNull
  public final ImageView ivThemeIcon;

  /**
   * svThemeBg and svThemeSelected are typed ImageView, so bind accepts an ImageView or any
   * subclass under those ids.
   */
  @NonNull
  public final ImageView svThemeBg;

  @NonNull
  public final ImageView svThemeSelected;

  @NonNull
  public final FontTextView tvTitle;

  private ViewThemeSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnUpdateTheme, @NonNull ConstraintLayout clOverview,
      @NonNull ImageView ivThemeIcon, @NonNull ImageView svThemeBg,
      @NonNull ImageView svThemeSelected, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdateTheme = btnUpdateTheme;
    this.clOverview = clOverview;
    this.ivThemeIcon = ivThemeIcon;
    this.svThemeBg = svThemeBg;
    this.svThemeSelected = svThemeSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root rather than the parent the inflater
    // would return; attachToParent true still needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_theme_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_update_theme;
      FontAppCompatButton btnUpdateTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTheme == null) {
        break missingId;
      }

      // cl_overview is also looked up by ViewPetOverviewBinding; each search covers only the given
      // rootView's descendants, so the two layouts do not interfere.
      id = R.id.cl_overview;
      ConstraintLayout clOverview = ViewBindings.findChildViewById(rootView, id);
      if (clOverview == null) {
        break missingId;
      }

      id = R.id.iv_theme_icon;
      ImageView ivThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeIcon == null) {
        break missingId;
      }

      id = R.id.sv_theme_bg;
      ImageView svThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (svThemeBg == null) {
        break missingId;
      }

      id = R.id.sv_theme_selected;
      ImageView svThemeSelected = ViewBindings.findChildViewById(rootView, id);
      if (svThemeSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewThemeSelectedBinding((ConstraintLayout) rootView, btnUpdateTheme, clOverview,
          ivThemeIcon, svThemeBg, svThemeSelected, tvTitle);
    }
    // If sv_theme_bg is absent, id still holds R.id.sv_theme_bg, the exception names it in
    // package:id/sv_theme_bg form, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
