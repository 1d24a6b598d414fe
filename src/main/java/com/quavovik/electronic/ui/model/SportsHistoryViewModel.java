package com.quavovik.electronic.ui.model;

import com.quavovik.electronic.base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; it exists only as a distinct ViewModel type.
 */
public class SportsHistoryViewModel extends BaseViewModel {
}
