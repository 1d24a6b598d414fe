/*
 * Adds nothing; it inherits every period and reminder field unchanged.
 */
package com.quavovik.electronic.ui.bean;

public class PeriodModel extends PeriodReminderData {
}
