package com.quavovik.electronic.api;

public final class R {
    private R() {
    }
}
