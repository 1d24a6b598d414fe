/*
 * Drives the in-app APK update: it asks the version server for the latest build, decides whether
 * the installed version is older, then downloads the package with AppUpdater. One OtaState object
 * holds the progress code, server file info, error and file path; every step changes it and
 * publishes it through mOtaStateMLD. Callers first run apkPrepare while the state is 0 to query
 * the server. A positive answer stores the file info in that state, and startUpgrade later sets
 * state 6 and re-enters apkPrepare, which then starts the download. Download errors and query
 * failures go through onOtaFailed, which sets state 5 with an error.
 */
package com.quavovik.electronic.ui.model;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.upgrade.OtaFileMsg;
import com.quavovik.electronic.api.upgrade.OtaState;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.SystemUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class UpgradeViewModel extends BaseViewModel {
    private final static String TAG = UpgradeViewModel.class.getSimpleName();


    /**
     * OTA升级的方式
     */
    static final int UPGRADE_TYPE_APP = 1;
    public int mOtaFlag;

    private String mUpgradeZipPath;

    /**
     * Observers always receive the same mOtaState instance, changed in place, so a value read
     * after a later update already shows the newer fields.
     */
    public final MutableLiveData<OtaState> mOtaStateMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mOtaInitMLD = new MutableLiveData<>();


    private boolean isInitWatchOK;
    private boolean isInitOTAOK;
    private final Handler mHandler = new Handler((msg) -> {
        return true;
    });


    /**
     * Created once in the constructor and reused for the life of the view model. resetState, the
     * query result, the download callbacks and onOtaFailed all write to it.
     */
    public final OtaState mOtaState;

    public UpgradeViewModel() {
        mOtaState = new OtaState();
        mOtaState.setState(0);
        // Until a download finishes, this holds a default .apk path that FileUtils derives from
        // the "app" directory name. onFinish replaces it with the file AppUpdater saved.
        mOtaState.setOtaFilePath(FileUtils.obtainUpdateFilePath(FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(), "app"), ".apk"));

        Log.i("UP", "init");

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        release();
        Log.i("UP", "release");
    }


    private void release() {
    }


    /**
     * Returning to state 0 makes the next apkPrepare call query the server again instead of
     * downloading.
     */
    public void resetState() {
        mOtaState.setState(0);
        mOtaStateMLD.postValue(mOtaState);
    }

    public void startUpgrade() {
        // State must be 6 before apkPrepare runs, because that is the only value whose branch
        // downloads. mOtaState.getMessage() must already be set by a successful query, since the
        // download reads its URL and hash.
        mOtaState.setState(6);
        mOtaStateMLD.postValue(mOtaState);
        apkPrepare();

    }

    public void apkPrepare() {
        // Only states 0 and 6 have a branch: 0 queries the server, 6 downloads. Any other state
        // passes through the switch with no effect.
        switch (mOtaState.getState()) {
            case 0: {
                queryVersionMsgForServer(SystemUtils.getVersioName(WatchApplication.getAppViewModel().getApplication()), "android");
            }
            break;
            case 6:
                // The server's hash is passed as the expected MD5, and the file is stored as
                // watch.apk. The URL and hash both come from the OtaFileMsg set by
                // queryVersionMsgForServer.
                AppUpdater appUpdater = new AppUpdater.Builder(WatchApplication.getAppViewModel().getApplication())
                        .setUrl(mOtaState.getMessage().getUrl())
                        .setApkMD5(mOtaState.getMessage().getHash())
                        .setFilename("watch.apk")
                        .setVibrate(true)
                        .build();
                appUpdater.setHttpManager(OkHttpManager.getInstance());
                appUpdater.setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onDownloading(boolean isDownloading) {

                    }

                    @Override
                    public void onStart(String url) {

                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChanged) {
                        // Percent uses integer arithmetic: progress 512 of total 2048 gives 51200
                        // / 2048 = 25. A total of 0 or less reports 0 instead of dividing by zero.
                        mOtaState.setState(6)
                                .setOtaProgress(total > 0 ? progress * 100 / total : 0);
                        // setValue delivers at once but must be called on the main thread, unlike
                        // the postValue calls used by the query path.
                        mOtaStateMLD.setValue(mOtaState);
                    }

                    @Override
                    public void onFinish(File file) {
                        // State 2 together with the real downloaded path lets observers locate the
                        // finished APK.
                        mOtaState.setState(2)
                                .setOtaFilePath(file.getAbsolutePath());
                        mOtaStateMLD.setValue(mOtaState);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors and cancellation share code -1; only the message tells them
                        // apart.
                        onOtaFailed(-1, e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        onOtaFailed(-1, "cancel");
                    }

                }).start();


                break;
        }

    }

    /**
     * Unlike queryVersionMsgForServer, this sends the given version and platform, defaulting to
     * "ota", together with the app's own version under the other* keys.
     */
    private void checkOtaVersionMsgForServer(String prefix, String newPkgName) {
        if (TextUtils.isEmpty(newPkgName)) {
            newPkgName = "ota";
        }
        // 要传递的参数
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("version", prefix);
        String curSdkVersion = SystemUtils.getVersioName(WatchApplication.getAppViewModel().getApplication());
        parameters.put("platformName", newPkgName);
        parameters.put("otherVersion", curSdkVersion);
        parameters.put("otherPlatformName", "android");
        addDisposable(ServiceApiManager.getInstance().createWatchApi()
                .getVersion(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionResponse -> {
                    if (versionResponse.getCode() == 200 && !TextUtils.isEmpty(versionResponse.getFileUrl())) {
                        OtaFileMsg otaFileMsg = new OtaFileMsg();
                        otaFileMsg.setContent(versionResponse.getSlogan());
                        otaFileMsg.setVersion(versionResponse.getVersion());
                        otaFileMsg.setUrl(versionResponse.getFileUrl());
                        otaFileMsg.setName(versionResponse.getFileName());
                        otaFileMsg.setSize(versionResponse.getFileSize());
                        otaFileMsg.setHash(versionResponse.getFileHash());
                        otaFileMsg.setExplain(versionResponse.getSlogan());
                    }
                }, throwable -> {

                }));
    }

    /**
     * An empty platform name falls back to "android". apkPrepare always passes "android" and the
     * installed version name.
     */
    private void queryVersionMsgForServer(String prefix, String newPkgName) {
        if (TextUtils.isEmpty(newPkgName)) {
            newPkgName = "android";

        }
        // 要传递的参数
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("version", prefix);
        parameters.put("platformName", newPkgName);
        addDisposable(ServiceApiManager.getInstance().createWatchApi()
                .getVersion(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionResponse -> {
                    // Stays false for a non-200 code, an empty file URL, or a server version that
                    // judgeAppNeedToOta rejects. Each of these ends in the latest-version branch
                    // below.
                    boolean hasNewVersion = false;
                    if (versionResponse.getCode() == 200) {
                        if (!TextUtils.isEmpty(versionResponse.getFileUrl())) {
                            OtaFileMsg otaFileMsg = new OtaFileMsg();
                            otaFileMsg.setContent(versionResponse.getSlogan());
                            otaFileMsg.setVersion(versionResponse.getVersion());
                            otaFileMsg.setUrl(versionResponse.getFileUrl());
                            otaFileMsg.setName(versionResponse.getFileName());
                            otaFileMsg.setHash(versionResponse.getFileHash());
                            otaFileMsg.setSize(versionResponse.getFileSize());
                            otaFileMsg.setExplain(versionResponse.getSlogan());
                            if (judgeAppNeedToOta(otaFileMsg)) {
                                // Force upgrade is true only when the server's flag equals 1.
                                mOtaState.setForceUpgrade(versionResponse.getForedUpdateStatus() == 1);
                                mOtaState.setState(1)
                                        .setMessage(otaFileMsg);
                                Log.i(TAG, "dddd" + mOtaState);
                                // With state now 1, this call matches no case in apkPrepare, so
                                // nothing downloads until startUpgrade sets state 6.
                                apkPrepare();
                                hasNewVersion = true;
                            }

                        }

                    }
                    if (!hasNewVersion) {
                        // A no-update result is reported as state 5 with error code 404 and stop
                        // result 2. onOtaFailed uses the same state and stop result, so observers
                        // must read the error to tell the cases apart.
                        mOtaState.setState(5)
                                .setMessage(null)
                                .setError(new BaseError(404, 404, "已经是最新版本"))
                                .setStopResult(2);
                    }
                    JL_Log.i(TAG, "otaState =" + mOtaState);
                    // Both outcomes are posted here; onOtaFailed covers only the request-error
                    // path.
                    mOtaStateMLD.postValue(mOtaState);

                }, throwable -> {
                    // Request failures use code 404 with the throwable's message. Through
                    // observeOn this runs on the main thread, as onOtaFailed's setValue requires.
                    onOtaFailed(404, throwable.getMessage());
                }));
    }

    private void onOtaFailed(int code, String msg) {
        Log.e(TAG, "-onOtaFailed- code : " + code + ",  msg : " + msg);
        // Progress is zeroed along with state 5 and stop result 2, so a failed download reports 0
        // percent.
        mOtaState.setState(5)
                .setStopResult(2)
                .setError(new BaseError(code, msg))
                .setOtaProgress(0.f);
        mOtaStateMLD.setValue(mOtaState);
    }

    /**
     * 判断APP是否需要升级
     *
     * @param message 远程服务器返回的OTA新版本信息
     * @return true 需要升级 ； false 无需升级
     */
    private boolean judgeAppNeedToOta(OtaFileMsg message) {
        if (message == null) return false;
        boolean isNeedToOta = false;
        String localVersionName = SystemUtils.getVersioName(WatchApplication.getAppViewModel().getApplication());
        // Either is null when its digits do not parse, e.g. "1.3.2-beta"; compareVersion decides.
        Integer localVersionCode = getVersionNum(localVersionName);
        Integer serverVersionCode = getVersionNum(message.getVersion());
        Log.i(TAG, "judgeAppNeedToOta:: versionCode : " + localVersionCode + ", sever app version : " + serverVersionCode);
        // Example: local 1.3.2 against server 1.4.0 compares 3 < 4 at the second segment, so an
        // update is needed. A server version whose stripped digits parse to 0, such as 0.0, also
        // forces true, while a null from getVersionNum never equals 0.
        if (compareVersion(localVersionName, message.getVersion()) < 0 || Objects.equals(serverVersionCode, 0)) {
            isNeedToOta = true;
        }
        return isNeedToOta;
    }

    /**
     * Drops letters, dots, colons and underscores and parses the rest, so V1.2.3 becomes 123. Any
     * other character left behind, or an empty result, makes parseInt throw and null is returned;
     * version itself must not be null.
     */
    private Integer getVersionNum(String version) {
        Integer versionNum;
        version = version.replaceAll("[a-zA-Z]", "");
        version = version.replace(".", "");
        version = version.replace(":", "");
        version = version.replace("_", "");
        try {
            versionNum = Integer.parseInt(version);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            versionNum = null;
        }
        return versionNum;
    }

    /**
     * Drops leading non-digits, splits on runs of non-digits and compares segment by segment as
     * numbers, treating a missing or empty segment as 0. Example: v2.10 against 2.9 gives 10 > 9,
     * so the result is positive; 1.2 against 1.2.0 gives 0.
     */
    private static int compareVersion(String local, String server) {
        String[] l = local.replaceAll("^\\D+", "").split("\\D+");
        String[] s = server.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(l.length, s.length); i++) {
            long a = i < l.length && !l[i].isEmpty() ? Long.parseLong(l[i]) : 0;
            long b = i < s.length && !s[i].isEmpty() ? Long.parseLong(s[i]) : 0;
            if (a != b) return Long.compare(a, b);
        }
        return 0;
    }


    /**
     * True only for results above 1024 other than 16392 and 20484. For example, 2000 gives true,
     * while 1024 and 16392 give false.
     */
    public boolean checkNeedDisconnect(int result) {
        return result > 1024 && result != 16392 && result != 20484;
    }

    public boolean isSupportOnLineOTA() {
        return true;
    }

}
