/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavovik.electronic.ui.user.adapter;

public class SortAdapter {
}
