/*
 * Forwards each proxied call to a fixed target by reflection. A failure is unwrapped, logged,
 * reported to Threads.reportUncaught and then rethrown to the proxy's caller.
 */
package com.renvivel.common.reflect;

import android.util.Log;

import com.renvivel.common.concurrent.Threads;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ForwardingInvocationHandler implements InvocationHandler
{
    private final Object target;

    private ForwardingInvocationHandler(Object target)
    {
        this.target = target;
    }

    public static InvocationHandler forTarget(Object target)
    {
        return new ForwardingInvocationHandler(target);
    }

    /**
     * Returns the target's result unchanged; only the failure path adds work.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        Throwable error;
        try
        {
            return method.invoke(target, args);
        }
        catch (InvocationTargetException e)
        {
            error = e;
            Throwable cause = e.getCause();
            if (cause != null)
            {
                // Reports the target's own exception rather than the reflective wrapper; the
                // wrapper is kept only when it has no cause.
                error = cause;
            }
        }
        catch (Throwable e)
        {
            error = e;
        }

        Log.e("Proxies", "UncaughtException", error);
        Threads.reportUncaught(error);
        // A checked exception that the interface method doesn't declare reaches the caller as
        // UndeclaredThrowableException, as Java proxies require.
        throw error;
    }
}
