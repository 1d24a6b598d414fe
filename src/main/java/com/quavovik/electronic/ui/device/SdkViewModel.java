/*
 * Empty lifecycle ViewModel with no state or methods of its own.
 */
package com.quavovik.electronic.ui.device;

import androidx.lifecycle.ViewModel;

public class SdkViewModel  extends ViewModel {
}
