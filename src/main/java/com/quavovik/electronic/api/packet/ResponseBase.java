package com.quavovik.electronic.api.packet;

/**
 * The base of a command's typed response (see CommandBase).
 */
public class ResponseBase {
}
