/*
 * Rx consumer that completes a SettableFuture with the init result. accept casts the emitted value
 * to InitResponse and passes it to SdkNetworkTaskManager.onInitSuccess, which sets the future.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class FutureResultConsumer implements Consumer
{
	private final SettableFuture future;

	private FutureResultConsumer(final SettableFuture future)
	{
		this.future = future;
	}

	public static Consumer create(final SettableFuture future)
	{
		return new FutureResultConsumer(future);
	}

	@Override
	public void accept(final Object result) throws Exception
	{
		SdkNetworkTaskManager.onInitSuccess(future, (InitResponse)result);
	}
}
