/*
 * Edits the user's nickname: it loads the profile through an app-scoped UserViewModel, fills the
 * field from the user LiveData, and on save sends an update whose progress comes back as codes on
 * httpStateLiveData. A code of 1 closes the hosting activity, so a successful save ends the
 * screen. The user observer is registered forever and removed in onDestroyView, which keeps that
 * registration balanced across view recreation.
 */
package com.quavovik.electronic.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class NickNameFragment extends BaseFragment {
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tiet_nickname)
    EditText tietNickname;
    @BindView(R.id.btn_save)
    Button btnSave;


    UserViewModel mViewModel;
    private WaitingDialog waitingDialog;

    public static NickNameFragment newInstance() {
        return new NickNameFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The application object serves as the ViewModelStoreOwner, so the same UserViewModel
        // instance outlives this fragment; the cast fails if the application does not implement
        // that interface.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication())
                .get(UserViewModel.class);
        initUI();
        addEventListener();

        // Refreshes the profile after the observer is attached, so the fetched user lands in the
        // nickname field.
        mViewModel.requestProfile();
    }

    private void initUI() {
        tvTitle.setText(R.string.nickname);
    }


    private void addEventListener() {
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

        btnSave.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                saveUserInfo();
            }
        });

        // observeForever ignores lifecycle, so it must be paired with the removeObserver in
        // onDestroyView; the observer field is set at construction and is never null here.
        mViewModel.getUserLiveData().observeForever(mUserDataObserver);
        mViewModel.httpStateLiveData.observe(this, integer -> {
            // 0 shows the waiting dialog and 2 only dismisses it; codes outside 0 to 2 are
            // ignored.
            switch (integer) {
                case 0:
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog();
                    }
                    waitingDialog.show(getChildFragmentManager(), waitingDialog.getClass().getCanonicalName());
                    break;
                case 1:
                    requireActivity().finish();
                    // falls through to dismiss the dialog
                case 2:
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    break;
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nick_name;
    }


    /**
     * Overwrites whatever is in the field each time the user value changes; null users are
     * skipped.
     */
    private final Observer<User> mUserDataObserver = user -> {
        if (user != null) {
            tietNickname.setText(user.getNickName());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.getUserLiveData().removeObserver(mUserDataObserver);
    }

    private void saveUserInfo() {
        // Trims before checking, so a name of spaces only is rejected with a toast.
        String nickName = tietNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast(R.string.tip_nickname_null);
            return;
        }
        // The update carries the user from copyUserInfo() with only the nickname replaced.
        User user = mViewModel.copyUserInfo();
        user.setNickName(nickName);
        mViewModel.updateUser(user);
    }
}
