/*
 * Declares the data-binding type for the item_calendar layout and exposes its one text view. Every
 * inflate and bind overload funnels into ViewDataBinding, keyed by the item_calendar layout id.
 * DataBindingUtil's default binding component is used unless the caller passes one explicitly.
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

public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView tvCalendar;

  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding, then stores the text view.
   */
  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView tvCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalendar = tvCalendar;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, supplying whatever DataBindingUtil holds as
    // its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_calendar through the data-binding library and returns the
    // binding for that layout, typed by the generic return so no cast is written here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above with no parent and no attach, so the root is left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_calendar, null, false, component);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // A cast is needed because ViewDataBinding's bind returns the base binding type for the layout
    // id given.
    return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
  }
}
