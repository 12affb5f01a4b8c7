/*
 * Unchecked IllegalStateException subtype with only the default constructor, so no message.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class CountryCodeNotSetException extends IllegalStateException {
}
