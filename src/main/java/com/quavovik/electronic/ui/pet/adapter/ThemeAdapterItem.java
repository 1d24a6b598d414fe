/*
 * Plain holder for one theme shown in the grid and header adapters: image URLs, name, ids, a
 * selected flag and the theme's list of item beans.
 */
package com.quavovik.electronic.ui.pet.adapter;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapterItem {
    private String thumbnail;
    private String background;
    /**
     * Fully qualified because this package has its own ThemeItem class. The list starts empty, but
     * the setter can replace it with null.
     */
    private List<com.quavovik.electronic.http.bean.ThemeItem> themeItems = new ArrayList<>();
    private long themeId;
    /**
     * Boxed so it can be null when no user id is set, while themeId is primitive and defaults to
     * 0.
     */
    private Long userId;
    private String themeName;
    /**
     * Stored and read through getSelected; no code shown here changes it.
     */
    private boolean selected;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<com.quavovik.electronic.http.bean.ThemeItem> getThemeItems() {
        return themeItems;
    }

    public void setThemeItems(List<com.quavovik.electronic.http.bean.ThemeItem> themeItems) {
        this.themeItems = themeItems;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

}
