package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.model.EmailCodeViewModel;
import com.quavovik.electronic.utils.FormatUtils;

/**
 * Base of the screens that ask for a code sent by e-mail: the address field (bound under the
 * phone field's id), the code field with its clear button and the send button driven by
 * EmailCodeViewModel's counter. Subclasses call super.init and may replace handleSendSmsCodeClick.
 */
public abstract class EmailCodeFragment extends SendCodeFragment {

    protected EmailCodeViewModel mEmailCodeViewModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        mEmailCodeViewModel = new ViewModelProvider(this).get(EmailCodeViewModel.class);
        initCodeViews(mEmailCodeViewModel.emailCounterMutableLiveData, mEmailCodeViewModel.opMsgMutableLiveData);
    }

    /**
     * Sends the code to the address typed, once it is a valid e-mail address.
     */
    @Override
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
