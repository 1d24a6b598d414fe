/*
 * Adds no members of its own to BaseViewModel.
 */
package com.quavovik.electronic.ui.us;

import com.quavovik.electronic.base.BaseViewModel;

public class PermissionViewModel extends BaseViewModel {


}
