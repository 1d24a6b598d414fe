/*
 * Empty ViewModel backing the heart rate description screen.
 */
package com.quavovik.electronic.ui.home;

import androidx.lifecycle.ViewModel;

// 心率说明ViewModel
public class HeartRateDescViewModel extends ViewModel {

    public HeartRateDescViewModel() {
    }
}
