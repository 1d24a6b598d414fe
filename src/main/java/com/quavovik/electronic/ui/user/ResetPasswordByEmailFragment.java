/*
 * Drives a two-step password reset by email. First the user enters an address and a code and
 * presses the check button, which calls the view model's checkCode. When the view model's state
 * moves to the password step, the user types a new password twice and presses the reset button,
 * which sends the address, password and code to resetPassword. Text watchers recheck the fields on
 * every edit and enable each button only when its input passes the FormatUtils checks, while
 * stateLiveData alone decides which panel, title, button and waiting dialog are shown.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.model.ResetPasswordViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CustomTextWatcher;

public class ResetPasswordByEmailFragment extends EmailCodeFragment {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.layout_email_code)
    ConstraintLayout layoutEmailCode;
    @BindView(R.id.cl_reset_password)
    ConstraintLayout clResetPassword;
    @BindView(R.id.tiet_password_1)
    EditText tietPassword1;
    @BindView(R.id.tiet_password_2)
    EditText tietPassword2;
    @BindView(R.id.btn_reset_password_check)
    AppCompatButton btnResetPasswordCheck;
    @BindView(R.id.btn_reset_password_reset)
    AppCompatButton btnResetPasswordReset;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;

    /**
     * Stays null until the first state 1 or 3 arrives, then the same instance is reused;
     * hideWaitingDialog checks for null because states 0, 2 and 4 can arrive before any dialog
     * exists.
     */
    private WaitingDialog waitingDialog;
    private ResetPasswordViewModel mViewModel;
    /**
     * Bound to the main looper, so the delayed back press posted on success runs on the UI thread;
     * onDestroy empties its queue.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };

    public static ResetPasswordByEmailFragment newInstance() {
        return new ResetPasswordByEmailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password_by_email;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        initUI();
        addEventListener();
    }

    /**
     * Sets the screen's look before the first state arrives: only the check button is visible, and
     * the title shows the back text until state 0 replaces it with the retrieve-password title.
     */
    private void initUI() {
        tvTitle.setText(R.string.back);

        btnResetPasswordCheck.setVisibility(View.VISIBLE);
        btnResetPasswordReset.setVisibility(View.GONE);

        etVerificationCode.setHint(R.string.input_identifying_code);
    }


    private void addEventListener() {
        // The same watcher is attached to both the code and the address field, so an edit in
        // either one re-runs the check of both values.
        etVerificationCode.addTextChangedListener(codeCheck);
        etPhoneNumber.addTextChangedListener(codeCheck);
        tietPassword2.addTextChangedListener(passwordCheck2);
        tietPassword1.addTextChangedListener(passwordCheck1);
        tietPassword2.setOnFocusChangeListener(mOnFocusChangeListener);
        tietPassword1.setOnFocusChangeListener(mOnFocusChangeListener);

        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        // State values: 0 shows the code step, 1 shows the waiting dialog, 2 shows the password
        // step, 3 waits for the server's answer, 4 is the success path. Any other value is ignored.
        mViewModel.stateLiveData.observe(this, state -> {
            switch (state) {
                case 0:
                    clResetPassword.setVisibility(View.INVISIBLE);
                    layoutEmailCode.setVisibility(View.VISIBLE);
                    btnResetPasswordCheck.setVisibility(View.VISIBLE);
                    btnResetPasswordReset.setVisibility(View.GONE);
                    tvTitle.setText(R.string.retrieve_password);
                    hideWaitingDialog();
                    break;
                case 1:
                    // States 1 and 3 share this dialog, shown through the child fragment manager
                    // with the class's canonical name as its tag.
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                case 2:
                    clResetPassword.setVisibility(View.VISIBLE);
                    layoutEmailCode.setVisibility(View.INVISIBLE);
                    btnResetPasswordCheck.setVisibility(View.GONE);
                    btnResetPasswordReset.setVisibility(View.VISIBLE);
                    tvTitle.setText(getString(R.string.set_password));
                    hideWaitingDialog();
                    break;
                case 3:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                case 4:
                    hideWaitingDialog();
                    showToast(getString(R.string.modified_success));
                    // Closes the screen 1000 ms after the success toast; if the fragment is
                    // destroyed first, onDestroy removes this runnable, so requireActivity is not
                    // called on a detached fragment.
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requireActivity().onBackPressed();
                        }
                    }, 1000);
                    break;
            }
        });

        // Compares the trimmed passwords again at click time; on a mismatch it only shows
        // tvErrorTip and sends nothing, otherwise it passes the first password together with the
        // address and code from the first step.
        btnResetPasswordReset.setOnClickListener(view -> {
            String password1 = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();

            if (!TextUtils.equals(password1, password2)) {
                tvErrorTip.setVisibility(View.VISIBLE);
                return;
            }
            String phoneNumber = etPhoneNumber.getText().toString().trim();
            String verificationCode = etVerificationCode.getText().toString().trim();
            mViewModel.resetPassword(phoneNumber, password1, verificationCode);
        });

        // Sends the trimmed address and code for checking; the result comes back only as a change
        // to stateLiveData, handled by the observer above.
        btnResetPasswordCheck.setOnClickListener(view -> {
            String phoneNumber = etPhoneNumber.getText().toString().trim();
            String verificationCode = etVerificationCode.getText().toString().trim();
            mViewModel.checkCode(phoneNumber, verificationCode);
        });
    }

    /**
     * Dismisses only a dialog that was created; with no dialog this does nothing.
     */
    private void hideWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Enables the check button only when the code passes checkEmailIdentifyCode and the text of
     * etPhoneNumber passes checkEmailAddress; if either check fails, the button is disabled.
     */
    private TextWatcher codeCheck = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String identifying_code = etVerificationCode.getText().toString().trim();
            String phone_number = etPhoneNumber.getText().toString().trim();
            boolean isValidate = FormatUtils.checkEmailIdentifyCode(identifying_code) && FormatUtils.checkEmailAddress(phone_number);
            btnResetPasswordCheck.setEnabled(isValidate);
        }
    };


    /**
     * 密码的实时监测，主要是第一次输入密码的情况
     */
    private TextWatcher passwordCheck1 = new CustomTextWatcher() {
        // Hides the mismatch tip that the reset click shows, as soon as the first password starts
        // to change.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            tvErrorTip.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            // Outcomes for the first field: empty clears its error and disables reset; failing
            // checkPassword shows the format tip; a valid value that differs from a non-empty
            // second field shows the mismatch error. Only when neither applies is reset enabled,
            // and then only if both fields pass checkPassword.
            String password1 = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();
            if (TextUtils.isEmpty(password1)) {
                showEditError(tietPassword1, null);
                btnResetPasswordReset.setEnabled(false);
            } else {
                if (FormatUtils.checkPassword(password1)) {
                    if (!TextUtils.isEmpty(password2) && !password1.equals(password2)) {
                        showEditError(tietPassword1, getString(R.string.password_is_inconsistent));
                        btnResetPasswordReset.setEnabled(false);
                    } else {
                        showEditError(tietPassword1, null);
                        boolean enable = FormatUtils.checkPassword(password1) && FormatUtils.checkPassword(password2);
                        btnResetPasswordReset.setEnabled(enable);
                    }
                } else {
                    showEditError(tietPassword1, getString(R.string.input_password_tips));
                    btnResetPasswordReset.setEnabled(false);
                }
            }
        }
    };

    /**
     * 密码的实时监测，主要是第二次输入密码的情况
     */
    private TextWatcher passwordCheck2 = new CustomTextWatcher() {
        // Mirrors passwordCheck1 for the second field, so whichever field the user edits last sets
        // the error on itself and the enabled state of the reset button.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            tvErrorTip.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            String password1 = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();
            if (TextUtils.isEmpty(password2)) {
                showEditError(tietPassword2, null);
                btnResetPasswordReset.setEnabled(false);
            } else {
                if (FormatUtils.checkPassword(password2)) {
                    // The mismatch error appears only once the other field is non-empty, so typing
                    // the second password before the first gives no mismatch error.
                    if (!TextUtils.isEmpty(password1) && !password1.equals(password2)) {
                        showEditError(tietPassword2, getString(R.string.password_is_inconsistent));
                        btnResetPasswordReset.setEnabled(false);
                    } else {
                        showEditError(tietPassword2, null);
                        boolean enable = FormatUtils.checkPassword(password1) && FormatUtils.checkPassword(password2);
                        btnResetPasswordReset.setEnabled(enable);
                    }
                } else {
                    showEditError(tietPassword2, getString(R.string.input_password_tips));
                    btnResetPasswordReset.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void handleSendSmsCodeClick() {
        String email = etRegisterPhoneNumber.getText().toString().trim();
        if (FormatUtils.checkEmailAddress(email)) {
            mEmailCodeViewModel.sendCheckEmailCode(email);
        } else {
            showToast(R.string.email_address_tips_format_err);
        }
    }

    private void showEditError(EditText editText, String error) {
        if (editText == null) {
            return;
        }
        // Passing null as the message clears any error on the field; the null icon means no custom
        // error icon is set.
        editText.setError(error, null);
    }

    @Override
    public void onDestroy() {
        // Removes every pending callback on the handler, including the delayed back press after a
        // success, before the fragment goes away.
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
