/*
 * Runs the change-password form. Watchers on the old, new and confirm fields recompute whether the
 * confirm button is enabled. The new and confirm watchers also set inline errors on their own
 * field for a bad format or a mismatch. The confirm click checks again that the two new passwords
 * match, then calls mViewModel.updatePwd. Results come back through resetMsgMtLiveData: code 3
 * shows the waiting dialog, code 4 shows a success popup whose confirm logs out through the
 * application view model, and any other code toasts its message and hides the waiting dialog. The
 * waiting dialog is created lazily and thrown away each time it is dismissed.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CustomTextWatcher;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.tiet_password_old)
    EditText tietPasswordOld;
    @BindView(R.id.tiet_password_new)
    EditText tietPasswordNew;
    @BindView(R.id.til_password_new)
    TextInputLayout tilPasswordNew;
    @BindView(R.id.tiet_password_new_reconfirm)
    EditText tietPasswordNewReconfirm;
    @BindView(R.id.til_password_new_reconfirm)
    TextInputLayout tilPasswordNewReconfirm;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Scoped to this fragment, unlike the application-wide UserViewModel used on the account
     * security screen, so its LiveData serves only this screen.
     */
    private UserViewModel mViewModel;
    /**
     * Null whenever no waiting dialog is held. It is rebuilt on the next show after each dismiss.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this)
                .get(UserViewModel.class);

        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.change_password);
        // The forgot-password link is hidden on this screen.
        tvForgetPassword.setVisibility(View.GONE);
    }

    private void addEventListener() {
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        tilPasswordNew.setOnClickListener(view -> {
            if (hasPasswordTransformation()) {
                new PasswordTransformationMethod();
            }
        });

        // Each field has its own watcher. The old-password watcher only recomputes the enabled
        // state and hides tvError.
        tietPasswordOld.addTextChangedListener(passwordCheck);
        tietPasswordNew.addTextChangedListener(passwordCheckNewPassword);
        tietPasswordNewReconfirm.addTextChangedListener(passwordCheckConfirm);
        btnConfirm.setOnClickListener(view -> {
            // All three values are trimmed, so spaces around a password are neither compared nor
            // sent. " abc " and "abc" count as a match.
            String oldPassword = tietPasswordOld.getText().toString().trim();
            String newPassword = tietPasswordNew.getText().toString().trim();
            String newConfirmPassword = tietPasswordNewReconfirm.getText().toString().trim();
            // A mismatch shows tvError and sends nothing. A match passes the trimmed old and new
            // passwords to the view model.
            if (TextUtils.equals(newPassword, newConfirmPassword)) {
                mViewModel.updatePwd(oldPassword, newPassword);
            } else {
                tvError.setText(R.string.password_is_inconsistent);
                tvError.setVisibility(View.VISIBLE);
            }
        });
        tvForgetPassword.setOnClickListener(view -> {

        });
        // Observed with this fragment as the lifecycle owner, so updates stop once the fragment is
        // destroyed.
        mViewModel.resetMsgMtLiveData.observe(this, response -> {
            int code = response.getCode();
            switch (code) {
                // request in progress
                case 3:
                    showWaitingDialog();
                    break;

                // password changed
                case 4:
                    dismissWaitingDialog();
                    // The cast on the next line relies on asCustom returning the
                    // ConfirmCustomDialog instance it was given.
                    BasePopupView popup = new XPopup.Builder(getContext())
                            .asCustom(new ConfirmCustomDialog(getContext(), "密码修改成功", true));
                    ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();
                            // Confirming the success popup dismisses it and then ends the session
                            // through the application view model.
                            WatchApplication.getAppViewModel().logout();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    popup.show();
                    break;

                default:
                    // Covers every code other than 3 and 4. The message is toasted only when it is
                    // non-empty, but the waiting dialog is always dismissed.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        showToast(response.getMsg());
                    }
                    dismissWaitingDialog();
                    break;
            }
        });
    }

    private void showWaitingDialog() {
        // When isFragmentValid() is false, nothing is created or shown.
        if (!isFragmentValid()) {
            return;
        }

        // Lazy load
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        // Checking isShow keeps the same DialogFragment from being shown twice, because adding an
        // already-added fragment throws.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Dropping the reference means the next showWaitingDialog builds a fresh dialog.
            mWaitingDialog = null;
        }
    }

    /**
     * True only when the new-password field currently masks its text. A missing EditText gives
     * false.
     */
    private boolean hasPasswordTransformation() {
        EditText editText = tilPasswordNew.getEditText();
        return editText != null &&
                editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /**
     * Checks run in order and each failure returns early. An empty field clears the error and
     * disables the button. A bad format shows the format tip. A good format with a non-empty
     * confirm value that differs shows the mismatch error. Otherwise the error is cleared and the
     * button state is recomputed. Example: the new password passes and confirm is empty, so no
     * error is shown but the button stays disabled.
     */
    private TextWatcher passwordCheckNewPassword = new CustomTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            if (hasPasswordTransformation()) {
                new PasswordTransformationMethod();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String oldPassword = tietPasswordOld.getText().toString().trim();
            String newPassword = tietPasswordNew.getText().toString().trim();
            String newConfirmPassword = tietPasswordNewReconfirm.getText().toString().trim();
            // Sets errors only on the new-password field, so an error this watcher set earlier
            // stays there until this field is edited again.
            if (TextUtils.isEmpty(newPassword)) {
                showError(tietPasswordNew, null);
                btnConfirm.setEnabled(false);
                return;
            }
            if (FormatUtils.checkPassword(newPassword)) {
                if (!TextUtils.isEmpty(newConfirmPassword)) {
                    if (!newConfirmPassword.equals(newPassword)) {
                        showError(tietPasswordNew, getString(R.string.password_is_inconsistent));
                        btnConfirm.setEnabled(false);
                        return;
                    }
                }
                showError(tietPasswordNew, null);
            } else {
                showError(tietPasswordNew, getString(R.string.input_password_tips));
                btnConfirm.setEnabled(false);
                return;
            }
            boolean isSubmitEnabled = !TextUtils.isEmpty(oldPassword) &&
                    !TextUtils.isEmpty(newPassword) &&
                    !TextUtils.isEmpty(newConfirmPassword);
            // password check
            isSubmitEnabled = isSubmitEnabled &&
                    FormatUtils.checkPassword(newPassword) &&
                    FormatUtils.checkPassword(newConfirmPassword);
            btnConfirm.setEnabled(isSubmitEnabled);
        }
    };

    /**
     * Mirrors the new-password watcher but puts every error on the confirm field. Making confirm
     * match again does not clear a mismatch error left on the new-password field.
     */
    private TextWatcher passwordCheckConfirm = new CustomTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String oldPassword = tietPasswordOld.getText().toString().trim();
            String newPassword = tietPasswordNew.getText().toString().trim();
            String newConfirmPassword = tietPasswordNewReconfirm.getText().toString().trim();
            if (TextUtils.isEmpty(newConfirmPassword)) {
                showError(tietPasswordNewReconfirm, null);
                btnConfirm.setEnabled(false);
                return;
            }
            if (FormatUtils.checkPassword(newConfirmPassword)) {
                if (!TextUtils.isEmpty(newPassword)) {
                    if (!newConfirmPassword.equals(newPassword)) {
                        showError(tietPasswordNewReconfirm, getString(R.string.password_is_inconsistent));
                        btnConfirm.setEnabled(false);
                        return;
                    }
                }
                showError(tietPasswordNewReconfirm, null);
            } else {
                showError(tietPasswordNewReconfirm, getString(R.string.input_password_tips));
                btnConfirm.setEnabled(false);
                return;
            }
            boolean isSubmitEnabled = !TextUtils.isEmpty(oldPassword) &&
                    !TextUtils.isEmpty(newPassword) &&
                    !TextUtils.isEmpty(newConfirmPassword);
            // password check
            isSubmitEnabled = isSubmitEnabled &&
                    FormatUtils.checkPassword(newPassword) &&
                    FormatUtils.checkPassword(newConfirmPassword);
            btnConfirm.setEnabled(isSubmitEnabled);
        }
    };

    /**
     * The old password only affects whether the button is enabled. Its format is never checked,
     * only whether it is empty.
     */
    private TextWatcher passwordCheck = new CustomTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);

            // Hides the mismatch message from a previous confirm click as soon as the old password
            // is edited.
            tvError.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String oldPassword = tietPasswordOld.getText().toString().trim();
            String newPassword = tietPasswordNew.getText().toString().trim();
            String newConfirmPassword = tietPasswordNewReconfirm.getText().toString().trim();
            boolean isSubmitEnabled = !TextUtils.isEmpty(oldPassword) &&
                    !TextUtils.isEmpty(newPassword) &&
                    !TextUtils.isEmpty(newConfirmPassword);
            // password check
            isSubmitEnabled = isSubmitEnabled &&
                    FormatUtils.checkPassword(newPassword) &&
                    FormatUtils.checkPassword(newConfirmPassword);
            btnConfirm.setEnabled(isSubmitEnabled);
        }
    };

    /**
     * Despite its name, the parameter is an EditText. A null error clears the message, and the
     * null drawable means no error icon is shown.
     */
    private void showError(EditText textInputLayout, String error) {
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setError(error, null);
    }

}
