/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.quavovik.electronic;

public class DataBindingTriggerClass{
}
