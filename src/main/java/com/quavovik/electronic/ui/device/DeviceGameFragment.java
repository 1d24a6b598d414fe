/*
 * Screen for linking a game player account to the connected watch. The user enters a player ID,
 * and the view model looks it up. A result swaps the input field for the player's avatar and name
 * with confirm and back buttons, and confirming asks the view model to bind. The fragment only
 * renders LiveData from DeviceGameViewModel (dialog text, bind state, operation messages, player
 * data). It closes the activity when the application-wide WatchViewModel reports a connection
 * status other than 2. One SyncDialog is created lazily and shared by the show, update and dismiss
 * helpers.
 */
package com.quavovik.electronic.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.SyncDialog;
import com.quavovik.electronic.http.bean.GamerModel;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.model.DeviceGameViewModel;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.ShadowDrawable;

public class DeviceGameFragment extends BaseFragment {

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.et_gamer_id)
    EditText etGamerId;
    @BindView(R.id.tv_bind_btn)
    TextView tvBindBtn;
    @BindView(R.id.ll_btn_tools)
    LinearLayout llBtnTools;
    @BindView(R.id.iv_gamer_avatar)
    ImageView ivGamerAvatar;
    @BindView(R.id.tv_gamer_name)
    TextView tvGamerName;
    @BindView(R.id.ll_gamer_info)
    LinearLayout llGamerInfo;

    private SyncDialog mSyncDialog;

    /**
     * Tied to the main looper, so the delayed button re-enable and the close after a successful
     * bind run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceGameViewModel mViewModel;
    private WatchViewModel mWatchViewModel;

    public static DeviceGameFragment newInstance() {
        return new DeviceGameFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both view models must exist before addEventListener, which observes them.
        mViewModel = new ViewModelProvider(this).get(DeviceGameViewModel.class);
        // Scoped to the application's view model store, so connection state is shared with other
        // screens instead of living with this fragment; the cast requires the application to
        // implement ViewModelStoreOwner.
        mWatchViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication())
                .get(WatchViewModel.class);
        // Keeps the display awake while this screen is open; the flag is set on the activity
        // window and is not cleared here.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.add_bind_game);
        // Gives the main card a white background with a shadow; the dip sizes are converted to
        // pixels for the current screen density.
        ShadowDrawable.setShadowDrawable(llMain, Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 14), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 10), 0, 0);
    }

    private void addEventListener() {
        // Tapping the title behaves the same as the back button.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // Leave the screen once the watch is no longer connected
        mWatchViewModel.mConnectionDataMLD.observe(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData data) {
                // Status 2 is the only one that keeps the screen open; any other value, including
                // one already held when observation starts, finishes the activity.
                if (data.getStatus() != 2) {
                    requireActivity().finish();
                }
            }
        });
        mViewModel.mDialogMsg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Text arriving before state 0 has created the dialog is dropped by
                // updateSyncDialog.
                if (msg == null) return;
                updateSyncDialog(msg);
            }
        });
        mViewModel.mBindStateMLD.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer op) {
                if (op == null) return;
                // 0 opens the progress dialog, 2 closes it, and 200 closes it and shows the
                // success popup; other values are ignored.
                switch (op) {
                    case 0:
                        showSyncDialog();
                        break;
                    case 2:
                        dismissSyncDialog();
                        break;
                    case 200: {
                        dismissSyncDialog();
                        // 绑定成功
                        final BasePopupView popup = new XPopup.Builder(getContext())
                                .asCustom(new ConfirmCustomDialog(getContext(),
                                        getString(R.string.bind_success), true));
                        ((ConfirmCustomDialog) popup).setOnPopupClickListener(
                                new ConfirmCustomDialog.OnPopupClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // Refreshes the sync tasks first, then waits one second
                                        // before closing the screen.
                                        SyncTaskManager.getInstance().refreshTask();
                                        mHandler.postDelayed(() -> {
                                            // The fragment may be detached during the delay, and
                                            // requireActivity would throw then.
                                            if (!isFragmentValid()) return;
                                            popup.dismiss();
                                            // Requests a fresh profile before finishing so that
                                            // the new binding is fetched.
                                            WatchApplication.getAppViewModel().requestProfile(true, null);
                                            requireActivity().finish();
                                        }, 1000L);
                                    }
                                    @Override
                                    public void onCancelClick() {
                                    }
                                });
                        popup.show();
                        break;
                    }
                }
            }
        });
        mViewModel.mBindOpMsgMLD.observe(this, new Observer<OpMsg>() {
            @Override
            public void onChanged(OpMsg opMsg) {
                // Only code 2 produces a popup; other codes are ignored here.
                final int code = opMsg.getCode();
                final String msg = opMsg.getMessage();
                if (code == 2) {
                    // An empty server message falls back to a built-in text asking the user to
                    // enter the ID again.
                    if (TextUtils.isEmpty(msg)) {
                        final BasePopupView popup = new XPopup.Builder(getContext())
                                .asCustom(new ConfirmCustomDialog(getContext(),"未搜到对应蛋仔派对账号，请重新输入。", true));
                        ((ConfirmCustomDialog)popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                            @Override
                            public void onConfirmClick() {
                                popup.dismiss();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                        popup.show();
                    } else {
                        final BasePopupView popup = new XPopup.Builder(getContext())
                                .asCustom(new ConfirmCustomDialog(getContext(), msg, true));
                        ((ConfirmCustomDialog) popup).setOnPopupClickListener(
                                new ConfirmCustomDialog.OnPopupClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        popup.dismiss();
                                    }
                                    @Override
                                    public void onCancelClick() {
                                    }
                                });
                        popup.show();
                    }
                }
            }
        });
        mViewModel.mGamerDataMLD.observe(this, new Observer<GamerModel>() {
            @Override
            public void onChanged(GamerModel model) {
                // A non-null player switches the screen to confirm mode; null puts it back into
                // entry mode with the ID field and the bind button.
                if (model != null) {
                    llGamerInfo.setVisibility(View.VISIBLE);
                    etGamerId.setVisibility(View.GONE);
                    llBtnTools.setVisibility(View.VISIBLE);
                    tvBindBtn.setVisibility(View.GONE);
                    tvGamerName.setText(model.getGamerName());
                    ImageUtils.setImageViewAvatar(requireContext(), ivGamerAvatar, model.getAvatar());
                } else {
                    llGamerInfo.setVisibility(View.GONE);
                    etGamerId.setVisibility(View.VISIBLE);
                    llBtnTools.setVisibility(View.GONE);
                    tvBindBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.tv_bind_back_btn)
    void onClickBackBtn() {
        // Clears the view-model state and the typed ID so that a new lookup can start.
        mViewModel.reset();
        etGamerId.setText("");
    }

    @OnClick(R.id.tv_bind_confirm_btn)
    void onClickConfirmBindBtn() {
        // Asks the user to confirm first; the bind request is sent only from the confirm button.
        final BasePopupView popup = new XPopup.Builder(getContext())
                .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.bind_game_tips), false));
        ((ConfirmCustomDialog) popup).setOnPopupClickListener(
                new ConfirmCustomDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        popup.dismiss();
                        mViewModel.bindGamerInfo();
                    }
                    @Override
                    public void onCancelClick() {
                    }
                });
        popup.show();
    }

    @OnClick(R.id.tv_bind_btn)
    void onClickBindBtn(View btn) {
        // The clickable flag works as a short lock, so taps made while it is off are ignored.
        if (!btn.isClickable()) return;
        btn.setClickable(false);
        final String wellPiID = getEditTextValue(etGamerId);
        // The value is trimmed, so an ID made only of spaces shows a toast and sends no lookup.
        if (TextUtils.isEmpty(wellPiID)) {
            showToast("请输入您的蛋仔编号");
        } else {
            mViewModel.getGamerInfo(wellPiID, msg -> {
                // Only a non-200 result is surfaced here, as a popup carrying the returned
                // message.
                if (msg.getCode() != 200) {
                    final BasePopupView popup = new XPopup.Builder(getContext())
                            .asCustom(new ConfirmCustomDialog(getContext(),msg.getMessage(), true));
                    ((ConfirmCustomDialog)popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    popup.show();
                }
            });
        }
        // Re-enable the button shortly to prevent repeated taps
        mHandler.postDelayed(() -> btn.setClickable(true), 500L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_game;
    }

    private void showSyncDialog() {
        // Created only once and then reused until dismissSyncDialog drops it.
        if (mSyncDialog == null) {
            mSyncDialog = new SyncDialog(false);
        }
        // Prevents a repeated state 0 from showing the same dialog a second time.
        if (!mSyncDialog.isShow()) {
            mSyncDialog.show(getParentFragmentManager(), "SyncDialog");
        }
    }

    private void updateSyncDialog(String msg) {
        if (mSyncDialog != null) {
            mSyncDialog.updateTitle(msg);
        }
    }

    private void dismissSyncDialog() {
        if (mSyncDialog != null) {
            if (mSyncDialog.isShow()) {
                mSyncDialog.dismiss();
            }
            // Cleared so that the next state 0 builds a fresh dialog.
            mSyncDialog = null;
        }
    }

    /**
     * 获取输入框里的文字信息
     *
     * @param editText EditText
     * @return String
     */
    String getEditTextValue(EditText editText) {
        // Trimmed so that leading and trailing spaces are not sent as part of the ID.
        return editText.getText().toString().trim();
    }
}
