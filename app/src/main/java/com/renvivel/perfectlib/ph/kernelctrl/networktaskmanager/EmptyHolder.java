/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

class EmptyHolder {
}
