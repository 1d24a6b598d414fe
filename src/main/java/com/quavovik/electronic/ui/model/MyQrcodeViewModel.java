/*
 * Adds nothing to BaseViewModel and relies on its behaviour alone.
 */
package com.quavovik.electronic.ui.model;

import com.quavovik.electronic.base.BaseViewModel;

public class MyQrcodeViewModel extends BaseViewModel {
}
