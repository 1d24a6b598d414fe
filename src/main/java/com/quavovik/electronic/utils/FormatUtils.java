package com.quavovik.electronic.utils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what the user types in the account screens, and time texts of the sports screens.
 */
public class FormatUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CODE = Pattern.compile("^\\d{6}$");
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z0-9_]{2,20}$");

    public static boolean checkEmailAddress(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /**
     * The server's codes have 6 digits.
     */
    public static boolean checkSmsCode(String text) {
        return text != null && CODE.matcher(text).matches();
    }

    public static boolean checkEmailIdentifyCode(String text) {
        return checkSmsCode(text);
    }

    /**
     * 6 to 20 characters, as input_password_tips says, without spaces.
     */
    public static boolean checkPassword(String text) {
        return text != null && text.length() >= 6 && text.length() <= 20 && !text.contains(" ");
    }

    /**
     * 2 to 20 letters, digits or underscores.
     */
    public static boolean checkUserName(String text) {
        return text != null && USER_NAME.matcher(text).matches();
    }

    /**
     * Seconds as minutes and seconds, e.g. 330 as 5'30".
     */
    public static String formatMinuteTime(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 as 01:02:05.
     */
    public static String formatSecondTime(int seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
