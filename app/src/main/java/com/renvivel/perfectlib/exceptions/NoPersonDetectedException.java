/*
 * Unchecked exception with no fields, no message and no cause of its own.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class NoPersonDetectedException extends RuntimeException {
}
