/*
 * Runs the password sign-in screen: it turns the agreement tip into two tappable document links,
 * checks the typed account and password, and leads sign-in through a phone-state permission prompt
 * and a block-puzzle check before the view model is asked to log in. The login button validates
 * input and calls login(), which either requests the permission or shows the puzzle. The puzzle's
 * result callback sends the account, the password and the verification token to LoginViewModel.
 * The observer on loginMsgMutableLiveData answers its status codes with a waiting dialog, a move
 * to MainActivity or a toast, and other links lead to registration, password reset and code
 * sign-in.
 */
package com.quavovik.electronic.ui.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.ContentYellowActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.LoginViewModel;
import com.quavovik.electronic.utils.FormatUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.PermissionUtils;
import com.quavovik.electronic.widget.BlockPuzzleDialog;
import com.quavovik.electronic.widget.CustomTextWatcher;

import java.util.Locale;

public class LoginByPwdFragment extends BaseFragment {
    /**
     * Request code that ties onRequestPermissionsResult back to the phone-state request made in
     * login().
     */
    private static final int REQUEST_CODE_PERMISSION = 0x4db;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.til_username)
    TextInputLayout tilUsername;
    @BindView(R.id.tiet_username)
    EditText tietUsername;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.tiet_password)
    EditText tietPassword;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree_tips)
    TextView tvAgreeTips;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.btn_register)
    AppCompatButton btnRegister;
    @BindView(R.id.tv_login_by_code)
    TextView tvLoginByCode;
    @BindView(R.id.tv_login_by_username)
    TextView tvLoginByUserName;

    /**
     * Fragment-scoped LoginViewModel; it carries the login status stream and the permission ban
     * flag that login() consults.
     */
    private LoginViewModel mViewModel;

    /**
     * Created on the first status 0 and reused after that; it stays null until then, hence the
     * null checks before each dismiss.
     */
    private WaitingDialog waitingDialog;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Built once in init(); its result listener, set in addEventListener(), is where the actual
     * login request starts.
     */
    private BlockPuzzleDialog blockPuzzleDialog;

    public static LoginByPwdFragment newInstance() {
        return new LoginByPwdFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model and puzzle dialog must exist before addEventListener() runs, because it
        // attaches listeners and observers to both.
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        blockPuzzleDialog = new BlockPuzzleDialog(requireContext());
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.login);
        String agreementName = getString(R.string.user_service_name);
        String policyName = getString(R.string.privacy_policy_name);

        String registerPrivacyTips = getString(R.string.register_privacy_tips);
        //####代替用户协议名称
        int startAgreement = registerPrivacyTips.indexOf("####");
        // If the tip string lacks the placeholder, the method returns here and the tip keeps its
        // layout text, with no links.
        if (startAgreement == -1) {
            return;
        }
        // startAgreement is measured before the swap, which stays right because text ahead of the
        // placeholder does not move; e.g. tip "Read #### and ****" with a 6-char name gives start
        // 5 and end 11.
        int endAgreement = startAgreement + agreementName.length();
        // replace swaps every occurrence, but only the first one, found above, receives the link
        // spans.
        registerPrivacyTips = registerPrivacyTips.replace("####", agreementName);

        // The policy placeholder is searched only after the agreement name is in, so its index
        // already reflects the length change: in the same example **** moves from 14 to 16.
        int startPolicy = registerPrivacyTips.indexOf("****");
        if (startPolicy == -1) {
            return;
        }
        registerPrivacyTips = registerPrivacyTips.replace("****", policyName);
        int endPolicy = startPolicy + policyName.length();

        // Each name gets two spans over the same range: a colour span and a ClickableSpan that
        // opens its document.
        SpannableStringBuilder builder = new SpannableStringBuilder(registerPrivacyTips);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0066A9")), startAgreement, endAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AgreementTextClick(), startAgreement, endAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0066A9")), startPolicy, endPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PolicyTextClick(), startPolicy, endPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // would render but not respond.
        tvAgreeTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeTips.setText(builder);
        // A fully transparent highlight, so tapping a link leaves no visible highlight behind.
        tvAgreeTips.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    private void addEventListener() {
        // The title and the back arrow both act as back buttons.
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

        tvAgreeTips.setOnClickListener(v -> {
            // A tap on a document link leaves a selection on that link; only plain taps toggle.
            if (tvAgreeTips.getSelectionStart() != -1 || tvAgreeTips.getSelectionEnd() != -1) {
                return;
            }
            // Plain taps on the tip flip the agreement checkbox, so the whole sentence works as
            // its touch area.
            CheckBox check = cbAgree;
            if (check.isChecked()) {
                check.setChecked(false);
            } else {
                check.setChecked(true);
            }
        });

        // Opens a bottom sheet that asks how to reset the password.
        tvForgotPassword.setOnClickListener(v -> {
            toResetPassword();
        });

        // The watchers update inline feedback while typing; sign-in itself is gated only by the
        // checks in the login button.
        tietUsername.addTextChangedListener(usernameTextWatcher);
        tietPassword.addTextChangedListener(passwordTextWatcher);

        btnLogin.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                // getTextFromView trims, so an account or password of spaces only counts as empty
                // and stops here with a toast.
                String account = getTextFromView(tietUsername);
                String password = getTextFromView(tietPassword);

                if (TextUtils.isEmpty(account)) {
                    showToast(R.string.hint_input_username);
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    showToast(R.string.hint_input_password);
                    return;
                }
                // Sign-in is refused until the agreement box is checked, once both fields are
                // non-empty.
                if (!cbAgree.isChecked()) {
                    showToast(R.string.register_agree_tips);
                    return;
                }

                // login() may first go through the permission prompt; the request itself is sent
                // only from the puzzle callback.
                login();
            }
        });

        btnRegister.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                ContentYellowActivity.startContentActivity(requireContext(), RegisterFragment.class);
            }
        });

        tvLoginByCode.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                toLoginByCode();
            }
        });

        // Fires after the user solves the puzzle; the fields are read again here, so edits made
        // while the puzzle was open are what gets sent.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                Log.i("LoginByPwdFragment", captchaVerification);
                String account = getTextFromView(tietUsername);
                String password = getTextFromView(tietPassword);
                mViewModel.loginByAccount(account, password, captchaVerification);
            }
        });

        // Status codes from the view model: 0 means a request is under way, 200 means success, and
        // any other code is a failure whose message is shown if present.
        mViewModel.loginMsgMutableLiveData.observe(this, set -> {
            switch (set.getCode()) {
                case 0:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                    break;
                case 200:
                    // On success MainActivity starts, both dialogs close, and the hosting activity
                    // finishes, so back does not return to this screen.
                    startActivity(new Intent(requireActivity(), MainActivity.class));
                    blockPuzzleDialog.dismiss();
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    requireActivity().finish();
                    break;
                default:
                    if (!TextUtils.isEmpty(set.getMsg())) {
                        showToast(set.getMsg());
                    }
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
            }
        });
    }

    /**
     * Position 0 picks the phone reset and any other position the email reset; isDestroyOnDismiss
     * frees the popup once it closes.
     */
    private void toResetPassword() {
        String[] data = new String[]{getString(R.string.resetpwd_by_phone), getString(R.string.resetpwd_by_email)};
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                .asBottomList(null, data,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    ContentActivity.startContentActivity(requireContext(), ResetPasswordFragment.class);
                                } else {
                                    ContentActivity.startContentActivity(requireContext(), ResetPasswordByEmailFragment.class);
                                }
                            }
                        })
                .show();
    }

    /**
     * Link span for the privacy policy name; a tap opens HtmlActivity with the document address in
     * the webUrl extra.
     */
    private class PolicyTextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {

            Locale.getDefault().getLanguage();
            Intent intent=new Intent(requireActivity(),HtmlActivity.class);
            intent.putExtra("webUrl","https://www.vendor.example/policy");
            startActivity(intent);
        }

        /**
         * Overrides the default link look: fixed colour, glyphs filled and stroked, underline
         * removed.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));
            ds.setStyle(Paint.Style.FILL_AND_STROKE);
            ds.setUnderlineText(false);
        }
    }


    /**
     * Same as PolicyTextClick, but for the user agreement document.
     */
    private class AgreementTextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Locale.getDefault().getLanguage();
            Intent intent=new Intent(requireActivity(),HtmlActivity.class);
            intent.putExtra("webUrl","https://www.vendor.example/agreement");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));
            ds.setStyle(Paint.Style.FILL_AND_STROKE);
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_pwd;
    }

    /**
     * Returns "" rather than null for a missing view or text, and trims whitespace, so callers can
     * test the result with TextUtils.isEmpty directly.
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

    /**
     * Runs after each username edit and re-checks the login state; it sets no error on the
     * username field.
     */
    private final TextWatcher usernameTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String account = s.toString();
            if (!FormatUtils.checkPhoneNumber(account)) {
                FormatUtils.checkEmailAddress(account);
            }
            updateLoginState();
        }
    };

    /**
     * Updates the password field's inline error on every edit: cleared when the length is valid,
     * otherwise set to the empty or the format message.
     */
    private final TextWatcher passwordTextWatcher = new CustomTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String password = s.toString();
            if (checkPassword(password)) {
                showError(tilPassword, null);
            } else {
                // Length 0 gets its own message; e.g. "abc" falls through to the format error.
                if (password.length() == 0) {
                    showError(tilPassword, getString(R.string.password_tips_empty));
                } else {
                    showError(tilPassword, getString(R.string.password_tips_format_err));
                }
            }
            updateLoginState();
        }
    };

    /**
     * Reads both fields and re-runs the format checks: phone or email for the username first, and
     * the password only when the username passes.
     */
    private void updateLoginState() {
        String username = getTextFromView(tietUsername);
        boolean isValid = FormatUtils.checkPhoneNumber(username) || FormatUtils.checkEmailAddress(username);
        if (isValid) {
            String password = getTextFromView(tietPassword);
            checkPassword(password);
        }
    }

    /**
     * A null error clears the layout's message; a null layout is ignored.
     */
    private void showError(TextInputLayout textInputLayout, String error) {
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setError(error);
    }

    /**
     * Accepts 6 to 12 characters inclusive with no rule on content: 5 chars fail, 6 and 12 pass,
     * 13 fail, and null fails.
     */
    private boolean checkPassword(String password) {
        if (password == null) {
            return false;
        }
        return password.length() >= 6 && password.length() <= 12;
    }

    /**
     * Answers the request made in login(): if phone-state access is still missing it is marked
     * banned in the view model, then login() is retried, so a refusal does not stop sign-in.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (!PermissionUtils.isHasPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
                mViewModel.setBanRequestPermission(Manifest.permission.READ_PHONE_STATE);
            }
            login();
        }
    }

    /**
     * Asks for phone-state access only while it is both missing and not banned; otherwise the
     * puzzle dialog is shown, whether or not access was granted. After a refusal, the retry from
     * onRequestPermissionsResult relies on the ban to go straight to the puzzle.
     */
    public void login() {
        if (!PermissionUtils.isHasPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) && !mViewModel.isBanRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PERMISSION);
            return;
        }
        blockPuzzleDialog.show();
    }

    /**
     * Swaps this screen for LoginByPhoneFragment inside the host's container, whose id depends on
     * the host type; in any other host nothing is replaced. The cast assumes the host is a
     * BaseActivity.
     */
    private void toLoginByCode() {
        BaseActivity activity = (BaseActivity) requireActivity();
        if (requireActivity() instanceof ContentYellowActivity ||
                requireActivity() instanceof ContentActivity) {
            activity.replaceFragment(R.id.cl_content, LoginByPhoneFragment.class.getCanonicalName(), null);
        } else if (requireActivity() instanceof LoginActivity) {
            activity.replaceFragment(R.id.cl_container, LoginByPhoneFragment.class.getCanonicalName(), null);
        }
    }
}
