/*
 * Drives a two-step password reset screen: the user enters a phone number and SMS code, the check
 * button sends them to ResetPasswordViewModel, and when the view model's stateLiveData reaches 2
 * the code panel is swapped for a two-field password form. The reset button on that form sends the
 * phone number, new password and code. Text watchers keep each button enabled only while its
 * inputs pass FormatUtils checks, and states 1 and 3 show a shared waiting dialog. On state 4 a
 * toast appears and the screen closes one second later through a main-thread handler that
 * onDestroy clears.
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

/**
 * Inherits SMS sending from SmsCodeFragment, whose etRegisterPhoneNumber and
 * etRegisterVerificationCode are bound from the same ids as etPhoneNumber and etVerificationCode
 * here, so each pair refers to the same view.
 */
public class ResetPasswordFragment extends SmsCodeFragment {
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
    @BindView(R.id.layout_sms_code)
    ConstraintLayout layoutSmsCode;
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
     * Scoped to this fragment through ViewModelProvider(this) in init, and null until init runs.
     */
    private ResetPasswordViewModel mViewModel;
    /**
     * Main-looper handler used only for the delayed close after a successful reset; onDestroy
     * empties its queue.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Created the first time state 1 or 3 arrives and reused afterwards; null means no dialog has
     * been shown yet.
     */
    private WaitingDialog waitingDialog;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    //验证码合法性检查
    private TextWatcher codeCheck = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Reads both fields instead of s, because this one watcher is attached to the code and
            // the phone inputs; the check button is enabled only when both pass, so a valid code
            // with a half-typed phone number leaves it disabled.
            String verificationCode = etVerificationCode.getText().toString().trim();
            String phoneNumber = etPhoneNumber.getText().toString().trim();

            boolean isValid = FormatUtils.checkSmsCode(verificationCode) && FormatUtils.checkPhoneNumber(phoneNumber);
            btnResetPasswordCheck.setEnabled(isValid);
        }
    };

    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    };

    /**
     * Validates the first password field on every edit in a fixed order: empty, then format, then
     * a mismatch with the second field, tested only while that field is non-empty; each failing
     * step disables the reset button and returns early.
     */
    private TextWatcher passwordCheck1 = new CustomTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Any edit hides the mismatch tip that a reset click may have shown.
            tvErrorTip.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String password1 = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();
            if (TextUtils.isEmpty(password1)) {
                // A null message clears the field's error, so an emptied field shows no complaint
                // but still blocks reset.
                showEditError(tietPassword1, null);
                btnResetPasswordReset.setEnabled(false);
                return;
            }

            if (!FormatUtils.checkPassword(password1)) {
                showEditError(tietPassword1, getString(R.string.input_password_tips));
                btnResetPasswordReset.setEnabled(false);
                return;
            }

            if (!TextUtils.isEmpty(password2) && !password1.equals(password2)) {
                showEditError(tietPassword1, getString(R.string.password_is_inconsistent));
                btnResetPasswordReset.setEnabled(false);
                return;
            }
            showEditError(tietPassword1, null);

            // Reached only when password1 is valid and not contradicted; the button is enabled
            // only if password2 also passes checkPassword.
            boolean equal = FormatUtils.checkPassword(password1) && FormatUtils.checkPassword(password2);
            btnResetPasswordReset.setEnabled(equal);
        }
    };

    /**
     * Mirrors passwordCheck1 for the second field: errors go on tietPassword2, and the mismatch
     * test applies only while the first field is non-empty.
     */
    private TextWatcher passwordCheck2 = new CustomTextWatcher() {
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
                return;
            }

            if (!FormatUtils.checkPassword(password2)) {
                showEditError(tietPassword2, getString(R.string.input_password_tips));
                btnResetPasswordReset.setEnabled(false);
                return;
            }

            if (!TextUtils.isEmpty(password1) && !password1.equals(password2)) {
                showEditError(tietPassword2, getString(R.string.password_is_inconsistent));
                btnResetPasswordReset.setEnabled(false);
                return;
            }
            showEditError(tietPassword2, null);

            boolean equal = FormatUtils.checkPassword(password1) && FormatUtils.checkPassword(password2);
            btnResetPasswordReset.setEnabled(equal);
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must be assigned before addEventListener, which observes stateLiveData and calls the
        // view model from the click handlers.
        mViewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        initUI();
        addEventListener();
    }


    private void initUI(){
        tvTitle.setText(R.string.back);
        // Starts in the code-check step: only the check button is visible until state 2 swaps the
        // two buttons.
        btnResetPasswordCheck.setVisibility(View.VISIBLE);
        btnResetPasswordReset.setVisibility(View.GONE);
        etVerificationCode.setHint(R.string.input_identifying_code);
    }

    private void addEventListener(){
        // The same watcher goes on both inputs, so editing either one re-evaluates the check
        // button.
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

        // Observed with this fragment as lifecycle owner: 0 shows the code step, 1 and 3 show the
        // waiting dialog, 2 shows the password step, 4 reports success, and any other value is
        // ignored.
        mViewModel.stateLiveData.observe(this, state -> {
            switch (state) {
                case 0:
                    // INVISIBLE rather than GONE keeps the hidden panel's space in the layout
                    // while the code panel is shown.
                    clResetPassword.setVisibility(View.INVISIBLE);
                    layoutSmsCode.setVisibility(View.VISIBLE);
                    btnResetPasswordCheck.setVisibility(View.VISIBLE);
                    btnResetPasswordReset.setVisibility(View.GONE);
                    tvTitle.setText(R.string.retrieve_password);
                    hideWaitingDialog();
                    break;
                case 1:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    // Shown through the child fragment manager under a fixed tag taken from the
                    // dialog class name.
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                case 2:
                    clResetPassword.setVisibility(View.VISIBLE);
                    layoutSmsCode.setVisibility(View.INVISIBLE);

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
                    // Waits 1000 ms so the toast can be seen; onDestroy removes this callback, so
                    // requireActivity, which throws on a detached fragment, is never reached after
                    // destruction.
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requireActivity().onBackPressed();
                        }
                    }, 1000);
                    break;
            }
        });


        btnResetPasswordReset.setOnClickListener(view -> {
            String password = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();
            // Checks equality again at click time; on a mismatch it shows tvErrorTip and sends
            // nothing, and the next edit to either field hides the tip.
            if (!TextUtils.equals(password, password2)) {
                tvErrorTip.setVisibility(View.VISIBLE);
                return;
            }
            String phoneNumber = etPhoneNumber.getText().toString().trim();
            String verificationCode = etVerificationCode.getText().toString().trim();
            // The code accepted in the check step is sent again together with the new password.
            mViewModel.resetPassword(phoneNumber, password, verificationCode);
        });

        btnResetPasswordCheck.setOnClickListener(view -> {
            String phoneNumber = etPhoneNumber.getText().toString().trim();
            String verificationCode = etVerificationCode.getText().toString().trim();
            // The outcome comes back only through stateLiveData, not from this call.
            mViewModel.checkCode(phoneNumber, verificationCode);
        });
    }

    private void hideWaitingDialog() {
        // Does nothing when no dialog was ever created, which lets states 0, 2 and 4 call it
        // unconditionally.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Ignores a null editText; a null errorMsg clears the error, and the null drawable means no
     * error icon is set.
     */
    private void showEditError(EditText editText, String errorMsg) {
        if (editText == null) {
            return;
        }
        editText.setError(errorMsg, null);
    }

    @Override
    protected void handleSendSmsCodeClick() {
        // etRegisterPhoneNumber is bound to the same et_phone_number view as etPhoneNumber; an
        // empty number shows a toast and moves focus there, a malformed one only shows a toast,
        // and only a valid one reaches sendCheckSmsCode.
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

        mSmsCodeViewModel.sendCheckSmsCode(phoneNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void onDestroy() {
        // Drops the pending close runnable before the fragment is destroyed.
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
