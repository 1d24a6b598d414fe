/*
 * Formats a decimal pace in minutes as minutes'seconds", so 5.5 gives 5'30". Also returns weight
 * times distance times a fixed factor.
 */
package com.quavovik.electronic.utils;

public class MapUtils {
    public static String toPaceString(double pace) {
        int paceInt = (int) pace;
        int paceDecimals = (int) (pace * 100 % 100 * 0.6f);

        return paceInt + "'" + paceDecimals + "\"";
    }

    public static double calculationCalorie(double weight, double distance) {
        return weight * distance * 1.036;
    }
}
