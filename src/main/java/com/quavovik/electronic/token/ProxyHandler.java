package com.quavovik.electronic.token;

import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.http.exception.RefreshTokenExpiredException;
import com.quavovik.electronic.http.exception.TokenExpiredException;
import com.quavovik.electronic.http.model.RefreshTokenResponse;
import com.quavovik.electronic.http.service.IUserApi;
import com.quavovik.electronic.http.utils.HttpUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Observable;

/**
 * Calls the Retrofit service; when a reply says the token expired, refreshes it once (stored in
 * AppSettings, told to the manager) and repeats the call. When the refresh token has expired too,
 * the manager logs out and the error goes on to the caller.
 */
public class ProxyHandler implements InvocationHandler {
    private static final Object REFRESH_LOCK = new Object();
    private final Object service;
    private final IGlobalManager globalManager;
    private final String baseUrl;

    public ProxyHandler(Object service, IGlobalManager globalManager, String baseUrl) {
        this.service = service;
        this.globalManager = globalManager;
        this.baseUrl = baseUrl;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getReturnType() != Observable.class) return call(method, args);
        return Observable.defer(() -> {
            String usedToken = AppSettings.getInstance().getAccessToken();
            return ((Observable<Object>) call(method, args)).onErrorResumeNext(e -> {
                if (!(e instanceof TokenExpiredException)) return Observable.error(e);
                try {
                    refresh(usedToken);
                } catch (RuntimeException failed) {
                    return Observable.error(failed);
                }
                return (Observable<Object>) call(method, args);
            });
        });
    }

    /**
     * Refreshes unless another call already replaced the token that was used.
     */
    private void refresh(String usedToken) {
        synchronized (REFRESH_LOCK) {
            if (!usedToken.equals(AppSettings.getInstance().getAccessToken())) return;
            try {
                RefreshTokenResponse response = HttpUtils.createRetrofit(baseUrl).create(IUserApi.class)
                        .refreshToken().blockingFirst();
                AppSettings.getInstance().setAccessToken(response.getData().getAccessToken());
                globalManager.tokenRefresh(response);
            } catch (RefreshTokenExpiredException e) {
                globalManager.logout();
                throw e;
            }
        }
    }

    private Object call(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
