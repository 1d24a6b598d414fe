/*
 * Stores the app's chosen locale as a language and country pair in AppSettings and applies it to a
 * context's Resources configuration. The switch methods either record the auto pair, meaning
 * follow the system, or build a Locale, write it into the configuration through setLanguage and
 * updateConfiguration, and save its language and country. Once registered with the Application,
 * the callbacks object reapplies the stored choice when an activity is created or resumed.
 * isSameWithSetting compares the context's first locale with the stored pair, turning auto into
 * the system's first locale. On a mismatch the locale is applied to the application context and
 * the activity without being saved.
 */
package com.quavovik.electronic.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.quavovik.electronic.api.config.AppSettings;

import java.util.Locale;

public class LanguageUtils {

    /** App Setting sp keys */
    public static final String SP_COUNTRY = "SP_COUNTRY";
    public static final String SP_LANGUAGE = "SP_LANGUAGE";

    /** App language code */
    //Follow system: languageArea["auto", "AUTO"]
    public static final String LANGUAGE_AUTO = "auto";
    public static final String AREA_AUTO = "AUTO";

    //languageArea["zh", "ZH"]
    public static final String LANGUAGE_ZH = "zh";
    public static final String AREA_ZH = "ZH";

    //languageArea["en", "US"]
    public static final String LANGUAGE_EN = "en";
    public static final String AREA_EN = "US";

    //default language code
    public static final String LANGUAGE_SV = "sv";
    public static final String LANGUAGE_JA = "ja";
    public static final String LANGUAGE_AR = "ar";
    public static final String LANGUAGE_FA = "fa";
    public static final String LANGUAGE_DE = "de";
    public static final String LANGUAGE_PL = "pl";
    public static final String LANGUAGE_TR = "tr";
    public static final String LANGUAGE_RU = "ru";
    public static final String LANGUAGE_ES = "es";
    /**
     * iw and in are the older ISO 639 codes for Hebrew and Indonesian.
     */
    public static final String LANGUAGE_IW = "iw";
    public static final String LANGUAGE_IN = "in";
    public static final String LANGUAGE_VI = "vi";
    public static final String LANGUAGE_TH = "th";
    public static final String LANGUAGE_MS = "ms";
    public static final String LANGUAGE_PT = "pt";
    public static final String LANGUAGE_FR = "fr";
    public static final String LANGUAGE_KO = "ko";
    public static final String LANGUAGE_IT = "it";


    public static void switchLanguageAndArea(Context context, String language, String area) {
        // Only the exact pair auto/AUTO means follow the system. It stores the two markers and
        // leaves the current configuration alone, so the shown callbacks switch to the system
        // locale on the next activity create or resume.
        if (TextUtils.equals(LANGUAGE_AUTO, language) && TextUtils.equals(AREA_AUTO, area)) {
            AppSettings.getInstance().putStringValue(SP_LANGUAGE, LANGUAGE_AUTO);
            AppSettings.getInstance().putStringValue(SP_COUNTRY, AREA_AUTO);
        } else {
            Locale locale = new Locale(language, area);
            switchAppLanguage(context, locale, true);
        }
    }

    /**
     * Switch language manually use essential language area to apply
     * @param context context
     * @param language code(use essential language area)
     */
    public static void switchLanguage(Context context, String language){
        if (TextUtils.equals(LANGUAGE_AUTO, language)){
            AppSettings.getInstance().putStringValue(SP_LANGUAGE, LANGUAGE_AUTO);
            AppSettings.getInstance().putStringValue(SP_COUNTRY, AREA_AUTO);
        } else {
            // A single-argument Locale has an empty country, so switchLanguage(ctx, "fr") saves
            // "fr" and "". Later comparisons then expect a configuration whose country is also
            // empty.
            Locale locale = new Locale(language);
            switchAppLanguage(context, locale, true);
        }
    }

    /**
     * Set up app language
     * @param context context
     * @param locale locale
     * @param persistence if save in sharedPreference
     */
    public static void switchAppLanguage(Context context, Locale locale, boolean persistence) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        // setLanguage edits config in place, so it must run before updateConfiguration. That call
        // copies the edited configuration back into these Resources, and later lookups through
        // them resolve in the new locale.
        setLanguage(context, locale, config);

        resources.updateConfiguration(config, dm);
        // The lifecycle callbacks pass false, so reapplying a locale never overwrites the stored
        // choice and a stored auto pair stays auto.
        if (persistence) {
            saveLanguageSetting(context, locale);
        }
    }

    private static void setLanguage(Context context, Locale locale, Configuration config){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            // The locale list is replaced by a one-entry list, so any further system locales are
            // not kept.
            config.setLocales(new LocaleList(locale));
            context.createConfigurationContext(config);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            // Before Android 4.2 there is no setLocale, so the public locale field is assigned
            // directly.
            config.locale = locale;
        }
    }

    /**
     * Returns true when the context's first locale already matches the stored choice. For example,
     * stored auto/AUTO with system en_US and configuration en_US gives true. Stored "fr" and ""
     * against fr_FR gives false because the countries differ.
     */
    public static boolean isSameWithSetting(Context context) {
        Locale targetLocale = getAppLocale(context);
        String currentLanguage = targetLocale.getLanguage();
        String currentCountry = targetLocale.getCountry();

        String sLanguage = AppSettings.getInstance().getStringValue(SP_LANGUAGE, LANGUAGE_AUTO);
        String sCountry = AppSettings.getInstance().getStringValue(SP_COUNTRY, AREA_AUTO);

        if (sLanguage.equals(LANGUAGE_AUTO) && sCountry.equals(AREA_AUTO)) {
            Locale systemLanguage = getSystemLanguage().get(0);
            sLanguage = systemLanguage.getLanguage();
            sCountry = systemLanguage.getCountry();
        }

        return currentLanguage.equals(sLanguage) && currentCountry.equals(sCountry);
    }

    /**
     * Store user chosen locale
     * @param context context
     * @param locale user chosen locale
     */
    public static void saveLanguageSetting(Context context, Locale locale){
        AppSettings.getInstance().putStringValue(SP_LANGUAGE, locale.getLanguage());
        AppSettings.getInstance().putStringValue(SP_COUNTRY, locale.getCountry());
    }

    public static Locale getAppLocale(Context context) {
        Locale locale;
        // Compatible with Android N and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    public static LocaleListCompat getSystemLanguage(){
        // Resources.getSystem() carries the device configuration rather than the app's, so
        // updateConfiguration calls on app resources do not change what this returns.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }


    /**
     * 获取app Activity 生命周期监听
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String language = AppSettings.getInstance().getStringValue(SP_LANGUAGE, LANGUAGE_AUTO);
            String country = AppSettings.getInstance().getStringValue(SP_COUNTRY, AREA_AUTO);
            // Nothing is changed when the activity already shows the stored locale, so the usual
            // case costs only the comparison.
            if (!isSameWithSetting(activity)) {
                if (TextUtils.equals(LANGUAGE_AUTO, language) && TextUtils.equals(AREA_AUTO, country)) {
                    Locale systemLanguage = getSystemLanguage().get(0);
                    language = systemLanguage.getLanguage();
                    country = systemLanguage.getCountry();
                }
                Locale targetLocale = new Locale(language, country);
                // The application context and the activity each hold their own Resources, so both
                // are updated to keep app-wide and screen-level lookups in the same locale.
                switchAppLanguage(activity.getApplicationContext(), targetLocale, false);
                switchAppLanguage(activity, targetLocale, false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

            // Repeats the create-time check, so a choice saved while this activity was in the
            // background is applied when it returns to the front.
            String language = AppSettings.getInstance().getStringValue(SP_LANGUAGE, LANGUAGE_AUTO);
            String country = AppSettings.getInstance().getStringValue(SP_COUNTRY, AREA_AUTO);
            if (!isSameWithSetting(activity)) {
                if (TextUtils.equals(LANGUAGE_AUTO, language) && TextUtils.equals(AREA_AUTO, country)) {
                    Locale systemLanguage = getSystemLanguage().get(0);
                    language = systemLanguage.getLanguage();
                    country = systemLanguage.getCountry();
                }
                Locale targetLocale = new Locale(language, country);
                switchAppLanguage(activity.getApplicationContext(), targetLocale, false);
                switchAppLanguage(activity, targetLocale, false);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

}
