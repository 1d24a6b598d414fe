/*
 * Read-only pet theme with id, name, thumbnail, background and owner id; both ids are boxed Longs
 * and may be null.
 */
package com.quavovik.electronic.http.bean;

/**
 * 宠物主题，userId 为空表示尚未拥有
 */
public class Theme {
    private Long themeId;
    private String themeName;
    private String thumbnail;
    private String background;
    private Long userId;

    public Long getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBackground() {
        return background;
    }

    public Long getUserId() {
        return userId;
    }
}
