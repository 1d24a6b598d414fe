package com.quavovik.electronic;

/**
 * Base of the app's own response types.
 */
public class BaseResponse {
}
