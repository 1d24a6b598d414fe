/*
 * Shows the folders and files of a device storage target chosen through DeviceChoseUtil, with a
 * horizontal breadcrumb of the current path above a file list. Clicks become DeviceFileViewModel
 * calls: a breadcrumb item goes back to that folder, a row plays the file, and its delete button
 * deletes it. The view model answers through LiveData, and the observers rebuild the breadcrumb,
 * submit the file list and mark the playing entry. initUI must run before addEventListener,
 * because the observers write into the adapters it creates.
 */
package com.quavovik.electronic.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.adapter.FileListAdapter;
import com.quavovik.electronic.ui.main.adapter.FileRouterAdapter;
import com.quavovik.electronic.ui.model.DeviceFileViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;

// 目录结构
// 1. 文件路径导航
// 2. 文件列表显示
public class FilesFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack; // 返回按钮
    @BindView(R.id.tv_common_title)
    TextView tvTitle; // 标题

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.rv_file_path_nav)
    RecyclerView rvFilePathNav; // 文件路径导航
    @BindView(R.id.rv_device_files)
    RecyclerView rvDeviceFiles; // 文件列表显示

    /**
     * Holds the storage target that every view model call uses. init replaces whatever newInstance
     * or setSdCardBean stored with DeviceChoseUtil's current target, so this can become null.
     */
    private SDCardBean mSdCardBean = new SDCardBean();
    private final FileRouterAdapter mFileRouterAdapter = new FileRouterAdapter();
    private FileListAdapter mFileListAdapter;
    private boolean isUserNeverAskAgain = false;
    private DeviceFileViewModel mViewModel;

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. When the launched screen returns, whatever the result, the
     * cached downloads for the current target are cleared.
     */
    private final ActivityResultLauncher<Intent> addMusicLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (null == mViewModel || null == mSdCardBean) return;
                    mViewModel.cleanDownloadCache(mSdCardBean);
                }
            });

    public void setSdCardBean(SDCardBean sdCardBean) {
        mSdCardBean = sdCardBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_files;
    }


    public static FilesFragment newInstance(SDCardBean sdCardBean){
        Bundle args = new Bundle();
        FilesFragment fragment = new FilesFragment();
        fragment.mSdCardBean = sdCardBean;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // With no target selected, initUI finishes the host activity and addEventListener is
        // skipped, so no observer or device request is set up.
        mSdCardBean = DeviceChoseUtil.getTargetDev();
        mViewModel = new ViewModelProvider(this).get(DeviceFileViewModel.class);
        initUI();
        if (null == mSdCardBean) return;
        addEventListener();
    }

    private void initUI() {

        // 初始化title栏的内容
        tvTitle.setText(R.string.music_manager);

        // 绑定文件路径导航的Layout框
        rvFilePathNav.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFilePathNav.setAdapter(mFileRouterAdapter);

        // Clicking an earlier breadcrumb segment asks the view model to go back to that folder;
        // the new folder then arrives through currentFolderMutableLiveData.
        mFileRouterAdapter.setOnItemClickListener((adapter, view, position) -> {
            mViewModel.back(mSdCardBean, mFileRouterAdapter.getItem(position));
        });

        mFileListAdapter = createFileAdapter();
        mFileListAdapter.setOnItemClickListener((adapter, view, position) -> handleFileClick(adapter.getItem(position)));
        mFileListAdapter.addOnItemChildClickListener(R.id.btn_delete, (adapter, view, position) -> mViewModel.delete(mSdCardBean, adapter.getItem(position)));
        rvDeviceFiles.setAdapter(mFileListAdapter);
        rvDeviceFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        if (null == mSdCardBean) {
            requireActivity().finish();
            return;
        }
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

        // Any connection status other than 2 closes the host activity.
        mViewModel.mConnectionDataMLD.observe(this, deviceConnectionData -> {
            if (deviceConnectionData.getStatus() != 2) {
                requireActivity().finish();
            }
        });

        mViewModel.currentFolderMutableLiveData.observe(this, this::refreshFileRouterView);

        // runOnUiThread runs the submission at once when already on the main thread, and posts it
        // there otherwise.
        mViewModel.filesMutableLiveData.observe(this, files -> {
            requireActivity().runOnUiThread(() -> {
                mFileListAdapter.submitList(files);

            });
        });
        mViewModel.readStateMutableLiveData.observe(this, integer -> integer.intValue());

        mViewModel.musicPlayInfoLiveData.observe(this, musicPlayInfo -> {
            mFileListAdapter.setDeviceMode(musicPlayInfo.getDeviceMode());
            if (musicPlayInfo.getDeviceMode() != 1) {
                mFileListAdapter.setDeviceMode(musicPlayInfo.getDeviceMode());
            }
            if (musicPlayInfo.getMusicStatusInfo() != null) {
                boolean play = musicPlayInfo.getMusicStatusInfo().isPlay();
                // The device index and play flag come from the status info while the selected
                // cluster is kept; the name-info branch below then changes only the cluster and
                // keeps the device index and play flag.
                mFileListAdapter.setSelected((byte) musicPlayInfo.getMusicStatusInfo().getCurrentDev(), mFileListAdapter.getSelectedCluster(), play);
            }
            if (musicPlayInfo.getMusicNameInfo() != null) {
                // 手机主动发起播放，开启重复播放后，主动回复的结果适配
                mFileListAdapter.setSelected(mFileListAdapter.getDevIndex(),  musicPlayInfo.getMusicNameInfo().getCluster(), mFileListAdapter.isPlay());
            }
        });

        // Sent after every observer is registered so that the replies reach them.
        mViewModel.getCurrentInfo(mSdCardBean);
    }

    private void refreshFileRouterView(Folder folder) {
        if (folder == null){
            return;
        }
        // Walks from the current folder up its parent chain and inserts each ancestor at the
        // front, so the list runs from root to current. For folder C inside B inside A, the items
        // are A, B, C and the bar scrolls to index 2, the current folder.
        ArrayList<FileStruct> fileStructs = new ArrayList<>();
        fileStructs.add(folder.getFileStruct());
        while (folder.getParent() != null) {
            folder = folder.getParent();
            fileStructs.add(0, folder.getFileStruct());
        }
        mFileRouterAdapter.setItems(fileStructs);
        mFileRouterAdapter.notifyDataSetChanged();
        //使路由node可见
        rvFilePathNav.scrollToPosition(mFileRouterAdapter.getItems().size() - 1);
    }

    /**
     * Factory hook a subclass can override to supply its own adapter; initUI calls it once and
     * then attaches the click listeners.
     */
    protected FileListAdapter createFileAdapter(){
        return new FileListAdapter();
    }

    protected FileListAdapter getFileListAdapter(){
        return mFileListAdapter;
    }

    /**
     * Overridable row-click action; by default it asks the view model to play the clicked entry on
     * the current target.
     */
    protected void handleFileClick(FileStruct fileStruct) {
        mViewModel.play(mSdCardBean, fileStruct);
    }

}
