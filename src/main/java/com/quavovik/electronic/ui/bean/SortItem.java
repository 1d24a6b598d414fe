/*
 * Public-field holder for a display string plus pinyin, letter and an isLetter flag; the
 * constructor sets only content.
 */
package com.quavovik.electronic.ui.bean;

public class SortItem {
    public String content;
    public String pinyin;
    public String letter;
    public boolean isLetter;
    public SortItem(String content){
        this.content = content;
    }
}
