/*
 * Declares a package-private class with no fields or methods beyond the default constructor.
 */
package com.renvivel.perfectlib.core.database.ymk.generictag;

class GenericTagPlaceholderA
{
    // Intentionally empty.
}
