/*
 * Binds the views of a weekly sports screen to fields of a SportsWeeklyFragment and later clears
 * them. The constructor finds each view by resource ID under the given root view, checks its type,
 * and stores it on the fragment. unbind drops the fragment reference and nulls the same fields, so
 * the fragment no longer holds those views. The constructor runs once per view tree, and unbind
 * may follow it at most once.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

public class SportsWeeklyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled, so unbind knows what to clear; it is null once
   * unbind has run.
   */
  private SportsWeeklyFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, if the ID is absent from source or the view
   * is not of the given class, so source must contain all sixteen IDs below.
   */
  public SportsWeeklyFragment_ViewBinding(SportsWeeklyFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.csvSportsWeekly = Utils.findRequiredViewAsType(source, R.id.csv_sports_weekly, "field 'csvSportsWeekly'", CalendarSelectorLayout.class);
    target.layoutSportWeeklyData = Utils.findRequiredViewAsType(source, R.id.layout_sport_weekly_data, "field 'layoutSportWeeklyData'", ConstraintLayout.class);
    target.tvSportsWeeklyUpState = Utils.findRequiredViewAsType(source, R.id.tv_sports_weekly_up_state, "field 'tvSportsWeeklyUpState'", TextView.class);
    target.tvSportsWeeklyTarget = Utils.findRequiredViewAsType(source, R.id.tv_sports_weekly_target, "field 'tvSportsWeeklyTarget'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tvDistanceUnit'", TextView.class);
    target.tvDistanceUp = Utils.findRequiredViewAsType(source, R.id.tv_distance_up, "field 'tvDistanceUp'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvHotUp = Utils.findRequiredViewAsType(source, R.id.tv_hot_up, "field 'tvHotUp'", TextView.class);
    target.tvStepUp = Utils.findRequiredViewAsType(source, R.id.tv_step_up, "field 'tvStepUp'", TextView.class);
    target.lineChartSportWeekly = Utils.findRequiredViewAsType(source, R.id.line_chart_sport_weekly, "field 'lineChartSportWeekly'", LineChart.class);
    target.barChartSportWeekly = Utils.findRequiredViewAsType(source, R.id.bar_chart_sport_weekly, "field 'barChartSportWeekly'", BarChart.class);
  }

  @Override
  public void unbind() {
    SportsWeeklyFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment for the clearing below, while this binding already reads
    // as cleared.
    this.target = null;

    // These lines null exactly the fields set in the constructor; a field added there needs a line
    // here too, or the fragment keeps that view.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.csvSportsWeekly = null;
    target.layoutSportWeeklyData = null;
    target.tvSportsWeeklyUpState = null;
    target.tvSportsWeeklyTarget = null;
    target.tvDistance = null;
    target.tvDistanceUnit = null;
    target.tvDistanceUp = null;
    target.tvStep = null;
    target.tvHot = null;
    target.tvHotUp = null;
    target.tvStepUp = null;
    target.lineChartSportWeekly = null;
    target.barChartSportWeekly = null;
  }
}
