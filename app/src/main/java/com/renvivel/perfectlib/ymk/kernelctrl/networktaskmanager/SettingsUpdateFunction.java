/*
 * Stateless singleton Rx map step that casts the value to InitResponse and runs
 * SdkNetworkTaskManager.updateSettings, which stores the response's domains and passes the same
 * response downstream.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SettingsUpdateFunction implements Function
{
	private static final SettingsUpdateFunction INSTANCE = new SettingsUpdateFunction();

	private SettingsUpdateFunction()
	{
	}

	public static Function getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object apply(final Object objectResult) throws Exception
	{
		return SdkNetworkTaskManager.updateSettings((InitResponse)objectResult);
	}
}
