/*
 * Declares the four TextView fields and the static entry points of the data binding for
 * layout_period_color_mark. A concrete subclass supplies the views through the protected
 * constructor. The inflate and bind overloads that take no component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one explicitly.
 * inflateInternal does the inflation by layout id, and bind narrows the result of
 * ViewDataBinding.bind to this type.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavovik.electronic.R;

public abstract class LayoutPeriodColorMarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSleepColorAwake;

  @NonNull
  public final TextView tvSleepColorEyeMove;

  @NonNull
  public final TextView tvSleepColorTagDepth;

  @NonNull
  public final TextView tvSleepColorTagShallow;

  /**
   * The view arguments are stored unchanged. _localFieldCount goes to ViewDataBinding to size its
   * tracking of observable fields.
   */
  protected LayoutPeriodColorMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSleepColorAwake, TextView tvSleepColorEyeMove,
      TextView tvSleepColorTagDepth, TextView tvSleepColorTagShallow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSleepColorAwake = tvSleepColorAwake;
    this.tvSleepColorEyeMove = tvSleepColorEyeMove;
    this.tvSleepColorTagDepth = tvSleepColorTagDepth;
    this.tvSleepColorTagShallow = tvSleepColorTagShallow;
  }

  @NonNull
  public static LayoutPeriodColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so most callers use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPeriodColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true. Otherwise root can still shape
    // the layout params of the inflated view.
    return ViewDataBinding.<LayoutPeriodColorMarkBinding>inflateInternal(inflater, R.layout.layout_period_color_mark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPeriodColorMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPeriodColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<LayoutPeriodColorMarkBinding>inflateInternal(inflater, R.layout.layout_period_color_mark, null, false, component);
  }

  public static LayoutPeriodColorMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPeriodColorMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the already-inflated view,
    // and the cast narrows it to this type.
    return (LayoutPeriodColorMarkBinding)bind(component, view, R.layout.layout_period_color_mark);
  }
}
