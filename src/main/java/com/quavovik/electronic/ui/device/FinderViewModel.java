/*
 * Adds no members of its own, so it behaves exactly like BaseViewModel.
 */
package com.quavovik.electronic.ui.device;

import com.quavovik.electronic.base.BaseViewModel;

public class FinderViewModel extends BaseViewModel {

}
