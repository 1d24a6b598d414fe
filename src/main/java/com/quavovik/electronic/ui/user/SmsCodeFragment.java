package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.model.SmsCodeViewModel;
import com.quavovik.electronic.utils.FormatUtils;

/**
 * Base of the screens that ask for an SMS code: the phone field, the code field with its clear
 * button and the send button, which shows sending, the countdown and resend from
 * SmsCodeViewModel's counter. Subclasses call super.init and may replace handleSendSmsCodeClick.
 */
public abstract class SmsCodeFragment extends SendCodeFragment {

    protected SmsCodeViewModel mSmsCodeViewModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        mSmsCodeViewModel = new ViewModelProvider(this).get(SmsCodeViewModel.class);
        initCodeViews(mSmsCodeViewModel.smsCounterMutableLiveData, mSmsCodeViewModel.opMsgMutableLiveData);
    }

    /**
     * Sends the code for signing in to the number typed, once it is a valid phone number.
     */
    @Override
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
}
