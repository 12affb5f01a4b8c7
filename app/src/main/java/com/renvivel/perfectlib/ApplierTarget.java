/*
 * Declares a public interface with no methods, marked with the Keep annotation.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

@Keep
public interface ApplierTarget
{
}
