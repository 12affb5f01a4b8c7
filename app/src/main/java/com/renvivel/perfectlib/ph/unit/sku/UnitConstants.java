/*
 * An empty package-private class with no members.
 */
package com.renvivel.perfectlib.ph.unit.sku;

class UnitConstants {
}
