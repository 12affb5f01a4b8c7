/*
 * Creates interface proxies that forward to a target and log and report any exception the target
 * throws; both arguments must be non-null.
 */
package com.renvivel.common.reflect;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.reflect.Reflection;

public final class Proxies
{
    private Proxies()
    {
    }

    public static <T> T newLoggingProxy(Class<T> interfaceType, T target)
    {
        Objects.requireNonNull(interfaceType);
        Objects.requireNonNull(target);

        return Reflection.newProxy(interfaceType, ForwardingInvocationHandler.forTarget(target));
    }
}
