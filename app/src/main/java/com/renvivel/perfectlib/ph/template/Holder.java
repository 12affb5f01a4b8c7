/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renvivel.perfectlib.ph.template;

class Holder
{
}
