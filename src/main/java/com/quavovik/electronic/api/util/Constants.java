/*
 * Shared fixed values: a default terminal name and a tracking service ID.
 */
package com.quavovik.electronic.api.util;

public interface Constants {

    String DEFAULT_TERMINAL_NAME = "test_terminal_name";

    int TRACK_SERVICE_ID = 283001;
}
