/*
 * Declares the data binding type for the item_health_option layout and holds its eight views as
 * public final fields filled by the constructor. Each inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout's ID. The overloads without a component argument pass
 * the default component from DataBindingUtil. Subclasses supply the binding logic and call the
 * protected constructor with the views they found.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FocusTextView;
import com.quavovik.electronic.widget.FontNumberTextView;
import com.quavovik.electronic.widget.FontTextView;

/**
 * Abstract, so instances come from a subclass that ViewDataBinding creates for this layout.
 */
public abstract class ItemHealthOptionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView ivHealthItemLeft;

  @NonNull
  public final ImageView ivHealthItemNext;

  @NonNull
  public final ImageView ivHealthItemRight;

  @NonNull
  public final SwitchButton swHealthCommon;

  @NonNull
  public final FontNumberTextView tvHealthHint;

  @NonNull
  public final FocusTextView tvHealthItemName;

  @NonNull
  public final FontTextView tvHealthItemTail;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks for this
   * binding.
   */
  protected ItemHealthOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, ImageView ivHealthItemLeft, ImageView ivHealthItemNext,
      ImageView ivHealthItemRight, SwitchButton swHealthCommon, FontNumberTextView tvHealthHint,
      FocusTextView tvHealthItemName, FontTextView tvHealthItemTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.ivHealthItemLeft = ivHealthItemLeft;
    this.ivHealthItemNext = ivHealthItemNext;
    this.ivHealthItemRight = ivHealthItemRight;
    this.swHealthCommon = swHealthCommon;
    this.tvHealthHint = tvHealthHint;
    this.tvHealthItemName = tvHealthItemName;
    this.tvHealthItemTail = tvHealthItemTail;
  }

  @NonNull
  public static ItemHealthOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_health_option and returns its binding, cast to this type. The root and
    // attachToRoot flag keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemHealthOptionBinding>inflateInternal(inflater, R.layout.item_health_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and no attaching, so the view is created detached.
    return ViewDataBinding.<ItemHealthOptionBinding>inflateInternal(inflater, R.layout.item_health_option, null, false, component);
  }

  public static ItemHealthOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using this layout's ID and casts the result, so the view must come from
    // item_health_option or the cast fails.
    return (ItemHealthOptionBinding)bind(component, view, R.layout.item_health_option);
  }
}
