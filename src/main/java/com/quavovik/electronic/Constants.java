/*
 * Static values shared by the app: two integers, folder names, string keys, a file suffix and page
 * addresses. Nothing here is computed or changed at run time, so every value is a compile-time
 * constant.
 */
package com.quavovik.electronic;

/**
 * 常量定义类
 */
public class Constants {

    /**
     * Hexadecimal 0x70 is 112 in decimal.
     */
    public static final int REQUEST_WHITElIST = 0x70;
    /**
     * Plain number with no unit attached here; readers supply the unit.
     */
    public static final int MAINACTIVITY_DELAY_TIME = 2000;
    /**
     * ServiceApiManager does not read this field; its services use BASE_URL from
     * com.quavovik.electronic.http.Constants, a different class.
     */
    public static final String BASE_URL= "";

    /**
     * update upload info
     */
    public static final String DIR_UPDATE = "upgrade";
    /**
     * Only a name segment; nothing here joins it to DIR_UPDATE or to any path.
     */
    public static final String DIR_UPDATE_APP = "app";

    /**
     * watch info
     */
    public static final String EXTRA_WATCH_INFO = "watch_info";
    /**
     * Distinct from EXTRA_WATCH_INFO: one is a folder name, the other a string key.
     */
    public static final String DIR_WATCH = "watch";

    /**
     * user info
     */
    public static final String THEME_MODE = "theme_mode";

    /**
     * Keys are matched exactly, so the capital S must be kept when reading or writing with this
     * key.
     */
    public static final String CURRENT_SYSTEM_LANGUAGE = "System_language";
    /**
     * Suffix used for Android package files, with its leading dot.
     */
    public static final String APP_ZIP_SUFFIX = ".apk";

    /**
     * 天气推送key
     */
    public static final String KEY_WEATHER_PUSH = "key_weather_push";

    //隐私政策清单url
    public static final String POLICY_LIST_URL= "https://www.company.example/privacymanifes";
    //隐私政策url
    public static final String USER_POLICY_URL= "https://www.company.example/policy";
    //用户协议url
    public static final String USER_AGREEMENT_URL= "https://www.company.example/agreement";
    //用户帮助url
    public static final String USER_HELP_URL = "https://www.company.example/help";
    //卡路里说明url
    public static final String KCAL_DESC_URL = "https://www.company.example";
    //心率说明url
    public static final String HEART_DESC_URL = "https://www.company.example";
    //分享url
    public static final String USER_SHARE_URL = "https://www.company.example";

}
