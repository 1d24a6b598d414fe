/*
 * Settings view model that adds nothing to BaseViewModel.
 */
package com.quavovik.electronic.ui.model;

import com.quavovik.electronic.base.BaseViewModel;

public class SettingsViewModel extends BaseViewModel {
}
