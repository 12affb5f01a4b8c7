/*
 * Empty class with no members or behavior of its own.
 */
package com.renvivel.uma;

class UmaMarker {
}
