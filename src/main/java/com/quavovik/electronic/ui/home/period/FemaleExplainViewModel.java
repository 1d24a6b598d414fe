/*
 * An empty ViewModel with no state or methods, used by FemaleExplainFragment.
 */
package com.quavovik.electronic.ui.home.period;

import androidx.lifecycle.ViewModel;

public class FemaleExplainViewModel extends ViewModel {
}
