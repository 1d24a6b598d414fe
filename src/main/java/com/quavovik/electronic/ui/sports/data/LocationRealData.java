/*
 * Adds no members to BaseRealData, so only its type sets it apart.
 */
package com.quavovik.electronic.ui.sports.data;

import com.quavovik.electronic.api.sports.model.BaseRealData;

public class LocationRealData extends BaseRealData {
}
