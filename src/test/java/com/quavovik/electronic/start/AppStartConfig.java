package com.quavovik.electronic.start;

/** The phone the start runs on in Robolectric. */
public final class AppStartConfig {
    public static final String QUALIFIERS = "w390dp-h844dp-port-xhdpi";

    private AppStartConfig() {
    }
}
