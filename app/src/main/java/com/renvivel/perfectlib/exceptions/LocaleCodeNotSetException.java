/*
 * IllegalStateException subtype with no message, created only through the implicit constructor.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class LocaleCodeNotSetException extends IllegalStateException {
}
