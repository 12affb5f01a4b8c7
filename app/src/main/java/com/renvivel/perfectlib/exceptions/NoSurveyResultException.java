/*
 * IllegalStateException subtype carrying nothing beyond its type: no message and no cause.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class NoSurveyResultException extends IllegalStateException {
}
