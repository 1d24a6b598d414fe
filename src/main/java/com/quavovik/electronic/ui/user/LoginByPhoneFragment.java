/*
 * Phone-number and SMS-code login screen. init gets a LoginViewModel, builds the consent text with
 * two clickable document links and attaches listeners. The login button checks the phone number,
 * then the code, then the consent box, and only then asks the view model to log in. Results come
 * back through loginMsgMutableLiveData: code 0 shows a waiting dialog, 200 opens MainActivity
 * after half a second, and any other code shows the message. Other controls go back, open
 * registration, or swap in password login in the host activity's container.
 */
package com.quavovik.electronic.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.ContentYellowActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.LoginViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CustomTextWatcher;

import java.util.Locale;

public class LoginByPhoneFragment extends SmsCodeFragment {
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_check)
    AppCompatButton btnLogin;
    @BindView(R.id.tv_login_by_password)
    TextView tvLoginByPwd;
    @BindView(R.id.btn_register)
    AppCompatButton btnRegister;
    @BindView(R.id.tv_agree_tips)
    TextView tvAgreeTips;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    /**
     * The handler uses the main looper, so the delayed navigation after a successful login runs on
     * the UI thread.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * The dialog is created on the first code-0 response and reused after that.
     */
    private WaitingDialog waitingDialog;
    private LoginViewModel mViewModel;

    public static LoginByPhoneFragment newInstance() {
        return new LoginByPhoneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The ViewModelProvider is scoped to this fragment, so the model lives as long as the
        // fragment.
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.login);
        String userServiceName = getString(R.string.user_service_name);
        String userPolicyName = getString(R.string.privacy_policy_name);
        String differentContent = getString(R.string.register_privacy_tips);
        // The start index is taken before replacing, and the end index adds the service name's
        // length. For example, with "Agree #### and ****" and the name "Terms", the span is 6 to
        // 11. The "****" index is looked up after the first replacement, so it is 16, which
        // already accounts for the length change.
        int startIndex = differentContent.indexOf("####");
        // When a placeholder is missing, the method returns and the view keeps its layout text
        // with no links.
        if(startIndex == -1) return;
        int endIndex = startIndex + userServiceName.length();
        differentContent = differentContent.replace("####", userServiceName);
        int startIndex1 = differentContent.indexOf("****");
        if(startIndex1 == -1) return;
        differentContent = differentContent.replace("****", userPolicyName);
        int endIndex1 = startIndex1 + userPolicyName.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(differentContent);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0066A9")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AgreementTextClick(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0066A9")), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PolicyTextClick(), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // ClickableSpan receives taps only when LinkMovementMethod is set.
        tvAgreeTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeTips.setText(builder);
        // A fully transparent highlight keeps a tapped link from showing a background.
        tvAgreeTips.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    private void addEventListener() {
        // A tap on the title acts like the back button.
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
        // One watcher serves both fields and runs after every edit.
        etPhoneNumber.addTextChangedListener(loginBtnStatusListener);
        etVerificationCode.addTextChangedListener(loginBtnStatusListener);

        btnLogin.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                String phoneNumber = getTextFromView(etPhoneNumber);
                String code = getTextFromView(etVerificationCode);
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(R.string.phone_number_is_empty);
                    return;
                }
                if (!FormatUtils.checkPhoneNumber(phoneNumber)) {
                    showToast(R.string.phone_tips_format_err);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.identifying_code_tips_empty);
                    return;
                }
                if (!FormatUtils.checkSmsCode(code)) {
                    showToast(R.string.identifying_code_tips_format_err);
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast(R.string.register_agree_tips);
                    return;
                }

                login();
            }
        });

        tvAgreeTips.setOnClickListener(view -> {
            // A tap on a document link leaves a selection on that link; only plain taps toggle.
            if (tvAgreeTips.getSelectionStart() != -1 || tvAgreeTips.getSelectionEnd() != -1) {
                return;
            }
            // This flips the consent box, so the whole tip text acts as a second toggle for it.
            if(cbAgree.isChecked()) {
                cbAgree.setChecked(false);
            } else {
                cbAgree.setChecked(true);
            }
        });

        btnRegister.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                ContentYellowActivity.startContentActivity(requireContext(), RegisterFragment.class);
            }
        });

        tvLoginByPwd.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                toLoginByPwd();
            }
        });

        // Observing with the fragment as owner stops delivery once the fragment is destroyed.
        mViewModel.loginMsgMutableLiveData.observe(this, loginResponse -> {
            switch (loginResponse.getCode()) {
                case 0:
                    if(waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                case 200:
                    if(waitingDialog != null) waitingDialog.dismiss();
                    // The fragment may be gone when the 500 ms delay ends, so isFragmentValid is
                    // checked before requireActivity is used.
                    mUIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!isFragmentValid()) return;
                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                            startActivity(intent);
                            // The login host is finished, so Back from MainActivity does not
                            // return to it.
                            requireActivity().finish();
                        }
                    }, 500);

                    break;
                default:
                    // An empty message gives no toast, but the dialog is still dismissed.
                    if(!TextUtils.isEmpty(loginResponse.getMsg()))
                        showToast(loginResponse.getMsg());
                    if(waitingDialog != null) waitingDialog.dismiss();
                    break;
            }
        });
    }


    private final TextWatcher loginBtnStatusListener = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (FormatUtils.checkPhoneNumber(etPhoneNumber.getText().toString().trim())) {
                FormatUtils.checkSmsCode(etVerificationCode.getText().toString().trim());
            }
        }
    };

    /**
     * Both fields are read again through getTextFromView, so the values sent are trimmed.
     */
    private void login() {
        mViewModel.loginByAccount(getTextFromView(etPhoneNumber), getTextFromView(etVerificationCode), getTextFromView(etVerificationCode));
    }

    /**
     * Returns an empty string for a null view or null text, and trimmed text otherwise.
     */
    private String getTextFromView(EditText editText) {
        if (editText == null) {
            return "";
        }
        Editable editable = editText.getText();
        if (editable == null) {
            return "";
        }
        return editable.toString().trim();
    }

    private void toLoginByPwd() {
        // The host must be a BaseActivity or this cast throws. Other BaseActivity hosts fall
        // through both branches and nothing is replaced.
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        if(requireActivity() instanceof ContentYellowActivity || requireActivity() instanceof ContentActivity) {
            baseActivity.replaceFragment(R.id.cl_content, LoginByPwdFragment.class.getCanonicalName(), null);
        } else if(requireActivity() instanceof LoginActivity){
            baseActivity.replaceFragment(R.id.cl_container, LoginByPwdFragment.class.getCanonicalName(), null);
        }
    }

    /**
     * Opens HtmlActivity with the agreement page passed in the "webUrl" extra.
     */
    private class AgreementTextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            String language = Locale.getDefault().getLanguage();
            Intent intent = new Intent(requireActivity(), HtmlActivity.class);
            intent.putExtra("webUrl", "https://www.app-vendor.example/agreement");
            startActivity(intent);
        }

        /**
         * This overrides the default link look: fixed colour, fill-and-stroke text and no
         * underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));/*设置颜色*/
            ds.setStyle(Paint.Style.FILL_AND_STROKE); /*设置填充样式*/
            ds.setUnderlineText(false); /*设置下划线*/
        }
    }

    /**
     * Works like AgreementTextClick but passes the privacy policy page.
     */
    private class PolicyTextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            String language = Locale.getDefault().getLanguage();
            Intent intent = new Intent(requireActivity(), HtmlActivity.class);
            intent.putExtra("webUrl", "https://www.app-vendor.example/policy");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));/*设置颜色*/
            ds.setStyle(Paint.Style.FILL_AND_STROKE); /*设置填充样式*/
            ds.setUnderlineText(false); /*设置下划线*/
        }
    }
}
