package com.quavovik.electronic.base;

import androidx.lifecycle.ViewModel;

/**
 * View model that a screen listening to network changes gets from its activity.
 */
public class NetWorkViewModel extends ViewModel {
}
