/*
 * Declares the abstract data-binding class for layout_sleep_color_vertical_mark. It exposes eight
 * FontTextView fields that pair each sleep stage label (awake, eye move, depth, shallow) with a
 * matching value view. Inflation and binding go through ViewDataBinding.inflateInternal or bind
 * with this layout's id and a binding component, using DataBindingUtil's default component when
 * none is given. The instance returned comes from the data binding library for that layout id and
 * is cast to this type, so after either call callers reach the views through these fields.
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

public abstract class LayoutSleepColorVerticalMarkBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView tvSleepColorAwake;

  @NonNull
  public final FontTextView tvSleepColorAwakeValue;

  @NonNull
  public final FontTextView tvSleepColorEyeMove;

  @NonNull
  public final FontTextView tvSleepColorEyeMoveValue;

  @NonNull
  public final FontTextView tvSleepColorTagDepth;

  @NonNull
  public final FontTextView tvSleepColorTagDepthValue;

  @NonNull
  public final FontTextView tvSleepColorTagShallow;

  @NonNull
  public final FontTextView tvSleepColorTagShallowValue;

  /**
   * Arguments run label then value for each stage. All eight share one type, so a subclass that
   * swapped two of them would bind the wrong views without any error.
   */
  protected LayoutSleepColorVerticalMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView tvSleepColorAwake, FontTextView tvSleepColorAwakeValue,
      FontTextView tvSleepColorEyeMove, FontTextView tvSleepColorEyeMoveValue,
      FontTextView tvSleepColorTagDepth, FontTextView tvSleepColorTagDepthValue,
      FontTextView tvSleepColorTagShallow, FontTextView tvSleepColorTagShallowValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSleepColorAwake = tvSleepColorAwake;
    this.tvSleepColorAwakeValue = tvSleepColorAwakeValue;
    this.tvSleepColorEyeMove = tvSleepColorEyeMove;
    this.tvSleepColorEyeMoveValue = tvSleepColorEyeMoveValue;
    this.tvSleepColorTagDepth = tvSleepColorTagDepth;
    this.tvSleepColorTagDepthValue = tvSleepColorTagDepthValue;
    this.tvSleepColorTagShallow = tvSleepColorTagShallow;
    this.tvSleepColorTagShallowValue = tvSleepColorTagShallowValue;
  }

  @NonNull
  public static LayoutSleepColorVerticalMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSleepColorVerticalMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root during this call.
    return ViewDataBinding.<LayoutSleepColorVerticalMarkBinding>inflateInternal(inflater, R.layout.layout_sleep_color_vertical_mark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSleepColorVerticalMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSleepColorVerticalMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so layout params on the inflated root are not resolved
    // against a container.
    return ViewDataBinding.<LayoutSleepColorVerticalMarkBinding>inflateInternal(inflater, R.layout.layout_sleep_color_vertical_mark, null, false, component);
  }

  public static LayoutSleepColorVerticalMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSleepColorVerticalMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sleep_color_vertical_mark.
    return (LayoutSleepColorVerticalMarkBinding)bind(component, view, R.layout.layout_sleep_color_vertical_mark);
  }
}
