/*
 * Read-only note with a title and content; both are null until filled.
 */
package com.quavovik.electronic.http.bean;

/**
 * 备忘录
 */
public class Note {
    private String noteTitle;
    private String noteContent;

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getNoteContent() {
        return noteContent;
    }
}
