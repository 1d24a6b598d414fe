/*
 * Holds one row of a settings or feature list: an icon resource id, a display name, an optional
 * hint and an int type, with the FUNC_ and TYPE_ constants as values for that type.
 * ListItemAdapter shows the icon only when resId is above 0, and shows the hint, hiding the right
 * arrow, only when the hint is non-empty.
 */
package com.quavovik.electronic.ui.main.adapter;

public class ListItem {
    public static final int FUNC_HEALTH = 0;
    public static final int FUNC_MUSIC = 1;
    public static final int FUNC_ALARM = 2;
    public static final int FUNC_CONTACTS = 3;
    public static final int FUNC_OTA = 4;
    public static final int FUNC_FILE = 5;
    public static final int FUNC_NFC = 6;
    public static final int FUNC_AI_CLOUD = 7;
    public static final int FUNC_MORE = 8;
    public static final int FUNC_REMINDER = 9;
    public static final int FUNC_NOTIFY = 10;
    public static final int FUNC_ILLUSTRATED = 11;
    public static final int FUNC_SEARCHDEVICE = 12;
    public static final int FUNC_WATCH = 13;
    public static final int FUNC_SDK = 14;
    public static final int FUNC_PROTECT = 15;

    public static final int TYPE_WEEKDATA = 0;
    /**
     * 计步目标
     */
    public static final int TYPE_TARGET = 7;
    public static final int TYPE_SETTINGS = 1;
    public static final int TYPE_HELP = 2;
    public static final int TYPE_ABOUT = 3;
    public static final int TYPE_FRIEND = 4;
    /**
     * 个人信息
     */
    public static final int TYPE_USERINFO = 8;
    public static final int TYPE_PERMISSION = 6;
    /**
     * 更新主题
     */
    public static final int TYPE_UPDATE_THEME = 9;


    public int resId;
    public String name;
    private String hint;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the type is set; resId stays 0, which the adapter treats as no icon, and name stays
     * null.
     */
    public ListItem(int type) {
        this.type = type;
    }

    /**
     * The type stays 0, the same value as FUNC_HEALTH and TYPE_WEEKDATA.
     */
    public ListItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }
}
