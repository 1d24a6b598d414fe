package com.quavovik.electronic.api.game;

/**
 * One page of the watch's friends.
 */
public class GameFriendPaged extends GamePaged<GameFriend> {
}
