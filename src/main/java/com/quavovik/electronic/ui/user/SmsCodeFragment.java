package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.bean.UpdownCounter;
import com.quavovik.electronic.ui.model.SmsCodeViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * Base of the screens that ask for an SMS code: the phone field, the code field with its clear
 * button and the send button, which shows sending, the countdown and resend from
 * SmsCodeViewModel's counter. Subclasses call super.init and may replace handleSendSmsCodeClick.
 */
public abstract class SmsCodeFragment extends BaseFragment {
    EditText etRegisterPhoneNumber;
    EditText etRegisterVerificationCode;
    TextView tvRegisterSendSms;
    ImageView ivRegisterClearVerificationCode;

    protected SmsCodeViewModel mSmsCodeViewModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        mSmsCodeViewModel = new ViewModelProvider(this).get(SmsCodeViewModel.class);
        tvRegisterSendSms.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                handleSendSmsCodeClick();
            }
        });
        ivRegisterClearVerificationCode.setVisibility(View.INVISIBLE);
        ivRegisterClearVerificationCode.setOnClickListener(v -> etRegisterVerificationCode.setText(""));
        etRegisterVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivRegisterClearVerificationCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mSmsCodeViewModel.smsCounterMutableLiveData.observe(getViewLifecycleOwner(), counter -> showCounter(tvRegisterSendSms, counter));
        mSmsCodeViewModel.opMsgMutableLiveData.observe(getViewLifecycleOwner(), opMsg -> {
            if (opMsg.getCode() != 200 && !TextUtils.isEmpty(opMsg.getMessage())) {
                showToast(opMsg.getMessage());
            }
        });
    }

    /**
     * Sends the code for signing in to the number typed, once it is a valid phone number.
     */
    protected void handleSendSmsCodeClick() {
        String phoneNumber = etRegisterPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.phone_number_is_empty);
            etRegisterPhoneNumber.requestFocus();
            return;
        }
        if (!FormatUtils.checkPhoneNumber(phoneNumber)) {
            showToast(R.string.phone_tips_format_err);
            return;
        }
        mSmsCodeViewModel.sendSmsCode(phoneNumber);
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
