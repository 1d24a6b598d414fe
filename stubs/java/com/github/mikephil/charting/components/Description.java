// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description. The app only switches it off, and no description text is ever set,
 * so nothing is drawn for it.
 */
public class Description extends ComponentBase {
}
