/*
 * An empty package-private class with no members.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

class SkuHelper {
}
