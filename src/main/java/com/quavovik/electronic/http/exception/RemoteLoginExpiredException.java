/*
 * Carries a server code and message as an ExceptionBase subtype.
 */
package com.quavovik.electronic.http.exception;

public class RemoteLoginExpiredException extends ExceptionBase {

    public RemoteLoginExpiredException(int code, String msg) {
        super(code, msg);
    }

}
