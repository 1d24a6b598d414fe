package com.quavovik.electronic.api.game;

/**
 * One page of the watch's items.
 */
public class UserPictorialBookItemPaged extends GamePaged<UserPictorialBookItem> {
}
