package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * The user with this uid logged out; receivers drop that user's data.
 */
public class LogoutEvent extends BaseEvent {
    private final Long uid;

    public LogoutEvent(Long uid) {
        this.uid = uid;
    }

    public Long getUid() {
        return uid;
    }
}
