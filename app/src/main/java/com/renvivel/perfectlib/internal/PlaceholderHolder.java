/*
 * An empty package-private class with no fields or methods.
 */
package com.renvivel.perfectlib.internal;

@SuppressWarnings("unused")
class PlaceholderHolder
{
}
