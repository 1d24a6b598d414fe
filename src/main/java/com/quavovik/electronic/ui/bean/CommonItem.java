package com.quavovik.electronic.ui.bean;

/**
 * One row of a settings-like list: a type that says what the row does, its name, a hint on the
 * right (e.g. the current state) and a longer explanation below.
 */
public class CommonItem {
    private final int type;
    private String name;
    private String hint;
    private String tailString;

    public CommonItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTailString() {
        return tailString;
    }

    public void setTailString(String tailString) {
        this.tailString = tailString;
    }
}
