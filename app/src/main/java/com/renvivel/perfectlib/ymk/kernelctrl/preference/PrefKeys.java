/*
 * Deprecated holder with no members; its private constructor blocks instantiation.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.preference;

@Deprecated
public final class PrefKeys {

    private PrefKeys() {

    }

}
