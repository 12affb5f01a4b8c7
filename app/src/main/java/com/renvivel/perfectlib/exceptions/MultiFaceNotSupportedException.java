/*
 * Unchecked exception without message or cause; only the implicit no-argument constructor exists.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class MultiFaceNotSupportedException extends RuntimeException {
}
