package com.quavovik.electronic.api.data.vo.parse;

/**
 * A sample whose value keeps its fraction (e.g. altitude in metres).
 */
public class ParseEntityFloat extends ParseEntity {

    public ParseEntityFloat(long time, float value) {
        super(time, value);
    }
}
