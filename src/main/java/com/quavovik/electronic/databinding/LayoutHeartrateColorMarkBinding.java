/*
 * Declares the view fields and entry points of the data binding for layout_heartrate_color_mark:
 * nine FontTextView references that a concrete subclass fills in through the protected
 * constructor. The inflate overloads that take no component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads let
 * ViewDataBinding.inflateInternal inflate the layout by id and return the binding built for it.
 * The bind pair works the same way for a view that is already inflated.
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

public abstract class LayoutHeartrateColorMarkBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView tv120Text;

  @NonNull
  public final FontTextView tv120Value;

  @NonNull
  public final FontTextView tv140Text;

  @NonNull
  public final FontTextView tv140Value;

  @NonNull
  public final FontTextView tv160Text;

  @NonNull
  public final FontTextView tv160Value;

  @NonNull
  public final FontTextView tv180Text;

  @NonNull
  public final FontTextView tv180Value;

  @NonNull
  public final FontTextView tvMaxText;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * subclass tracks. The view arguments are stored exactly as given.
   */
  protected LayoutHeartrateColorMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView tv120Text, FontTextView tv120Value,
      FontTextView tv140Text, FontTextView tv140Value, FontTextView tv160Text,
      FontTextView tv160Value, FontTextView tv180Text, FontTextView tv180Value,
      FontTextView tvMaxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv120Text = tv120Text;
    this.tv120Value = tv120Value;
    this.tv140Text = tv140Text;
    this.tv140Value = tv140Value;
    this.tv160Text = tv160Text;
    this.tv160Value = tv160Value;
    this.tv180Text = tv180Text;
    this.tv180Value = tv180Value;
    this.tvMaxText = tvMaxText;
  }

  @NonNull
  public static LayoutHeartrateColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeartrateColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for it. The type
    // argument fixes the return type to this class.
    return ViewDataBinding.<LayoutHeartrateColorMarkBinding>inflateInternal(inflater, R.layout.layout_heartrate_color_mark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeartrateColorMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeartrateColorMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller receives a detached root and must add it to a
    // container itself.
    return ViewDataBinding.<LayoutHeartrateColorMarkBinding>inflateInternal(inflater, R.layout.layout_heartrate_color_mark, null, false, component);
  }

  public static LayoutHeartrateColorMarkBinding bind(@NonNull View view) {
    // For views that were inflated elsewhere; only the component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeartrateColorMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the cast
    // narrows it to this type.
    return (LayoutHeartrateColorMarkBinding)bind(component, view, R.layout.layout_heartrate_color_mark);
  }
}
