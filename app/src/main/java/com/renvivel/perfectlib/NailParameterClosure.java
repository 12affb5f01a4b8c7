/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.renvivel.perfectlib;

class NailParameterClosure {
}
