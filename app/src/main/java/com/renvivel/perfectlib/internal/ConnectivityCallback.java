/*
 * Turns default-network callbacks from the connectivity service into calls on the shared network
 * task manager; InternalManager.NetworkCallbackTrigger registers and unregisters it.
 */
package com.renvivel.perfectlib.internal;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ConnectivityCallback extends ConnectivityManager.NetworkCallback
{
	ConnectivityCallback(InternalManager.NetworkCallbackTrigger trigger)
	{
		super();
	}

	@Override
	public void onAvailable(Network network)
	{
		Log.debug("NetworkCallbackTrigger", "onAvailable");
		// Runs whenever a default network becomes available, including after a switch between
		// networks, so the manager can be told more than once.
		NetworkTaskManagerHolder.getNetworkTaskManager().onNetworkConnected();
	}

	@Override
	public void onLost(Network network)
	{
		Log.debug("NetworkCallbackTrigger", "onLost");
	}
}
