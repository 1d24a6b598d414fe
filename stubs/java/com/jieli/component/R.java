// Stand-in for Jieli component, written from the app's calls: only what it uses.
package com.jieli.component;

/** The library's resources; its "confirm" text is the platform's OK. */
public final class R {
    public static final class string {
        public static final int confirm = android.R.string.ok;
    }
}
