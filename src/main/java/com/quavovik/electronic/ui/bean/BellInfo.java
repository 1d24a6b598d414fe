package com.quavovik.electronic.ui.bean;

/**
 * A reminder bell the user can choose, by its shown name.
 */
public class BellInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
