/*
 * Empty subclass of the library's multi-item adapter that adds no behavior of its own.
 */
package com.quavovik.electronic.ui.home.adapter;

import com.chad.library.adapter4.BaseMultiItemAdapter;

public class HomeMultiItemAdapter extends BaseMultiItemAdapter {
}
