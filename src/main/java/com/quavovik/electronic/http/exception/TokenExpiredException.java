/*
 * Thrown by the converter when an envelope reports code 401.
 */
package com.quavovik.electronic.http.exception;

public class TokenExpiredException extends ExceptionBase {

    public TokenExpiredException(int code, String msg) {
        super(code, msg);
    }

}
