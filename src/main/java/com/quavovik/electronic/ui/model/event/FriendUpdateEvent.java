/*
 * Empty BaseEvent subclass that adds no fields or methods of its own.
 */
package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

public class FriendUpdateEvent extends BaseEvent {
}
