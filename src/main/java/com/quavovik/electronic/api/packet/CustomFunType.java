/*
 * Module numbers 1 to 5, which CommandBuilder casts to a byte and passes as each request command's
 * type.
 */
package com.quavovik.electronic.api.packet;

public class CustomFunType {
    public static final int FUN_TYPE_GAME = 1;
    public static final int FUN_TYPE_FRIEND = 2;
    public static final int FUN_TYPE_PERIOD = 3;
    public static final int FUN_TYPE_USER = 4;
    public static final int FUN_TYPE_CUSTOM = 5;
}
