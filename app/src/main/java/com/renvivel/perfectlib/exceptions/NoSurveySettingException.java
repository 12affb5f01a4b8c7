/*
 * Unchecked IllegalStateException subtype; only the implicit constructor exists, so its message is
 * null.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class NoSurveySettingException extends IllegalStateException {
}
