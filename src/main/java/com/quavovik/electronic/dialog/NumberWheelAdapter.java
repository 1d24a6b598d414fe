package com.quavovik.electronic.dialog;

import com.contrarywind.adapter.WheelAdapter;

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

    static List<Integer> range(int from, int to) {
        List<Integer> list = new java.util.ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
