/*
 * Holds no members of its own; all behaviour comes from BaseViewModel.
 */
package com.quavovik.electronic.ui.device;

import com.quavovik.electronic.base.BaseViewModel;

public class LiftWristDetectionViewModel extends BaseViewModel {
}
