/*
 * Unchecked exception whose only constructor stores a detail message supplied by the caller.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;

@Keep
public final class ProductMappingFailedException extends RuntimeException {
    public ProductMappingFailedException(String message) {
        super(message);
    }
}
