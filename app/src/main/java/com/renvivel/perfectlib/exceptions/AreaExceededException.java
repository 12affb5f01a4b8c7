/*
 * Unchecked exception with no message, cause or fields; only the implicit constructor.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class AreaExceededException extends RuntimeException {
}
