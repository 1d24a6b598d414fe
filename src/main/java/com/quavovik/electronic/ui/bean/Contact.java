package com.quavovik.electronic.ui.bean;

/**
 * A phone contact: name, number, the name in pinyin (lower case) and its initials.
 */
public class Contact implements Cloneable {
    private String name;
    private String number;
    private String pinyinName;
    private String letterName;
    private String phoneUri;
    private boolean select;

    public Contact() {
    }

    public Contact(String name, String number, String pinyinName, String letterName) {
        this.name = name;
        this.number = number;
        this.pinyinName = pinyinName;
        this.letterName = letterName;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public String getLetterName() {
        return letterName;
    }

    /** The contact's photo, or null when it has none. */
    public String getPhoneUri() {
        return phoneUri;
    }

    /** Whether the contact is ticked in the picker. */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
