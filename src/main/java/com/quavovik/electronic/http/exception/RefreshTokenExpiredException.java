/*
 * Thrown by the response converter for business code -2002, keeping code and message.
 */
package com.quavovik.electronic.http.exception;

public class RefreshTokenExpiredException extends ExceptionBase {

    public RefreshTokenExpiredException(int code, String msg) {
        super(code, msg);
    }

}
