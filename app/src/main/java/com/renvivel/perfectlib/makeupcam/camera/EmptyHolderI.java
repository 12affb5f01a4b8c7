/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renvivel.perfectlib.makeupcam.camera;

class EmptyHolderI
{
}
