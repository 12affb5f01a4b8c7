/*
 * IllegalStateException subtype with no message, built through the implicit default constructor.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class SurveySyncingException extends IllegalStateException {
}
