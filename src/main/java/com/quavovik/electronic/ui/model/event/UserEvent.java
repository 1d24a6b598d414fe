package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.base.BaseEvent;

/**
 * The stored user changed; receivers refresh the device record from it.
 */
public class UserEvent extends BaseEvent {
    private final UserEntity user;

    public UserEvent(UserEntity user) {
        this.user = user;
    }

    public UserEntity getUser() {
        return user;
    }
}
