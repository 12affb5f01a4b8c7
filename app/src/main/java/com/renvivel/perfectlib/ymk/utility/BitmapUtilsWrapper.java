/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvivel.perfectlib.ymk.utility;

public class BitmapUtilsWrapper {
}
