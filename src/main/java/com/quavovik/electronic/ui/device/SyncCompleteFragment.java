/*
 * Shows the final screen after a device sync and sends the user to MainActivity when they tap the
 * complete text. init fetches a shared WatchViewModel and installs a click listener that starts
 * MainActivity and then finishes the hosting activity.
 */
package com.quavovik.electronic.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * The fields marked with BindView are filled by a binder after the layout returned by getLayoutId
 * is inflated, so init may use them.
 */
public class SyncCompleteFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView txtTile;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WatchViewModel mViewModel;

    /**
     * No arguments are read, so a plain instance is enough.
     */
    public static SyncCompleteFragment newInstance() {
        return new SyncCompleteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sync_complete;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The provider is built on the application object, so the WatchViewModel is shared with
        // any other code that uses the same owner instead of being scoped to this fragment.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(WatchViewModel.class);
        // OnViewFastClickListener supplies onFastClick as the callback that runs the navigation.
        tvComplete.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                Intent intent = new Intent(requireContext(), MainActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes the sync screens from the task, so Back
                // from MainActivity does not return here.
                requireActivity().finish();
            }
        });
    }
}
