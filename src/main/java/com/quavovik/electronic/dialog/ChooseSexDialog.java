/*
 * Sets both rows' texts from resources, then reads them back. Both the selected mark and the
 * reported value therefore use the localized strings. currentSex must equal one of those strings
 * exactly for a row to be marked.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.R;
import com.quavovik.electronic.databinding.DialogChooseSexBinding;

/**
 * Bottom sheet with the two sexes; the current one is marked. A tap reports the tapped row's text
 * (R.string.man or R.string.woman); the listener closes the dialog.
 */
public class ChooseSexDialog extends BindingDialog<DialogChooseSexBinding> {

    /**
     * Read only in onViewCreated, so set it before the view is created.
     */
    private String currentSex;
    private OnSexChooseListener mOnSexChooseListener;

    public void setCurrentSex(String currentSex) {
        this.currentSex = currentSex;
    }

    public void setOnSexChooseListener(OnSexChooseListener listener) {
        mOnSexChooseListener = listener;
    }

    @Override
    protected DialogChooseSexBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogChooseSexBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The texts are set before the loop reads them back.
        binding.tvDialogSexMan.setText(R.string.man);
        binding.tvDialogSexWoman.setText(R.string.woman);
        for (TextView tv : new TextView[]{binding.tvDialogSexMan, binding.tvDialogSexWoman}) {
            String sex = tv.getText().toString();
            // TextUtils.equals accepts null, so a null currentSex marks neither row.
            tv.setSelected(TextUtils.equals(sex, currentSex));
            tv.setOnClickListener(v -> {
                if (mOnSexChooseListener != null) {
                    // Each listener captures its own row's text.
                    mOnSexChooseListener.onSexChoose(sex);
                } else {
                    // Without a listener a tap only closes the dialog.
                    dismiss();
                }
            });
        }
    }

    public interface OnSexChooseListener {
        void onSexChoose(String sex);
    }
}
