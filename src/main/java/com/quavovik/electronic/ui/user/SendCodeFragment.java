package com.quavovik.electronic.ui.user;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.bean.UpdownCounter;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CustomTextWatcher;

/**
 * Shared part of SmsCodeFragment and EmailCodeFragment: the address field, the code field with its
 * clear button and the send button, which shows the view model's counter; failed sends are toasted.
 */
public abstract class SendCodeFragment extends BaseFragment {
    EditText etRegisterPhoneNumber;
    EditText etRegisterVerificationCode;
    TextView tvRegisterSendSms;
    ImageView ivRegisterClearVerificationCode;

    /**
     * Sends the code to the address typed; the send button calls it.
     */
    protected abstract void handleSendSmsCodeClick();

    void initCodeViews(LiveData<UpdownCounter> counterLiveData, LiveData<OpMsg> opMsgLiveData) {
        tvRegisterSendSms.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                handleSendSmsCodeClick();
            }
        });
        ivRegisterClearVerificationCode.setVisibility(View.INVISIBLE);
        ivRegisterClearVerificationCode.setOnClickListener(v -> etRegisterVerificationCode.setText(""));
        etRegisterVerificationCode.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ivRegisterClearVerificationCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        counterLiveData.observe(getViewLifecycleOwner(), counter -> showCounter(tvRegisterSendSms, counter));
        opMsgLiveData.observe(getViewLifecycleOwner(), opMsg -> {
            if (opMsg.getCode() != 200 && !TextUtils.isEmpty(opMsg.getMessage())) {
                showToast(opMsg.getMessage());
            }
        });
    }

    /**
     * Send button for a counter op: 0 ready, 1 seconds left, 2 sending, 3 sent, 4 failed
     * (resend). It can be tapped only at 0 and 4.
     */
    static void showCounter(TextView button, UpdownCounter counter) {
        switch (counter.getOp()) {
            case 1:
                button.setText(button.getContext().getString(R.string.code_countdown, counter.getCount()));
                break;
            case 2:
                button.setText(R.string.code_sending);
                break;
            case 3:
                button.setText(R.string.code_sent);
                break;
            case 4:
                button.setText(R.string.code_resend);
                break;
            default:
                button.setText(R.string.code_get);
                break;
        }
        button.setEnabled(counter.getOp() == 0 || counter.getOp() == 4);
    }
}
