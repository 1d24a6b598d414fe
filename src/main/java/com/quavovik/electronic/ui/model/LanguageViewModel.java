/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.quavovik.electronic.ui.model;

import com.quavovik.electronic.base.BaseViewModel;

public class LanguageViewModel extends BaseViewModel {

}
