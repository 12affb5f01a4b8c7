/*
 * Has no members; the private constructor prevents creating instances.
 */
package com.renvivel.common.network;

public final class HttpStatusCode {
    private HttpStatusCode() {}
}
