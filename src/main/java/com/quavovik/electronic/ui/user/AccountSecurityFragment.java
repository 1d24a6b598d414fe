/*
 * Shows the account security settings screen. It titles three setting rows and routes taps on them
 * to back navigation, a confirmation popup, the change-password screen, or the delete-account
 * dialog. init first gets both view models, then sets up the views and listeners, which use
 * mUserViewModel, and then asks for the profile. The application's user LiveData is observed with
 * observeForever from addEventListener and released in onDestroyView, so that observer follows the
 * view's life by hand. Deleting the account goes through the shared UserViewModel, and on success
 * the screen dismisses the dialog and opens the login activity.
 */
package com.quavovik.electronic.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.DeleteAccountDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.AccountSecurityViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class AccountSecurityFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.layout_modify_phone_number)
    ConstraintLayout layoutModifyPhoneNumber;
    @BindView(R.id.layout_modify_email_address)
    ConstraintLayout layoutModifyEmailAddress;
    @BindView(R.id.layout_change_password)
    ConstraintLayout layoutChangePassword;
    @BindView(R.id.tv_cancel_account)
    TextView tvCancelAccount;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is cleared together with the
     * fragment.
     */
    private AccountSecurityViewModel mViewModel;
    /**
     * Taken from the application's ViewModelStore rather than this fragment's, so every screen
     * that looks it up this way gets the same instance, and it outlives this fragment.
     */
    private UserViewModel mUserViewModel;

    public static AccountSecurityFragment newInstance() {
        return new AccountSecurityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_security;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The application-scoped lookup below casts the Application to ViewModelStoreOwner, so it
        // throws ClassCastException if the Application does not implement that interface.
        mViewModel = new ViewModelProvider(this)
                .get(AccountSecurityViewModel.class);
        // Application-scoped user view model
        mUserViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication())
                .get(UserViewModel.class);

        // Both steps use the @BindView fields, so they depend on the views already being bound
        // when init runs.
        initUI();
        addEventListener();

        // Starts a profile load every time init runs for this screen.
        mUserViewModel.requestProfile();
    }

    private void initUI() {
        tvTitle.setText(R.string.account_security);

        // Each row layout holds its own child with id tv_setting_item_title, and getViewById
        // searches only inside that row, so the three lookups return three different TextViews.
        TextView tvModifyPhoneNumber = (TextView) layoutModifyPhoneNumber.getViewById(R.id.tv_setting_item_title);
        tvModifyPhoneNumber.setText(R.string.modify_phone_number);

        TextView tvModifyEmailAddress = (TextView) layoutModifyEmailAddress.getViewById(R.id.tv_setting_item_title);
        tvModifyEmailAddress.setText(R.string.modify_email_address);

        TextView tvChangePassword = (TextView) layoutChangePassword.getViewById(R.id.tv_setting_item_title);
        tvChangePassword.setText(R.string.change_password);
    }

    private void addEventListener() {
        // The back arrow and the title both go back. They handle taps through
        // OnViewFastClickListener, so the work sits in onFastClick rather than onClick.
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
        layoutModifyEmailAddress.setOnClickListener(view -> {
            showModifyPhoneNumberDialog();
        });
        layoutModifyPhoneNumber.setOnClickListener(view -> {
            showModifyPhoneNumberDialog();
        });
        layoutChangePassword.setOnClickListener(view -> {
            // Opens ChangePasswordFragment by class inside ContentActivity instead of swapping
            // fragments in this activity.
            ContentActivity.startContentActivity(requireContext(),
                    ChangePasswordFragment.class);
        });
        tvCancelAccount.setOnClickListener(view -> {
            showDeleteAccountDialog();
        });

        // An observer of this screen's own: one shared lambda cannot observe the app-wide view model for two screens.
        mUserViewModel.httpStateLiveData.observe(this, new Observer<Integer>() { @Override public void onChanged(Integer integer) {

        }});
        // observeForever has no lifecycle owner, so this registration stays active until the
        // matching removeObserver in onDestroyView runs.
        WatchApplication.getAppViewModel().getUser().observeForever(mUserDataObserver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed when the view is destroyed, because the observer calls setVisibility on bound
        // views that no longer belong to a live hierarchy after this point.
        WatchApplication.getAppViewModel().getUser().removeObserver(mUserDataObserver);
    }

    /**
     * Only ever hides rows and never makes them visible again. For example, a user whose email is
     * empty gets the email row set to GONE, and that row stays gone for the rest of this view. A
     * null user changes nothing.
     */
    private final Observer<User> mUserDataObserver = user -> {
        if (user != null) {
            if (TextUtils.isEmpty(user.getEmail())) {
                layoutModifyEmailAddress.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(user.getPhonenumber())) {
                layoutModifyPhoneNumber.setVisibility(View.GONE);
            }
        }
    };

    private void showModifyPhoneNumberDialog() {
        // Builds a new confirm popup on each call. isDestroyOnDismiss(true) has it released after
        // dismissal, so it is not reused.
        BasePopupView builder = new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.modify_binded_phone_number),
                        getString(R.string.tip_clean_cache),
                        getString(R.string.cancel),
                        getString(R.string.sure),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showToast("click confirm");
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, true);
        builder.show();
    }

    private void showDeleteAccountDialog() {
        // A new dialog is made on each tap. The listener captures this instance, so the dismiss
        // calls act on the dialog that is showing.
        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog();
        deleteAccountDialog.setOnDeleteAccountrDialogListener(new DeleteAccountDialog.OnDeleteAccountrDialogListener() {
            @Override
            public void onConfirm() {
                // The result arrives as a boolean callback. On failure the dialog stays open and a
                // toast is shown, so the user can confirm again or cancel.
                mUserViewModel.deleteAccount(isSuccess -> {
                    if (isSuccess) {
                        deleteAccountDialog.dismiss();

                        // No intent flags are set, so this call only starts LoginActivity on top
                        // of the current task.
                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                        AccountSecurityFragment.this.startActivity(intent);
                    } else {
                        showToast(R.string.account_deleted_failed);
                    }
                });
            }

            @Override
            public void onCancel() {
                deleteAccountDialog.dismiss();
            }
        });
        // Shown in the child fragment manager under the dialog's canonical class name as its tag.
        deleteAccountDialog.show(getChildFragmentManager(), DeleteAccountDialog.class.getCanonicalName());
    }

}
