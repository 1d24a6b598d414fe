/*
 * Builds and caches Retrofit service objects for the app's HTTP APIs. init must run before
 * getInstance, which throws NullPointerException otherwise; init also passes the context to Utils.
 * The user, game and watch services are each created once and wrapped in a dynamic proxy whose
 * ProxyHandler gets the real service, the base URL and an IGlobalManager whose logout callback
 * acts on the main thread. The captcha service is built fresh on each call with no proxy. Cached
 * services live in static fields, so every caller gets the same object after the first create
 * call.
 */
package com.quavovik.electronic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.component.ActivityManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.http.model.RefreshTokenResponse;
import com.quavovik.electronic.http.service.ICaptchaApi;
import com.quavovik.electronic.http.service.IGameApi;
import com.quavovik.electronic.http.service.IUserApi;
import com.quavovik.electronic.http.service.IWatchApi;
import com.quavovik.electronic.http.utils.HttpUtils;
import com.quavovik.electronic.http.utils.Utils;
import com.quavovik.electronic.token.IGlobalManager;
import com.quavovik.electronic.token.ProxyHandler;

import java.lang.reflect.Proxy;
import java.util.Objects;

import retrofit2.Retrofit;

public class ServiceApiManager {
    /**
     * volatile so the instance written inside init's lock is seen by getInstance, which reads it
     * without locking.
     */
    private static volatile ServiceApiManager sInstance;
    /**
     * Set on the first createUserApi call and returned unchanged afterwards.
     */
    private static IUserApi mUserApi;
    private static IGameApi mGameApi;
    private static IWatchApi mWatchApi;

    /**
     * Only init constructs instances; the context is not kept here.
     */
    private ServiceApiManager(Context context) {
    }

    public static ServiceApiManager getInstance() {
        Objects.requireNonNull(sInstance, "ServiceApiManager should init first");
        return sInstance;
    }

    public <T> T getService(Class<T> tClass, String baseUrl) {
        // Builds a new Retrofit on every call; nothing is cached at this level.
        Retrofit retrofit = HttpUtils.createRetrofit(baseUrl);
        return retrofit.create(tClass);
    }

    public <T> T getServiceProxy(Class<T> tClass, String baseUrl, IGlobalManager iGlobalManager) {
        Retrofit retrofit = HttpUtils.createRetrofit(baseUrl);
        T t = retrofit.create(tClass);
        // The proxy implements only tClass, which is what makes the cast hold; every call on it
        // goes through ProxyHandler.
        return (T) Proxy.newProxyInstance(tClass.getClassLoader(), new Class[]{tClass}, new ProxyHandler(t, iGlobalManager, baseUrl));
    }

    public IUserApi createUserApi() {
        // The first call fixes the base URL and callbacks for the cached service; later calls
        // ignore any change to them.
        if (mUserApi == null) {
            mUserApi = getServiceProxy(IUserApi.class, com.quavovik.electronic.http.Constants.BASE_URL, new IGlobalManager() {
                @Override
                public void tokenRefresh(RefreshTokenResponse refreshTokenResponse) {
                }

                @Override
                public void logout() {
                    // Ignored when not logged in, so a session that has already ended does not
                    // prompt again.
                    // The login flag is cleared before the activity check, so it is reset
                    // even when no dialog can be shown.
                    synchronized (ServiceApiManager.class) {
                        if (!AppSettings.getInstance().isLogin()) return;
                        AppSettings.getInstance().setLogin(false);
                    }
                    // Posting to the main looper lets logout be called from any thread while the
                    // dialog is built on the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Activity currentActivity = ActivityManager.getInstance().getTopActivity();
                            // With no top activity the dialog is skipped, so the view model's
                            // logout does not run on this path.
                            if (currentActivity == null) return;
                            // The user cannot dismiss it by touching outside; only the confirm
                            // button calls the view model's logout, while cancel does nothing.
                            new XPopup.Builder(currentActivity)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(true)
                                    .dismissOnTouchOutside(false)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public boolean onBackPressed(BasePopupView popupView) {
                                            // Returning true consumes the back press in the popup
                                            // callback.
                                            return true;
                                        }
                                    })
                                    .asConfirm(currentActivity.getString(R.string.alert), "您的账号信息已失效，请重新登录", currentActivity.getString(R.string.cancel), currentActivity.getString(R.string.sure), () -> {
                                        WatchApplication.getAppViewModel().logout();
                                    }, () -> {
                                    }, true)
                                    .show();
                        }
                    });
                }
            });
        }
        return mUserApi;
    }

    public IGameApi createGameApi() {
        if (mGameApi == null) {
            mGameApi = getServiceProxy(IGameApi.class, com.quavovik.electronic.http.Constants.BASE_URL, new IGlobalManager() {
                @Override
                public void tokenRefresh(RefreshTokenResponse refreshTokenResponse) {
                }

                @Override
                public void logout() {
                    // Unlike the user service, there is no login-flag check and no dialog: each
                    // call posts the view model's logout straight to the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            WatchApplication.getAppViewModel().logout();
                        }
                    });
                }
            });
        }
        return mGameApi;
    }

    public IWatchApi createWatchApi() {
        if (mWatchApi == null) {
            mWatchApi = getServiceProxy(IWatchApi.class, com.quavovik.electronic.http.Constants.BASE_URL, new IGlobalManager() {
                @Override
                public void tokenRefresh(RefreshTokenResponse refreshTokenResponse) {
                }

                @Override
                public void logout() {
                    // Same handling as the game service: an immediate logout on the main thread,
                    // with no check or prompt.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            WatchApplication.getAppViewModel().logout();
                        }
                    });
                }
            });
        }
        return mWatchApi;
    }

    public ICaptchaApi createCaptchaApi() {
        // Not cached and not proxied, so this service gets no logout handling.
        return getService(ICaptchaApi.class, com.quavovik.electronic.http.Constants.BASE_URL);
    }

    public static void init(Context context) {
        // Locking on the class means concurrent init calls create a single instance; later calls
        // do nothing, Utils.init included.
        synchronized (ServiceApiManager.class) {
            if (sInstance == null) {
                sInstance = new ServiceApiManager(context);
                Utils.init(context);
            }
        }
    }
}
