package com.quavovik.electronic.ui.bean;

/**
 * State of a verification-code send button: op (0 idle, 1 counting down, 2 sending, 3 sent,
 * 4 send failed) and, while counting down, the seconds left.
 */
public class UpdownCounter {
    private final int op;
    private final int count;

    public UpdownCounter() {
        this(0, 0);
    }

    public UpdownCounter(int op, int count) {
        this.op = op;
        this.count = count;
    }

    public int getOp() {
        return op;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "UpdownCounter{op=" + op + ", count=" + count + "}";
    }
}
