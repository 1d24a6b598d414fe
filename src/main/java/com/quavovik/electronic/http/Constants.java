package com.quavovik.electronic.http;

/**
 * Server addresses: the system properties watch.server and watch.mqtt, else this machine.
 */
public class Constants {
    public static final String BASE_URL = System.getProperty("watch.server", "http://localhost:8090");
    public static final String MQTT_URL = System.getProperty("watch.mqtt", "tcp://localhost:1883");
}
