package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * A lift was sent to a friend: the friend's id and the JSON message sent to them.
 */
public class PushLiftEvent extends BaseEvent {
    private final String friendId;
    private final String message;

    public PushLiftEvent(String friendId, String message) {
        this.friendId = friendId;
        this.message = message;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getMessage() {
        return message;
    }
}
