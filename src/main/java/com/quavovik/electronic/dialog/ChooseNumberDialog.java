package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.databinding.DialogChooseNumberBinding;

import java.util.List;

/**
 * Bottom sheet with one number wheel, min..max (or the values given by setSource), the unit as the
 * wheel's label. It opens on the current value, or on the nearest end when that is out of range.
 * Sure reports the chosen number and closes.
 */
public class ChooseNumberDialog extends BindingDialog<DialogChooseNumberBinding> {

    private final int min;
    private final int max;
    private final String title;
    private final String unit;
    private final int current;
    private final OnNumberSelected onNumberSelected;
    private List<Integer> source;

    public ChooseNumberDialog(int min, int max, String title, String unit, int current, OnNumberSelected onNumberSelected) {
        this.min = min;
        this.max = max;
        this.title = title;
        this.unit = unit;
        this.current = current;
        this.onNumberSelected = onNumberSelected;
    }

    /**
     * Offers exactly these values instead of min..max.
     */
    public void setSource(List<Integer> source) {
        this.source = source;
    }

    @Override
    protected DialogChooseNumberBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogChooseNumberBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvDialogChoseNumberTitle.setText(title);
        List<Integer> values = source != null && !source.isEmpty() ? source : NumberWheelAdapter.range(min, Math.max(min, max));
        WheelView wv = binding.wheelviewNumberChose;
        NumberWheelAdapter.style(wv, 24f, false, unit);
        wv.setAdapter(new NumberWheelAdapter(values));
        int index = values.indexOf(current);
        if (index < 0) {
            index = current > values.get(values.size() - 1) ? values.size() - 1 : 0;
        }
        wv.setCurrentItem(index);
        binding.btnNumberChoseCancel.setOnClickListener(v -> dismiss());
        binding.btnNumberChoseSure.setOnClickListener(v -> {
            if (onNumberSelected != null) {
                onNumberSelected.onSelected(values.get(wv.getCurrentItem()));
            }
            dismiss();
        });
    }

    public interface OnNumberSelected {
        void onSelected(int number);
    }
}
