/*
 * Declares a unit label and a two-way value conversion.
 */
package com.quavovik.electronic.unit;

public interface Converter {
    //单位
    String unit();
    //原始单位的值转为转换单位的值
    double value(double value);
    //转换单位的值转为原始单位的值
    double origin(double value);
}
