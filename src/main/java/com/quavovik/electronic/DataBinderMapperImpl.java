/*
 * Turns layout resource ids into generated data-binding classes for eight layouts. getDataBinder
 * maps a resource id to a small local index, checks the root view's tag against the expected
 * string and builds the matching binding. getLayoutId runs the other way, from tag string to
 * resource id, and convertBrIdToString maps binding ids to names. collectDependencies adds the
 * library's base-adapters mapper to this one. All tables are static and filled once when their
 * class loads, so the three lookups (resource id, tag string, switch case) must list the same
 * layouts.
 */
package com.quavovik.electronic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavovik.electronic.databinding.DialogCalendarBindingImpl;
import com.quavovik.electronic.databinding.ItemCalendarBindingImpl;
import com.quavovik.electronic.databinding.ItemHealthOptionBindingImpl;
import com.quavovik.electronic.databinding.LayoutHeartrateColorMarkBindingImpl;
import com.quavovik.electronic.databinding.LayoutPeriodColorMarkBindingImpl;
import com.quavovik.electronic.databinding.LayoutSleepColorMarkBindingImpl;
import com.quavovik.electronic.databinding.LayoutSleepColorVerticalMarkBindingImpl;
import com.quavovik.electronic.databinding.ViewCardItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 is read as
   * "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGCALENDAR = 1;

  private static final int LAYOUT_ITEMCALENDAR = 2;

  private static final int LAYOUT_ITEMHEALTHOPTION = 3;

  private static final int LAYOUT_LAYOUTHEARTRATECOLORMARK = 4;

  private static final int LAYOUT_LAYOUTPERIODCOLORMARK = 5;

  private static final int LAYOUT_LAYOUTSLEEPCOLORMARK = 6;

  private static final int LAYOUT_LAYOUTSLEEPCOLORVERTICALMARK = 7;

  private static final int LAYOUT_VIEWCARDITEM = 8;

  /**
   * Keyed by resource id, valued by local index; capacity 8 matches the eight layouts put in
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.dialog_calendar, LAYOUT_DIALOGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.item_health_option, LAYOUT_ITEMHEALTHOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.layout_heartrate_color_mark, LAYOUT_LAYOUTHEARTRATECOLORMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.layout_period_color_mark, LAYOUT_LAYOUTPERIODCOLORMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.layout_sleep_color_mark, LAYOUT_LAYOUTSLEEPCOLORMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.layout_sleep_color_vertical_mark, LAYOUT_LAYOUTSLEEPCOLORVERTICALMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavovik.electronic.R.layout.view_card_item, LAYOUT_VIEWCARDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_calendar gives 2 and reaches the item_calendar case; an id not in the
    // table gives 0 and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCALENDAR: {
          // The tag must equal this exact string; any other tag for a known layout throws
          // IllegalArgumentException instead of returning null.
          if("layout/dialog_calendar_0".equals(tag)) {
            return new DialogCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHOPTION: {
          if("layout/item_health_option_0".equals(tag)) {
            return new ItemHealthOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEARTRATECOLORMARK: {
          if("layout/layout_heartrate_color_mark_0".equals(tag)) {
            return new LayoutHeartrateColorMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_heartrate_color_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERIODCOLORMARK: {
          if("layout/layout_period_color_mark_0".equals(tag)) {
            return new LayoutPeriodColorMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_period_color_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLEEPCOLORMARK: {
          if("layout/layout_sleep_color_mark_0".equals(tag)) {
            return new LayoutSleepColorMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sleep_color_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLEEPCOLORVERTICALMARK: {
          if("layout/layout_sleep_color_vertical_mark_0".equals(tag)) {
            return new LayoutSleepColorVerticalMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sleep_color_vertical_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARDITEM: {
          if("layout/view_card_item_0".equals(tag)) {
            return new ViewCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because indices 1 to 8 each have a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only its absence matters: every path here that
      // does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // 0 stands for "unknown", matching the 0 that the resource-id lookup returns for absent keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all", the same as BR._all) is registered; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list always holds exactly one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its table is built the first time convertBrIdToString uses it, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by the same tag strings the switch checks; adding a
   * layout means updating all three places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_calendar_0", com.quavovik.electronic.R.layout.dialog_calendar);
      sKeys.put("layout/item_calendar_0", com.quavovik.electronic.R.layout.item_calendar);
      sKeys.put("layout/item_health_option_0", com.quavovik.electronic.R.layout.item_health_option);
      sKeys.put("layout/layout_heartrate_color_mark_0", com.quavovik.electronic.R.layout.layout_heartrate_color_mark);
      sKeys.put("layout/layout_period_color_mark_0", com.quavovik.electronic.R.layout.layout_period_color_mark);
      sKeys.put("layout/layout_sleep_color_mark_0", com.quavovik.electronic.R.layout.layout_sleep_color_mark);
      sKeys.put("layout/layout_sleep_color_vertical_mark_0", com.quavovik.electronic.R.layout.layout_sleep_color_vertical_mark);
      sKeys.put("layout/view_card_item_0", com.quavovik.electronic.R.layout.view_card_item);
    }
  }
}
