/*
 * Contract for applying a refreshed token response and for logging out.
 */
package com.quavovik.electronic.token;

import com.quavovik.electronic.http.model.RefreshTokenResponse;

public interface IGlobalManager {

    /**
     * 令牌刷新
     */
    void tokenRefresh(RefreshTokenResponse response);

    /**
     * 退出登录
     */
    void logout();
}
