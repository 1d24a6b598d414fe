/*
 * Callback that receives a SportsInfo object whenever a caller reports a change.
 */
package com.quavovik.electronic.ui.sports.listener;

import com.quavovik.electronic.api.sports.model.SportsInfo;

public interface SportsInfoListener {
    void onSportsInfoChange(SportsInfo sportsInfo);
}
