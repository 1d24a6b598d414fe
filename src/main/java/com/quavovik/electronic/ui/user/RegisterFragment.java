/*
 * Collects a username, an email and two password entries, checks them as the user types, and sends
 * a registration through RegisterViewModel. Each of four text watchers checks its own field with
 * FormatUtils, sets or clears that field's inline error, and decides whether the register button
 * is enabled and fully opaque. The username and email watchers also ask the view model, after a
 * 200 ms delay, whether the value is still free. All delayed work runs on mUIHandler, which
 * onDestroyView clears. The registerMsgMtLiveData observer drives the waiting dialog, the error
 * toasts and a success popup that finishes the activity.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.ui.model.RegisterViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CustomTextWatcher;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    private RegisterViewModel mViewModel;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tiet_username)
    EditText tietUserName;
    @BindView(R.id.tiet_email)
    EditText tietEmail;
    @BindView(R.id.tiet_password_1)
    EditText tietPassword1;
    @BindView(R.id.tiet_password_2)
    EditText tietPassword2;
    @BindView(R.id.iv_register_hide_password1)
    ImageView ivHidePassword1;
    @BindView(R.id.iv_register_hide_password2)
    ImageView ivHidePassword2;

    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;

    /**
     * Main-thread handler that runs the delayed availability checks and the finish after success;
     * its queue is emptied in onDestroyView.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private WaitingDialog mWaitingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        initUI();

        addEventListener();
    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback before the view is destroyed stops delayed availability
        // checks and the delayed finish from touching views that no longer exist.
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initUI(){
        tvTitle.setText(R.string.register);
    }

    private void addEventListener(){
        tietUserName.addTextChangedListener(mUserNameTextWatcher);
        tietUserName.setOnFocusChangeListener(mOnFocusChangeListener);
        tietEmail.addTextChangedListener(mEmailAddressTextWatcher);
        tietEmail.setOnFocusChangeListener(mOnFocusChangeListener);
        tietPassword2.addTextChangedListener(passwordCheck2);
        tietPassword2.setOnFocusChangeListener(mOnFocusChangeListener);
        tietPassword1.addTextChangedListener(passwordCheck1);
        tietPassword1.setOnFocusChangeListener(mOnFocusChangeListener);

        ivHidePassword1.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // isHidPassword1 starts true, so the first tap on the eye icon reveals the text.
                isHidPassword1 = !isHidPassword1;
                updateEditPwd1State();
            }
        });

        ivHidePassword2.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                isHidPassword2 = !isHidPassword2;
                updateEditPwd2State();
            }
        });

        // The title text and the back icon both navigate back through the activity.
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

        btnLogin.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // All four entries are trimmed, but only password1 is passed to register. Every
                // path that enables the button requires both password entries to be equal at that
                // moment.
                String userName = tietUserName.getText().toString().trim();
                String email = tietEmail.getText().toString().trim();
                String password1 = tietPassword1.getText().toString().trim();
                String password2 = tietPassword2.getText().toString().trim();

                mViewModel.register(userName, password1, email, "");
            }
        });

        mViewModel.registerMsgMtLiveData.observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(CommonResponse response) {
                // Code 200 is success and 1 marks a request in progress. Any other code is a
                // failure: its message is shown as a toast when it is non-empty, and the waiting
                // dialog is dismissed.
                switch (response.getCode()){
                    case 200:{
                        dismissWaitingDialog();
                        // When the response carries no message, a built-in prompt telling the user
                        // to go and log in is shown instead.
                        ConfirmCustomDialog confirmCustomDialog = new ConfirmCustomDialog(getContext(),
                                TextUtils.isEmpty(response.getMsg()) ? "注册成功，去登录" : response.getMsg(), true);
                        BasePopupView popupView = new XPopup.Builder(getContext())
                                .asCustom(confirmCustomDialog);
                        confirmCustomDialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                            @Override
                            public void onConfirmClick() {
                                popupView.dismiss();
                                // The activity finishes 500 ms after the popup is told to dismiss.
                                // Nothing is finished if the fragment is detached by then.
                                mUIHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) getActivity().finish();
                                    }
                                }, 500);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        popupView.show();
                        break;
                    }
                    case 1:{
                        showWaitingDialog();
                        break;
                    }
                    default:{
                        if(!TextUtils.isEmpty(response.getMsg())){
                            showToast(response.getMsg());
                        }
                        dismissWaitingDialog();
                        break;
                    }
                }
            }
        });
    }

    private void showWaitingDialog(){
        // Does nothing while isFragmentValid() is false. The dialog is created lazily and shown
        // only if it is not already showing, so repeated code 1 responses show it once.
        if (!isFragmentValid()) {
            return;
        }

        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog(){
        if (!isFragmentValid()) {
            return;
        }

        // Nulling the field after dismissal means a later code 1 response creates a fresh dialog.
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }
    /**
     * Both password fields start masked. The eye icons flip these flags, and updateEditPwd1State
     * and updateEditPwd2State read them.
     */
    boolean isHidPassword1 = true;
    boolean isHidPassword2 = true;

    /**
     * Sets the eye icon and the transformation method to match isHidPassword1. It then moves the
     * cursor to the end of the text, so the cursor stays after the last character once the display
     * changes.
     */
    private void updateEditPwd1State(){
        if(isHidPassword1){
            ivHidePassword1.setImageResource(R.drawable.ic_password_eye_close);
            tietPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            ivHidePassword1.setImageResource(R.drawable.ic_password_eye_open);
            tietPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        Spannable spanText = tietPassword1.getText();
        if(spanText != null){
            Selection.setSelection(spanText, spanText.length());
        }
    }

    private void updateEditPwd2State(){
        if(isHidPassword2){
            ivHidePassword2.setImageResource(R.drawable.ic_password_eye_close);
            tietPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            ivHidePassword2.setImageResource(R.drawable.ic_password_eye_open);
            tietPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        Spannable spanText = tietPassword2.getText();
        if(spanText != null){
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * A null message clears the field's error, and the null second argument passes no icon
     * drawable.
     */
    private void showEditError(EditText editText, String msg){
        if(editText == null){
            return;
        }
        editText.setError(msg, null);
    }

    //用户名
    private final TextWatcher mUserNameTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Empty input clears the error instead of showing one, but it still disables the
            // button.
            if (s == null) {
                return;
            }
            String userName = s.toString().trim();
            if(TextUtils.isEmpty(userName)){ //用户名为空，则提示报错内容为null。
                showEditError(tietUserName,null);

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
                return;
            }
            // ret is final because the delayed callback reads it. It is always true inside that
            // callback, since the callback is scheduled only on this branch.
            final boolean ret = FormatUtils.checkUserName(userName);
            if (ret) { //用户名格式正确
                showEditError(tietUserName,null);

                // Each valid edit schedules its own check 200 ms later, and earlier posts are not
                // removed, so several checks can be pending at once. The first line of onResponse
                // drops any reply whose username no longer matches the field, so only the reply
                // for the current text changes the error or the button.
                mUIHandler.postDelayed(() -> mViewModel.checkUserName(userName, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        if (!userName.equals(tietUserName.getText().toString().trim())) return;
                        if(!result){ //用户名已使用
                            showEditError(tietUserName, "用户名已使用");

                            btnLogin.setAlpha(0.5f);
                            btnLogin.setEnabled(false);
                        }else{
                            // When the name is free, the other fields are read at reply time. The
                            // button is enabled only if the email and both passwords pass their
                            // format checks and the passwords match. Email availability is not
                            // asked for again here.
                            String email = tietEmail.getText().toString().trim();
                            String pwd1 = tietPassword1.getText().toString().trim();
                            String pwd2 = tietPassword2.getText().toString().trim();

                            boolean isSelect = false;
                            if(ret &&
                                    FormatUtils.checkEmailAddress(email) &&
                                    FormatUtils.checkPassword(pwd1) &&
                                    FormatUtils.checkPassword(pwd2)&&
                                    pwd1.equals(pwd2)){
                                isSelect = true;
                            }
                            btnLogin.setAlpha(isSelect ? 1f : 0.5f);
                            btnLogin.setEnabled(isSelect);
                        }
                    }
                }), 200);
            } else {//用户名格式错误
                showEditError(tietUserName,getString(R.string.identifying_username_tips_format_err));

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
            }
        }
    };

    //邮箱地址
    private final TextWatcher mEmailAddressTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            // The email path follows the username path: empty input clears the error and disables
            // the button, a bad format shows an error, and a good format schedules a delayed
            // availability check.
            String email = s.toString().trim();
            if(TextUtils.isEmpty(email)){ //邮箱地址为空，则提示报错内容为null。
                showEditError(tietEmail,null);

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
                return;
            }
            final boolean ret = FormatUtils.checkEmailAddress(email);
            if (ret) { //邮箱地址格式正确

                showEditError(tietEmail,null);

                // The username is read when the email changes, not when the reply arrives. A
                // username edit made during the 200 ms delay or the request is therefore not
                // reflected in this check.
                String userName = tietUserName.getText().toString().trim();

                mUIHandler.postDelayed(() -> mViewModel.checkEmail(email, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean result) {
                        // Drops replies for an email that has since been edited, so a slow reply
                        // cannot overwrite the state for newer text.
                        if (!email.equals(tietEmail.getText().toString().trim())) return;
                        if(!result){ //邮箱已使用
                            showEditError(tietEmail, "email已使用");

                            btnLogin.setAlpha(0.5f);
                            btnLogin.setEnabled(false);
                        }else{
                            String pwd1 = tietPassword1.getText().toString().trim();
                            String pwd2 = tietPassword2.getText().toString().trim();
                            boolean isSelect = false;
                            if(ret &&
                                    FormatUtils.checkUserName(userName) &&
                                    FormatUtils.checkPassword(pwd1) &&
                                    FormatUtils.checkPassword(pwd2)&&
                                    pwd1.equals(pwd2)){
                                isSelect = true;
                            }
                            btnLogin.setAlpha(isSelect ? 1f : 0.5f);
                            btnLogin.setEnabled(isSelect);
                        }
                    }
                }), 200);
            } else {//邮箱地址格式错误

                showEditError(tietEmail,getString(R.string.email_address_tips_format_err));
                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
            }
        }
    };

    //密码检查1
    private TextWatcher passwordCheck1 = new CustomTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Both fields are read from the views rather than from s, so this watcher always
            // compares against the other entry's current value.
            String password1 = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();

            if (TextUtils.isEmpty(password1)) { //密码为空
                showEditError(tietPassword1, null);

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
                return;
            }

            boolean ret = FormatUtils.checkPassword(password1);
            if (ret) { //密码格式正确
                // A mismatch is reported only once the second field has text. While the second
                // field is empty the first entry passes here, but the button stays disabled
                // because the final check requires password1 to equal the empty password2.
                if (!TextUtils.isEmpty(password2) &&
                        !password1.equals(password2)) {

                    // The mismatch error is set only on the field being edited; the other password
                    // field keeps whatever error it last had.
                    showEditError(tietPassword1, getString(R.string.password_is_inconsistent));

                    btnLogin.setAlpha(0.5f);
                    btnLogin.setEnabled(false);
                } else {

                    showEditError(tietPassword1, null);

                    String userName = tietUserName.getText().toString().trim();
                    String email = tietEmail.getText().toString().trim();
                    boolean isClick = false;
                    // Enabling here checks only formats and equality. Whether the username and
                    // email are free, as reported by the delayed checks, is not consulted.
                    if (FormatUtils.checkEmailAddress(email) &&
                            FormatUtils.checkUserName(userName) &&
                            FormatUtils.checkPassword(password1)&&
                            FormatUtils.checkPassword(password2)&&
                            password1.equals(password2)) {

                        isClick = true;
                    }
                    btnLogin.setAlpha(isClick ? 1f : 0.5f);
                    btnLogin.setEnabled(isClick);
                }
            } else { //密码格式错误
                showEditError(tietPassword1, getString(R.string.input_password_tips));

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
            }
        }
    };

    /**
     * Mirrors passwordCheck1 with the two fields' roles swapped, so its errors appear on the
     * second password field.
     */
    private TextWatcher passwordCheck2 = new CustomTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String password1 = tietPassword1.getText().toString().trim();
            String password2 = tietPassword2.getText().toString().trim();

            // An empty second entry clears that field's error and disables the button, whatever
            // the first entry holds.
            if (TextUtils.isEmpty(password2)) { //密码为空
                showEditError(tietPassword2, null);

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
                return;
            }

            boolean ret = FormatUtils.checkPassword(password2);
            if (ret) { //密码格式正确
                if (!TextUtils.isEmpty(password1) &&
                        !password2.equals(password1)) {

                    showEditError(tietPassword2, getString(R.string.password_is_inconsistent));

                    btnLogin.setAlpha(0.5f);
                    btnLogin.setEnabled(false);
                } else {

                    showEditError(tietPassword2, null);

                    String userName = tietUserName.getText().toString().trim();
                    String email = tietEmail.getText().toString().trim();
                    boolean isClick = false;
                    // The same five conditions as in passwordCheck1 decide the button. For
                    // example, "abc123" in both fields with a valid email and username enables it,
                    // while "abc123" and "abc124" leave it disabled.
                    if (FormatUtils.checkEmailAddress(email) &&
                            FormatUtils.checkUserName(userName) &&
                            FormatUtils.checkPassword(password1)&&
                            FormatUtils.checkPassword(password2)&&
                            password1.equals(password2)) {

                        isClick = true;
                    }
                    btnLogin.setAlpha(isClick ? 1f : 0.5f);
                    btnLogin.setEnabled(isClick);
                }
            } else { //密码格式错误
                showEditError(tietPassword2, getString(R.string.input_password_tips));

                btnLogin.setAlpha(0.5f);
                btnLogin.setEnabled(false);
            }
        }
    };

    /**
     * Registered on all four fields, but it takes no action when focus changes.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
        }
    };
}
