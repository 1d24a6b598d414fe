package com.quavovik.electronic.dialog;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;

import java.util.List;

/**
 * Wheel items from a list of numbers, shared by the number, date and hour pickers.
 */
class NumberWheelAdapter implements WheelAdapter<Integer> {

    private final List<Integer> list;

    NumberWheelAdapter(List<Integer> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public Integer getItem(int index) {
        return list.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return list.indexOf(o);
    }

    /**
     * The pickers' common wheel look: five rows, the label centred, the app's text and line colours.
     */
    static void style(WheelView wv, float textSize, boolean cyclic, String label) {
        wv.setItemsVisibleCount(5);
        wv.setTextColorCenter(wv.getResources().getColor(R.color.text_important_color));
        wv.setTextColorOut(wv.getResources().getColor(R.color.text_secondary_disable_color));
        wv.setTextSize(textSize);
        wv.setLabelTextSize(15);
        wv.setLineSpacingMultiplier(2f);
        wv.setCyclic(cyclic);
        wv.setDividerColor(wv.getResources().getColor(R.color.line_color));
        wv.setLabel(label);
        wv.isCenterLabel(true);
    }

    static List<Integer> range(int from, int to) {
        List<Integer> list = new java.util.ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
