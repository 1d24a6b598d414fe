/*
 * Pairs an int value with an encoded length; the one-argument constructor sets the length to -1,
 * and neither field changes after construction.
 */
package com.quavovik.electronic;

public class MultiByteInteger {
    private int length;
    private int value;

    public MultiByteInteger(int value) {
        this(value, -1);
    }

    public MultiByteInteger(int value, int length) {
        this.length = length;
        this.value = value;
    }

    public int getEncodedLength() {
        return length;
    }

    public int getValue() {
        return value;
    }


}
