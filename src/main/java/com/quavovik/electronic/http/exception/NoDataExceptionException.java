/*
 * Signals a response without its Data payload, with fixed code -1.
 */
package com.quavovik.electronic.http.exception;

public class NoDataExceptionException extends ExceptionBase {

    public NoDataExceptionException() {
        super(-1, "服务器没有返回对应的Data数据");
    }

}
