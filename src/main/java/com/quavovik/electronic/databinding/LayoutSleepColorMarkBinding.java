/*
 * Declares the abstract data-binding class for layout_sleep_color_mark and exposes its four
 * FontTextView labels as final fields. Every inflate and bind entry point ends in
 * ViewDataBinding's inflateInternal or bind, passing this layout's id and a binding component. The
 * overloads without a component supply DataBindingUtil's default one. The object returned is
 * created by the data binding library for this layout id and cast to this type.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public abstract class LayoutSleepColorMarkBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView tvSleepColorAwake;

  @NonNull
  public final FontTextView tvSleepColorEyeMove;

  @NonNull
  public final FontTextView tvSleepColorTagDepth;

  @NonNull
  public final FontTextView tvSleepColorTagShallow;

  /**
   * Subclasses pass in the views they have already located in the inflated tree. This constructor
   * only stores them and forwards the component, root and field count to ViewDataBinding.
   */
  protected LayoutSleepColorMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView tvSleepColorAwake, FontTextView tvSleepColorEyeMove,
      FontTextView tvSleepColorTagDepth, FontTextView tvSleepColorTagShallow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSleepColorAwake = tvSleepColorAwake;
    this.tvSleepColorEyeMove = tvSleepColorEyeMove;
    this.tvSleepColorTagDepth = tvSleepColorTagDepth;
    this.tvSleepColorTagShallow = tvSleepColorTagShallow;
  }

  @NonNull
  public static LayoutSleepColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers never need the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSleepColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as part of this call.
    return ViewDataBinding.<LayoutSleepColorMarkBinding>inflateInternal(inflater, R.layout.layout_sleep_color_mark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSleepColorMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSleepColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the attaching overload but with no parent, so the root is neither attached nor
    // given layout params from a parent.
    return ViewDataBinding.<LayoutSleepColorMarkBinding>inflateInternal(inflater, R.layout.layout_sleep_color_mark, null, false, component);
  }

  public static LayoutSleepColorMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSleepColorMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sleep_color_mark, because the library
    // picks the binding type from that layout id.
    return (LayoutSleepColorMarkBinding)bind(component, view, R.layout.layout_sleep_color_mark);
  }
}
