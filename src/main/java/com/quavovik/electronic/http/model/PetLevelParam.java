/*
 * Empty parameter type with no fields or methods, so its instances carry no data.
 */
package com.quavovik.electronic.http.model;

public class PetLevelParam {
}
