package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;

/**
 * <p>
 * The network task manager holder that keeps a single {@link NetworkTaskManager} in the process.
 */
public final class NetworkTaskManagerHolder
{
	/**
	 * <p>
	 * The holder class for the singleton {@link SdkNetworkTaskManager}.
	 */
	private static final class SdkInitHandlerHolder
	{
		static final SdkNetworkTaskManager INSTANCE = new SdkNetworkTaskManager();
	}

	/**
	 * <p>
	 * The holder class for the singleton {@link NetworkTaskManager}.
	 */
	private static final class TaskManagerHolder
	{
		/**
		 * Calling getSdkInitHandler here means the task manager submits to the same
		 * SdkNetworkTaskManager. Each holder is initialized lazily, and thread-safely, on first
		 * access.
		 */
		static final NetworkTaskManager INSTANCE = new NetworkTaskManager(getSdkInitHandler());
	}

	private NetworkTaskManagerHolder()
	{
	}

	public static SdkNetworkTaskManager getSdkInitHandler()
	{
		return SdkInitHandlerHolder.INSTANCE;
	}

	public static NetworkTaskManager getNetworkTaskManager()
	{
		return TaskManagerHolder.INSTANCE;
	}
}
