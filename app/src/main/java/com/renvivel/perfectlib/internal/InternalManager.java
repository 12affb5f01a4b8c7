/*
 * Picks and wraps a way of watching connectivity so the shared network task manager hears when the
 * device comes online. create uses a default-network callback on API 24 and above or a
 * CONNECTIVITY_ACTION broadcast receiver below it, and wraps either in SafeTrigger, which catches
 * and logs anything register or unregister throws. Callers start listening with register and stop
 * with unregister, both through the PfCommons application context.
 */
package com.renvivel.perfectlib.internal;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;

public abstract class InternalManager
{
    /**
     * Each call returns a new instance that is not yet listening; callers must call register.
     * Example: SDK_INT 23 yields a SafeTrigger around a BroadcastReceiverTrigger.
     */
    public static InternalManager create()
    {
        return new SafeTrigger(Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackTrigger() : new BroadcastReceiverTrigger());
    }

    /**
     * The private constructor leaves the nested classes as the only subclasses.
     */
    private InternalManager()
    {
    }

    static final class BroadcastReceiverTrigger extends InternalManager
    {
        private final IntentFilter filter;
        private final BroadcastReceiver receiver;

        BroadcastReceiverTrigger()
        {
            Log.debug("BroadcastReceiverTrigger", "BroadcastReceiverTrigger");
            filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is built once and kept, because unregisterReceiver must get the same
            // instance that was registered.
            receiver = new ConnectivityReceiver(this);
        }

        @Override
        public void register()
        {
            final Context context = PfCommons.getContext();
            context.registerReceiver(receiver, filter);
        }

        @Override
        public void unregister()
        {
            final Context context = PfCommons.getContext();
            // Context throws if this receiver is not registered, for example when unregister runs
            // before register; SafeTrigger logs that instead of passing it on.
            context.unregisterReceiver(receiver);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    static final class NetworkCallbackTrigger extends InternalManager
    {
        private final ConnectivityManager.NetworkCallback networkCallback;

        private NetworkCallbackTrigger()
        {
            Log.debug("NetworkCallbackTrigger", "NetworkCallbackTrigger");
            networkCallback = new ConnectivityCallback(this);
        }

        @Override
        public void register()
        {
            ConnectivityManager manager = (ConnectivityManager) PfCommons.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Objects.requireNonNull(manager).registerDefaultNetworkCallback(networkCallback);
        }

        @Override
        public void unregister()
        {
            ConnectivityManager manager = (ConnectivityManager) PfCommons.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The callback passed here must be the same object that was registered, which the
            // final field guarantees.
            Objects.requireNonNull(manager).unregisterNetworkCallback(networkCallback);
        }
    }

    private static final class SafeTrigger extends InternalManager
    {
        private final InternalManager delegate;

        private SafeTrigger(InternalManager delegate)
        {
            this.delegate = delegate;
        }

        @Override
        public void register()
        {
            try
            {
                // Any Throwable, errors included, is logged and swallowed, so a failed
                // registration leaves the delegate silently not listening.
                delegate.register();
                Log.debug("SafeTrigger", "register success");
            }
            catch (Throwable e)
            {
                Log.error("SafeTrigger", "register failed", e);
            }
        }

        @Override
        public void unregister()
        {
            try
            {
                delegate.unregister();
                Log.debug("SafeTrigger", "unregister success");
            }
            catch (Throwable e)
            {
                Log.error("SafeTrigger", "unregister failed", e);
            }
        }
    }

    public abstract void register();

    public abstract void unregister();
}
