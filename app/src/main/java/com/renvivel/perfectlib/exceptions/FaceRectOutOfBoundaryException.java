/*
 * Unchecked exception with only the implicit constructor: no message and no cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class FaceRectOutOfBoundaryException extends RuntimeException {
}
