/*
 * Stateless singleton Rx function that casts each (domain, response) pair and passes it to
 * SdkNetworkTaskManager.toInitResponse, which checks the HTTP code and extracts the InitResponse.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ResponseMapper implements Function
{
	private static final ResponseMapper INSTANCE = new ResponseMapper();

	private ResponseMapper()
	{
	}

	public static Function getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object apply(final Object objectResult) throws Exception
	{
		return SdkNetworkTaskManager.toInitResponse((Pair)objectResult);
	}
}
