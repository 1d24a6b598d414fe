package com.quavovik.electronic.base;

/**
 * Common type of the app's EventBus events, so one subscriber method can receive them all and
 * tell them apart with instanceof.
 */
public class BaseEvent {
}
