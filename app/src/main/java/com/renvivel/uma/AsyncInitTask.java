/*
 * Starts app configuration on its own single-thread executor as soon as it is built, and forwards
 * Tracker calls to target. run loads the AppConfig, passes its server URL and app key to target
 * through setProperty, and tries to install the Play services security provider by reflection. It
 * then publishes target as UmaSettings.state unless that state is already guarded. Every forwarded
 * call goes through delegate, which first waits for run to finish.
 */
package com.renvivel.uma;

import com.renvivel.uma.util.UmaLog;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

class AsyncInitTask extends DelegatingUma.FixedDelegate implements Runnable {
	final String appKey;
	final String serverUrl;
	final Context appContext;
	final Executor executor = Executors.newSingleThreadExecutor();
	final RunnableFuture<?> future = new FutureTask<>(this, null);

	AsyncInitTask(final Tracker tracker, final Context appContext, final String appKey,
				  final String serverUrl) {
		super(tracker);
		this.appContext = appContext;
		this.appKey = appKey;
		this.serverUrl = serverUrl;
		executor.execute(future);
	}

	@Override
	protected Tracker delegate() {
		try {
			// A timeout or failure is only logged, and the call then goes on to a tracker anyway;
			// once run has finished this wait returns at once.
			future.get(3, TimeUnit.SECONDS);
		} catch (Throwable ex) {
			UmaLog.error("UMA", "AsyncInitTask", ex);
		}

		// When the state is guarded, calls go to noOp instead of target.
		return UmaSettings.state != Tracker.guarded
			? target
			: Tracker.noOp;
	}

	@Override
	public void run() {
		try {
			final UmaSettings.AppConfig setup = UmaSettings.AppConfig.load(appContext, appKey, serverUrl);
			UmaLog.debug("UMA", "initConnectionQueue appKey:" + setup.appKey + ", serverURL:" + setup.serverUrl);
			target.setProperty(setup.serverUrl, setup.appKey);

			//Updating security provider with the app context
			try {
				final String providerName = ProviderInstaller.PROVIDER_NAME;
				final Method method =
					ProviderInstaller.class.getMethod("installIfNeeded", Context.class);
				method.invoke(null, UmaSettings.appContext);
			} catch (Throwable ex) {
				//Either class does not exist in this lib or its old and unpatchable version
				//whatever - ignore it
			}
		} catch (Throwable ex) {
			//Ignore it and proceed
		}

		synchronized (UmaSettings.lock) {
			if (UmaSettings.state != Tracker.guarded) {
				UmaSettings.state = target;
			}
		}
	}
}
