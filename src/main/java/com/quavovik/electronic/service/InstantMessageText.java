package com.quavovik.electronic.service;

/**
 * Payload of an MQTT message on message/{uid}/{title}: the JSON {"msg": text}.
 */
public class InstantMessageText {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
