package com.quavovik.electronic.ui.model;

/**
 * View model of the watch's alarm and finder screens: the watch connection they close on.
 */
public class AlarmViewModel extends WatchViewModel {
}
