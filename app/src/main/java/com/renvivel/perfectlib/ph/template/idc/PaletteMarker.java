/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.renvivel.perfectlib.ph.template.idc;

class PaletteMarker {
}
