/*
 * Declares the data-binding class for the card-item layout, whose only typed child reference is an
 * ImageView. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_card_item, and each bind ends in ViewDataBinding's bind for that layout. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavovik.electronic.R;

@SuppressWarnings("all")
public abstract class ViewCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Receives the root and the already located ImageView; the binding component and local field
   * count go straight to ViewDataBinding.
   */
  protected ViewCardItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ViewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardItemBinding>inflateInternal(inflater, R.layout.view_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the inflated view has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<ViewCardItemBinding>inflateInternal(inflater, R.layout.view_card_item, null, false, component);
  }

  public static ViewCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id and returns a general ViewDataBinding, hence the
    // cast.
    return (ViewCardItemBinding)bind(component, view, R.layout.view_card_item);
  }
}
