/*
 * RequestCallBack for GameData whose onResponse does nothing with the response.
 */
package com.quavovik.electronic.api.game;

import com.quavovik.electronic.api.callback.RequestCallBack;

public class OnGameDataCallback implements RequestCallBack<GameData> {

    @Override
    public void onResponse(GameData response) {
    }

}
