/*
 * Handles connectivity-change broadcasts for InternalManager.BroadcastReceiverTrigger, which
 * InternalManager.create uses below API 24, and tells the shared network task manager only when
 * the broadcast reports a connection.
 */
package com.renvivel.perfectlib.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;

class ConnectivityReceiver extends BroadcastReceiver
{
	ConnectivityReceiver(InternalManager.BroadcastReceiverTrigger trigger)
	{
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The extra defaults to false, so a broadcast without it counts as connected.
		final boolean isConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		Log.debug("BroadcastReceiverTrigger", "isConnected=" + isConnected);
		if (isConnected)
		{
			NetworkTaskManagerHolder.getNetworkTaskManager().onNetworkConnected();
		}
	}
}
