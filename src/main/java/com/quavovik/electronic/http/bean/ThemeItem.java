package com.quavovik.electronic.http.bean;

/**
 * One item of a pet theme as the server lists it (ThemeAdapterItem keeps a list of them).
 */
public class ThemeItem {
}
