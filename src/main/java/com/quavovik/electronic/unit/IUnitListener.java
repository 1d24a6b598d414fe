/*
 * Callback that receives a value together with its unit label.
 */
package com.quavovik.electronic.unit;

public interface IUnitListener {
    void onChange(double value, String unit);
}
