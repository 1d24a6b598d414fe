/*
 * Sender contract: real-time data of type T and SportsInfo go through separate methods.
 */
package com.quavovik.electronic.ui.sports.notify;

import com.quavovik.electronic.api.sports.model.SportsInfo;

public interface SportsNotifySender<T> {

    void sendRealData(T runningRealData);

    void sendSportsInfo(SportsInfo sportsInfo);
}
