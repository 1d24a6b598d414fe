/*
 * Turns each RunningRealDataItem into one of seven list-row layouts that show live running
 * figures. The constructor registers a create/bind pair for each style constant. The closing
 * onItemViewType lambda asks each item for its type so the adapter can pick the matching pair.
 * Every bind reads the item's getRunningRealData() record and writes text and icons into views;
 * the styles differ only in the layout they inflate and in which figure goes into which slot. The
 * distance slots read the shared BaseUnitConverter.getType() setting at bind time, so a row that
 * is re-bound after that setting changes shows the new unit.
 */
package com.quavovik.electronic.ui.sports.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.KMUnitConverter;
import com.quavovik.electronic.utils.FormatUtils;

import java.util.List;

/**
 * Keeps no fields of its own: all data lives in the list passed to the constructor, and every
 * shown value is recomputed from the item each time a row is bound.
 */
public class RunningRealDataAdapter extends BaseMultiItemAdapter<RunningRealDataItem> {

    public RunningRealDataAdapter(List<RunningRealDataItem> data) {
        // The list is handed to the base adapter, which holds it as the backing data that the
        // view-type lambda later indexes by position.
        super(data);

        // Each addItemType call returns the adapter, which lets all seven registrations and
        // onItemViewType chain into one statement. STYLE_0 is the fullest layout: a distance
        // header plus two rows of three cells.
        addItemType(RunningRealDataItem.STYLE_0, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // Inflates item_sports_style0 for a new holder; the context and viewType arguments
                // go unused because each registration is tied to one fixed layout.
                return new QuickViewHolder(R.layout.item_sports_style0, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                // A null item returns at once, so a recycled holder keeps whatever text and icons
                // it showed for its previous item.
                if (o == null)
                    return;
                //距离(km, mi)
                float distance = o.getRunningRealData().distance / 1000f;
                // The raw distance is divided by 1000 before conversion, so a distance of 5230
                // becomes 5.23f. The converter chosen for the current unit type then maps that
                // value, and its double result is narrowed to float. A new KMUnitConverter is
                // built on every bind.
                float value = (float) new KMUnitConverter(getContext()).getConverter(BaseUnitConverter.getType()).value(distance);
                // The label comes from a second getType() call: type 0 shows the kilometre string,
                // and any other value shows the mile string. The number and its label agree only
                // while both reads return the same type.
                holder.setText(R.id.tv_run_distance_tips, BaseUnitConverter.getType() == 0 ?
                        getContext().getString(R.string.kilometre) : getContext().getString(R.string.unit_mile));
                // Prints two decimals in the default locale, so a converted 5.234 shows as "5.23",
                // or as "5,23" where the locale uses a comma separator.
                holder.setText(R.id.tv_run_distance, String.format("%.2f", value));

                //配速
                TextView tvTitle1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // Every cell reuses the same child ids, so the lookup goes row, then cell, then
                // child. A single findViewById on the holder would return the first match in the
                // tree, which is always the child in the first cell of the first row.
                tvTitle1.setText(R.string.pace);
                ImageView ivIcon1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                // Titles and icons are set again on every bind, although they never change within
                // this style.
                ivIcon1.setImageResource(R.mipmap.ic_speed);
                TextView tvValue1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // The int cast truncates pace toward zero before formatting, so 365.8 becomes 365
                // and the fraction is dropped rather than rounded.
                tvValue1.setText(FormatUtils.formatMinuteTime((int) o.getRunningRealData().pace));
                // Logs the raw pace at info level under a fixed tag on every bind, so scrolling or
                // repeated refreshes write one line per bound STYLE_0 row.
                Log.i("SportsMonitorFragment", "state=" + o.getRunningRealData().pace);
                //时长
                TextView tvTitle2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle2.setText(R.string.exercise_time);
                ImageView ivIcon2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon2.setImageResource(R.mipmap.ic_duration);
                TextView tvValue2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Duration goes to formatSecondTime unchanged; the same call fills the duration
                // slot in every style that shows one.
                tvValue2.setText(FormatUtils.formatSecondTime(o.getRunningRealData().duration));
                //卡路里(千卡)
                TextView tvTitle3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle3.setText(R.string.kcal);
                ImageView ivIcon3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon3.setImageResource(R.mipmap.ic_totalkcal);
                TextView tvValue3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_value);
                // "%.0f" rounds kcal to a whole number, so 123.6 prints as "124". This conversion
                // needs kcal to be a floating-point value; an integral type would throw
                // IllegalFormatConversionException here.
                tvValue3.setText(String.format("%.0f", o.getRunningRealData().kcal));

                //心率(bpm)
                TextView tvTitle21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // The second row in STYLE_0 holds heart rate, step count and cadence, reached
                // through layout_sports_data_row02 with the same cell ids as row one.
                tvTitle21.setText(R.string.heart_rate);
                ImageView ivIcon21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon21.setImageResource(R.mipmap.ic_sport_heart_rate);
                TextView tvValue21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // "%d" needs heartRate to be an integral type; a float or double would throw
                // IllegalFormatConversionException when the row binds.
                tvValue21.setText(String.format("%d"/*bpm*/, o.getRunningRealData().heartRate));
                //步数(步)
                TextView tvTitle22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle22.setText(R.string.step_number);
                ImageView ivIcon22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon22.setImageResource(R.mipmap.ic_sport_step);
                TextView tvValue22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // The step count carries the same integral-type requirement under "%d".
                tvValue22.setText(String.format("%d", o.getRunningRealData().step));
                //步频(spm)
                TextView tvTitle23 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle23.setText(R.string.step_freq_info_title);
                ImageView ivIcon23 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon23.setImageResource(R.mipmap.ic_sport_step_freq);
                TextView tvValue23 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Cadence is printed from stepFreq with "%d", so it must be integral as well; any
                // fraction would have to be dropped before it reaches this record.
                tvValue23.setText(String.format("%d", o.getRunningRealData().stepFreq));

            }
        }).addItemType(RunningRealDataItem.STYLE_1, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // STYLE_1 is the smallest layout: only heart rate and duration, written straight
                // to fixed ids with no row or cell lookup.
                return new QuickViewHolder(R.layout.item_sports_style1, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                if (o == null)
                    return;
                // Integer.toString needs heartRate to fit in an int and yields plain digits with
                // no grouping, where the other styles format the same field with "%d".
                holder.setText(R.id.tv_run_heart_rate, Integer.toString(o.getRunningRealData().heartRate));
                holder.setText(R.id.tv_run_duration, FormatUtils.formatSecondTime(o.getRunningRealData().duration));
            }
        }).addItemType(RunningRealDataItem.STYLE_2, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // STYLE_2 keeps STYLE_0's distance header but has no pace: row one holds heart
                // rate, duration and kcal, and row two holds steps and cadence.
                return new QuickViewHolder(R.layout.item_sports_style2, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                if (o == null)
                    return;

                //距离(km, mi)
                float distance = o.getRunningRealData().distance / 1000f;
                // Uses the same conversion as STYLE_0: distance divided by 1000, then the
                // converter for the current unit type, with a new converter built on each bind.
                float value = (float) new KMUnitConverter(getContext()).getConverter(BaseUnitConverter.getType()).value(distance);
                holder.setText(R.id.tv_run_distance_tips, BaseUnitConverter.getType() == 0 ?
                        getContext().getString(R.string.kilometre) : getContext().getString(R.string.unit_mile));
                // Two decimals again, so both distance styles show the same rounding for the same
                // record.
                holder.setText(R.id.tv_run_distance, String.format("%.2f", value));

                //心率(bpm)
                TextView tvTitle1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // In this style the first cell of row one holds heart rate, where STYLE_0 puts
                // pace.
                tvTitle1.setText(R.string.heart_rate);
                ImageView ivIcon1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon1.setImageResource(R.mipmap.ic_sport_heart_rate);
                TextView tvValue1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Same "%d" rule for heartRate as in STYLE_0.
                tvValue1.setText(String.format("%d"/*bpm*/, o.getRunningRealData().heartRate));
                //时长
                TextView tvTitle2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle2.setText(R.string.exercise_time);
                ImageView ivIcon2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon2.setImageResource(R.mipmap.ic_duration);
                TextView tvValue2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Duration sits in the middle cell of row one, as it does in STYLE_0.
                tvValue2.setText(FormatUtils.formatSecondTime(o.getRunningRealData().duration));
                //卡路里(千卡)
                TextView tvTitle3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle3.setText(R.string.kcal);
                ImageView ivIcon3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon3.setImageResource(R.mipmap.ic_totalkcal);
                TextView tvValue3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_value);
                // kcal is rounded to a whole number by "%.0f"; 0.4 shows as "0".
                tvValue3.setText(String.format("%.0f", o.getRunningRealData().kcal));

                //步数(步)
                TextView tvTitle21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // Row two starts with the step count here, so the cells shift one place left
                // compared with STYLE_0's second row.
                tvTitle21.setText(R.string.step_number);
                ImageView ivIcon21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon21.setImageResource(R.mipmap.ic_sport_step);
                TextView tvValue21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                tvValue21.setText(String.format("%d", o.getRunningRealData().step));
                //步频(spm)
                TextView tvTitle22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle22.setText(R.string.step_freq_info_title);
                ImageView ivIcon22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon22.setImageResource(R.mipmap.ic_sport_step_freq);
                TextView tvValue22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Cadence is the second and last cell in row two; a third cell in this layout, if
                // present, is never written.
                tvValue22.setText(String.format("%d", o.getRunningRealData().stepFreq));
            }
        }).addItemType(RunningRealDataItem.STYLE_3, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // STYLE_3 shows duration in the header and only two cells in row one: heart rate
                // and kcal, both drawn with enlarged text.
                return new QuickViewHolder(R.layout.item_sports_style3, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                if (o == null)
                    return;

                // The header receives duration through the fixed tv_run_duration id rather than
                // through a cell lookup.
                holder.setText(R.id.tv_run_duration, FormatUtils.formatSecondTime(o.getRunningRealData().duration));

                //心率(bpm)
                TextView tvTitle1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // Row one, cell one holds heart rate; no second row is touched in this style.
                tvTitle1.setText(R.string.heart_rate);
                ImageView ivIcon1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon1.setImageResource(R.mipmap.ic_sport_heart_rate);
                TextView tvValue1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                tvValue1.setText(String.format("%d"/*bpm*/, o.getRunningRealData().heartRate));
                // setTextSize(float) takes scaled pixels, so the value shows at 50sp. It is set
                // again on every bind. Because holders are reused only within one view type, the
                // larger size stays in STYLE_3 rows.
                tvValue1.setTextSize(50f);

                //卡路里(千卡)
                TextView tvTitle2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle2.setText(R.string.kcal);
                ImageView ivIcon2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon2.setImageResource(R.mipmap.ic_totalkcal);
                TextView tvValue2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // kcal is rounded by "%.0f" as in the other styles, then enlarged on the next
                // line.
                tvValue2.setText(String.format("%.0f", o.getRunningRealData().kcal));
                // Both value cells get the same size, so heart rate and kcal match in height.
                tvValue2.setTextSize(50f);
            }
        }).addItemType(RunningRealDataItem.STYLE_4, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // STYLE_4 shows duration at the top, heart rate and kcal in row one, and steps and
                // average cadence in row two.
                return new QuickViewHolder(R.layout.item_sports_style4, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                if (o == null)
                    return;

                // The duration header uses the same id and formatter as STYLE_3.
                holder.setText(R.id.tv_run_duration, FormatUtils.formatSecondTime(o.getRunningRealData().duration));

                //心率(bpm)
                TextView tvTitle1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle1.setText(R.string.heart_rate);
                ImageView ivIcon1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon1.setImageResource(R.mipmap.ic_sport_heart_rate);
                TextView tvValue1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Unlike STYLE_3, this style leaves the heart-rate value at the layout's own text
                // size.
                tvValue1.setText(String.format("%d"/*bpm*/, o.getRunningRealData().heartRate));
                //卡路里(千卡)
                TextView tvTitle2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle2.setText(R.string.kcal);
                ImageView ivIcon2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon2.setImageResource(R.mipmap.ic_totalkcal);
                TextView tvValue2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // kcal goes in the second cell of row one here.
                tvValue2.setText(String.format("%.0f", o.getRunningRealData().kcal));

                //步数(步)
                TextView tvTitle21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle21.setText(R.string.step_number);
                ImageView ivIcon21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon21.setImageResource(R.mipmap.ic_sport_step);
                TextView tvValue21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Row two, cell one shows the step count with "%d".
                tvValue21.setText(String.format("%d", o.getRunningRealData().step));
                //平均步频(spm)
                TextView tvTitle22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                // The title reads as average cadence, but the value comes from the same stepFreq
                // field that other styles show under the plain cadence title.
                tvTitle22.setText(R.string.average_step_freq);
                ImageView ivIcon22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon22.setImageResource(R.mipmap.ic_sport_step_freq);
                TextView tvValue22 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // The value logic matches STYLE_0's cadence cell; only the title resource differs.
                tvValue22.setText(String.format("%d", o.getRunningRealData().stepFreq));
            }
        }).addItemType(RunningRealDataItem.STYLE_5, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // STYLE_5 puts the step count in the header and heart rate, duration and kcal in
                // row one; no second row is written.
                return new QuickViewHolder(R.layout.item_sports_style5, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                if (o == null)
                    return;

                // The view with id tv_run_duration gets the step count here, formatted with "%d",
                // not a duration.
                holder.setText(R.id.tv_run_duration, String.format("%d", o.getRunningRealData().step));

                //心率(bpm)
                TextView tvTitle1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // Row one follows STYLE_2's order: heart rate, duration, kcal.
                tvTitle1.setText(R.string.heart_rate);
                ImageView ivIcon1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon1.setImageResource(R.mipmap.ic_sport_heart_rate);
                TextView tvValue1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                tvValue1.setText(String.format("%d"/*bpm*/, o.getRunningRealData().heartRate));
                //时长
                TextView tvTitle2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle2.setText(R.string.exercise_time);
                ImageView ivIcon2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon2.setImageResource(R.mipmap.ic_duration);
                TextView tvValue2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Duration moves into a cell because the header slot holds steps in this style.
                tvValue2.setText(FormatUtils.formatSecondTime(o.getRunningRealData().duration));
                //卡路里(千卡)
                TextView tvTitle3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle3.setText(R.string.kcal);
                ImageView ivIcon3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon3.setImageResource(R.mipmap.ic_totalkcal);
                TextView tvValue3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_value);
                // kcal fills the third cell of the only row this style writes.
                tvValue3.setText(String.format("%.0f", o.getRunningRealData().kcal));
            }
        }).addItemType(RunningRealDataItem.STYLE_6, new OnMultiItem<RunningRealDataItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                // STYLE_6 has STYLE_5's header and row one, plus a single average-cadence cell in
                // row two.
                return new QuickViewHolder(R.layout.item_sports_style6, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, RunningRealDataItem o) {
                if (o == null)
                    return;

                // As in STYLE_5, the tv_run_duration view receives the step count.
                holder.setText(R.id.tv_run_duration, String.format("%d", o.getRunningRealData().step));

                //心率(bpm)
                TextView tvTitle1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle1.setText(R.string.heart_rate);
                ImageView ivIcon1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon1.setImageResource(R.mipmap.ic_sport_heart_rate);
                TextView tvValue1 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Heart rate again needs an integral field for "%d".
                tvValue1.setText(String.format("%d"/*bpm*/, o.getRunningRealData().heartRate));
                //时长
                TextView tvTitle2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle2.setText(R.string.exercise_time);
                ImageView ivIcon2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon2.setImageResource(R.mipmap.ic_duration);
                TextView tvValue2 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_02)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Duration sits in row one, cell two, as in STYLE_5.
                tvValue2.setText(FormatUtils.formatSecondTime(o.getRunningRealData().duration));
                //卡路里(千卡)
                TextView tvTitle3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_title);
                tvTitle3.setText(R.string.kcal);
                ImageView ivIcon3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon3.setImageResource(R.mipmap.ic_totalkcal);
                TextView tvValue3 = holder.getView(R.id.layout_sports_data_row01).findViewById(R.id.layout_sports_real_data_03)
                        .findViewById(R.id.tv_sports_real_data_value);
                // kcal closes row one; everything up to here repeats STYLE_5.
                tvValue3.setText(String.format("%.0f", o.getRunningRealData().kcal));
                //平均步频(spm)
                TextView tvTitle21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_title);
                // The only cell written in row two is the first, titled as average cadence.
                tvTitle21.setText(R.string.average_step_freq);
                ImageView ivIcon21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.iv_sports_real_data_icon);
                ivIcon21.setImageResource(R.mipmap.ic_sport_step_freq);
                TextView tvValue21 = holder.getView(R.id.layout_sports_data_row02).findViewById(R.id.layout_sports_real_data_01)
                        .findViewById(R.id.tv_sports_real_data_value);
                // Reads stepFreq, the same field every cadence cell uses, so STYLE_4 and STYLE_6
                // show the same number for a given record.
                tvValue21.setText(String.format("%d", o.getRunningRealData().stepFreq));
            }
        }).onItemViewType((position, list) ->
                list.get(position).getType());
    }
}
