/*
 * Thrown by the converter for any other non-200 code, with the code and message.
 */
package com.quavovik.electronic.http.exception;

public class ServerResponseException extends ExceptionBase {

    public ServerResponseException(int code, String msg) {
        super(code, msg);
    }
}
