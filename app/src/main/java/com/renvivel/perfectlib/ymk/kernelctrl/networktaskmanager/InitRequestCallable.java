/*
 * Defers the parallel init until subscription. It captures the request handler, the domain list
 * and the cache flag. call() forwards them to SdkNetworkTaskManager.initParallelly and returns the
 * resulting SingleSource for Single.defer to subscribe to, so each subscription builds a fresh set
 * of domain requests.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;

import java.util.Collection;
import java.util.concurrent.Callable;

final class InitRequestCallable implements Callable
{
	private final NetworkTaskManager.InitRequestHandler handler;
	private final Collection<String> initDomains;
	private final boolean allowCache;

	private InitRequestCallable(final NetworkTaskManager.InitRequestHandler handler, final Collection<String> initDomains, final boolean allowCache)
	{
		this.handler = handler;
		this.initDomains = initDomains;
		this.allowCache = allowCache;
	}

	public static Callable create(final NetworkTaskManager.InitRequestHandler handler, final Collection<String> initDomains, final boolean allowCache)
	{
		return new InitRequestCallable(handler, initDomains, allowCache);
	}

	@Override
	public Object call() throws Exception
	{
		return SdkNetworkTaskManager.initParallelly(handler, initDomains, allowCache);
	}
}
