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
import com.quavovik.electronic.ui.model.EmailCodeViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * Base of the screens that ask for a code sent by e-mail: the address field (bound under the
 * phone field's id), the code field with its clear button and the send button driven by
 * EmailCodeViewModel's counter. Subclasses call super.init and may replace handleSendSmsCodeClick.
 */
public abstract class EmailCodeFragment extends BaseFragment {
    EditText etRegisterPhoneNumber;
    EditText etRegisterVerificationCode;
    TextView tvRegisterSendSms;
    ImageView ivRegisterClearVerificationCode;

    protected EmailCodeViewModel mEmailCodeViewModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        mEmailCodeViewModel = new ViewModelProvider(this).get(EmailCodeViewModel.class);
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
        mEmailCodeViewModel.emailCounterMutableLiveData.observe(getViewLifecycleOwner(),
                counter -> SmsCodeFragment.showCounter(tvRegisterSendSms, counter));
        mEmailCodeViewModel.opMsgMutableLiveData.observe(getViewLifecycleOwner(), opMsg -> {
            if (opMsg.getCode() != 200 && !TextUtils.isEmpty(opMsg.getMessage())) {
                showToast(opMsg.getMessage());
            }
        });
    }

    /**
     * Sends the code to the address typed, once it is a valid e-mail address.
     */
    protected void handleSendSmsCodeClick() {
        String email = etRegisterPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToast(R.string.email_address_tips_empty);
            etRegisterPhoneNumber.requestFocus();
            return;
        }
        if (!FormatUtils.checkEmailAddress(email)) {
            showToast(R.string.email_address_tips_format_err);
            return;
        }
        mEmailCodeViewModel.sendEmailCode(email);
    }
}
