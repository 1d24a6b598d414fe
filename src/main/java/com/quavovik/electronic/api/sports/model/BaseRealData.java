/*
 * Empty base type for real-time sports data, extended by RunningRealData.
 */
package com.quavovik.electronic.api.sports.model;

public class BaseRealData {
}
