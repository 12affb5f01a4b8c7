/*
 * Runs SDK initialization and gives every caller the same result. submit creates one
 * SettableFuture, checked before and after taking LOCK, and keeps returning it until
 * resetInitState clears the field. startInit chains the deferred parallel Single, then
 * toInitResponse to check the HTTP code, then updateSettings to store the returned domains, and
 * writes the outcome into that future. Each DomainInitRequest sends a GET on the io scheduler. The
 * per-domain outcomes are merged so only the first success is emitted, and an error is emitted
 * once every domain has failed.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.InitRequestSubmitter;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.ymk.ConfigFileLoader;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.BaseResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.requests.InitTaskFactory;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.SdkPreferences;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.exceptions.CompositeException;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * This class creates the {@link InitResponse} by requesting all init domains in parallel; the first success wins.
 */
public final class SdkNetworkTaskManager implements InitRequestSubmitter<InitResponse>
{
	private static final String LOG_TAG = "SDKInitHandler";

	/**
	 * Read once from ConfigFileLoader.current when this class initializes; submit always starts
	 * init with this list.
	 */
	private static final List<String> DEFAULT_DOMAINS = ConfigFileLoader.current.domains;

	/**
	 * Static, so submit, resetInitState, updateDomain and updateDomainByResponse exclude one
	 * another across all instances.
	 */
	static final Object LOCK = new Object();

	/**
	 * Read by submit and passed to startInit as allowCache, so a change affects only an init
	 * started afterwards, never one already held in initFuture.
	 */
	private volatile boolean forceRefresh;

	/**
	 * Null until submit starts an init; volatile so the lock-free first read in submit sees a
	 * future published under LOCK.
	 */
	volatile ListenableFuture<InitResponse> initFuture;

	/**
	 * Unwraps the winning (domain, response) pair; the status code is checked before the result is
	 * read, so an error reply never reaches updateSettings.
	 */
	static InitResponse toInitResponse(final Pair pair) throws Exception
	{
		final int responseCode = ((RequestTask.Response)pair.second).getStatusCode();

		if (responseCode >= 400)
		{
			// Stored API key data is cleared for any code from 400 upward, including the
			// 600-and-above range that checkResponseCode reports as an authorization failure.
			SdkPreferences.getInstance().clearApiKeyData();

			checkResponseCode(responseCode);
		}

		final Pair domainResponse = Pair.create(pair.first, Objects.requireNonNullWithMessage(((RequestTask.Response)pair.second).getResult(), "InitResponse is null"));

		Log.info(LOG_TAG, "[startInit] Init response. domain=" + (String)domainResponse.first + ", response=" + ((InitResponse)domainResponse.second).getRawJson());

		return (InitResponse)domainResponse.second;
	}

	/**
	 * Returns its argument unchanged so it can sit in the chain as a map step whose only effect is
	 * storing the domains.
	 */
	static InitResponse updateSettings(final InitResponse response) throws Exception
	{
		Log.info(LOG_TAG, "[startInit] update setting by response start");
		updateDomainByResponse(response);
		Log.info(LOG_TAG, "[startInit] update setting by response end");

		return response;
	}

	/**
	 * Update domain setting with specified response.
	 *
	 * @param response The specified response.
	 */
	static void updateDomainByResponse(final InitResponse response)
	{
		Log.info(LOG_TAG, "[updateDomainByResponse] start");

		// The three preference writes and NetworkManager.updateDomains run as one block, so
		// updateDomain cannot switch the domain partway through.
		synchronized (LOCK)
		{
			Log.info(LOG_TAG, "[updateDomainByResponse] enter critical section");

			SdkPreferences.getInstance().setTestbedDomain(response.getTestbedDomain());
			SdkPreferences.getInstance().setProductionDomain(response.getProductionDomain());
			SdkPreferences.getInstance().setHeServerDomain(response.getHeServerDomain());
			NetworkManager.updateDomains(response);

			Log.info(LOG_TAG, "[updateDomainByResponse] Update domain finished. current domain=" + NetworkManager.getUriDomain());

			Log.info(LOG_TAG, "[updateDomainByResponse] exit critical section");
		}

		Log.info(LOG_TAG, "[updateDomainByResponse] end");
	}

	/**
	 * Switches the current domain to the stored testbed or production domain.
	 *
	 * @param previewModeEnabled The mode of preview.
	 */
	public static void updateDomain(final boolean previewModeEnabled)
	{
		Log.info(LOG_TAG, "[updateDomain] start");

		synchronized (LOCK)
		{
			Log.info(LOG_TAG, "[updateDomain] enter critical section");

			SdkPreferences.getInstance().setPreviewModeEnabled(previewModeEnabled);
			// Preview picks the testbed domain and otherwise the production one, both read from
			// SdkPreferences, which updateDomainByResponse fills from the latest init reply.
			NetworkManager.setUriDomain(previewModeEnabled ? SdkPreferences.getInstance().getTestbedDomain() : SdkPreferences.getInstance().getProductionDomain());

			Log.info(LOG_TAG, "[updateDomain] Update domain finished. current domain=" + NetworkManager.getUriDomain());

			Log.info(LOG_TAG, "[updateDomain] exit critical section");
		}

		Log.info(LOG_TAG, "[updateDomain] end");
	}

	/**
	 * Codes below 400 pass, 400 to 599 throw an IOException wrapped as unchecked, and 600 and
	 * above throw AuthorizationFailedException; for example 404 gives the IOException and 601 the
	 * authorization failure.
	 */
	static void checkResponseCode(final int responseCode)
	{
		if (responseCode < 400)
		{
			return;
		}

		// HTTP 4xx and 5xx.
		if (responseCode < 600)
		{
			throw Unchecked.asRuntime(new IOException("Init SDK with server failed. responseCode=" + responseCode));
		}

		// The SDK api key is incorrect.
		throw new AuthorizationFailedException(responseCode);
	}

	/**
	 * Completes the future that submit cached, so every caller waiting on it receives this
	 * response.
	 */
	static void onInitSuccess(final SettableFuture initFuture, final InitResponse response) throws Exception
	{
		Log.info(LOG_TAG, "[startInit] Init end.");
		initFuture.set(response);
	}

	/**
	 * Starts to init the SDK with the given domains.
	 *
	 * @return the future of the init response.
	 */
	private static ListenableFuture<InitResponse> startInit(final NetworkTaskManager.InitRequestHandler handler, final Collection<String> initDomains, final boolean allowCache)
	{
		Log.info(LOG_TAG, "[startInit] start");

		// Created before the chain so it can be returned at once; the subscriber set up below
		// completes it later.
		final SettableFuture<InitResponse> initFuture = SettableFuture.create();

		// Single.defer holds off the parallel requests until subscribe, which starts them
		// immediately. The map order matters: toInitResponse must succeed before updateSettings
		// runs, so domains are stored only from a reply below 400.
		Single.defer(InitRequestCallable.create(handler, initDomains, allowCache))
			.map(ResponseMapper.getInstance())
			.map(SettingsUpdateFunction.getInstance())
			.subscribe(FutureResultConsumer.create(initFuture), SettableFutureErrorConsumer.create(initFuture));

		Log.info(LOG_TAG, "[startInit] end");

		return initFuture;
	}

	/**
	 * Initialize the SDK with parallel scheme.
	 * i.e. This method will initialize the specified domains simultaneously.
	 *
	 * @param initDomains the domains to be initialized.
	 * @param allowCache  the specified value whether to allow use cache
	 */
	static SingleSource<Pair<String, RequestTask.Response<InitResponse>>> initParallelly(
		final NetworkTaskManager.InitRequestHandler initRequestHandler, final Collection<String> initDomains, final boolean allowCache)
	{
		Log.info(LOG_TAG, "[initParallelly] start. initDomains=" + initDomains);

		final int totalCount = initDomains.size();

		// A new set of flag, counters and composite is made on every call, so separate inits never
		// share counts.
		final AtomicBoolean successFlag = new AtomicBoolean();
		final AtomicInteger errorCount = new AtomicInteger();
		final CompositeDisposable disposable = new CompositeDisposable();
		// Synchronized because domain requests run on io scheduler threads and can fail at the
		// same time.
		final List<Throwable> errorList = Collections.synchronizedList(new ArrayList<Throwable>());

		Log.info(LOG_TAG, "[initParallelly] create single");

		final Single<Pair<String, RequestTask.Response<InitResponse>>> single =
			Single.create(InitSubscriber.create(initDomains, allowCache, initRequestHandler, successFlag, errorList, errorCount, totalCount, disposable))
				.doFinally(CompositeDisposeAction.create(disposable));

		Log.info(LOG_TAG, "[initParallelly] end");

		return single;
	}

	@Override
	public ListenableFuture<InitResponse> submit(final NetworkTaskManager.InitRequestHandler initRequestHandler)
	{
		Log.info(LOG_TAG, "[requestInit] start");

		// A lock-free read, then a second read under LOCK, so concurrent callers get one future
		// and startInit runs only once per cached future.
		ListenableFuture<InitResponse> initFuture = this.initFuture;

		Log.info(LOG_TAG, "[requestInit] check local future (1)");

		if (initFuture != null)
		{
			Log.info(LOG_TAG, "[requestInit] local future (1) isn't null");
		}
		else
		{
			Log.info(LOG_TAG, "[requestInit] local future (1) is null");

			synchronized (LOCK)
			{
				Log.info(LOG_TAG, "[requestInit] enter critical section");

				initFuture = this.initFuture;

				Log.info(LOG_TAG, "[requestInit] check local future (2)");

				if (initFuture != null)
				{
					Log.info(LOG_TAG, "[requestInit] local future (2) isn't null");
				}
				else
				{
					Log.info(LOG_TAG, "[requestInit] local future (2) is null");

					// The forceRefresh value at this moment becomes allowCache for every domain
					// request of this init.
					initFuture = this.initFuture = startInit(initRequestHandler, DEFAULT_DOMAINS, forceRefresh);

					Log.info(LOG_TAG, "[requestInit] future created");

					MoreFutures.addCallbackOn(this.initFuture, new InitFutureCallback(this), CallingThread.ANY);

					Log.info(LOG_TAG, "[requestInit] future callback added");
				}

				Log.info(LOG_TAG, "[requestInit] exit critical section");
			}
		}

		Log.info(LOG_TAG, "[requestInit] return local future");

		// A failed future stays cached as well; a new init starts only after resetInitState sets
		// the field back to null.
		return initFuture;
	}

	public void resetInitState()
	{
		Log.info(LOG_TAG, "[resetInitState] start");

		synchronized (LOCK)
		{
			Log.info(LOG_TAG, "[resetInitState] enter critical section");
			// Under LOCK so it cannot interleave with a submit that is creating a future; callers
			// already holding the old future keep it.
			initFuture = null;
			Log.info(LOG_TAG, "[resetInitState] exit critical section");
		}

		Log.info(LOG_TAG, "[resetInitState] end");
	}

	public void setForceRefresh(final boolean forceRefresh)
	{
		this.forceRefresh = forceRefresh;
	}

	static void onInitError(final SettableFuture initFuture, final Throwable error) throws Exception
	{
		Log.error(LOG_TAG, "[startInit] Init failed.", error);
		initFuture.setException(error);
	}

	/**
	 * A class handle the init task for specified domain.
	 */
	static final class DomainInitRequest
	{
		final String domain;
		private final boolean allowCache;

		private DomainInitRequest(final String domain, final boolean allowCache)
		{
			this.domain = Objects.requireNonNull(domain);
			this.allowCache = allowCache;
		}

		Single<Pair<String, RequestTask.Response<InitResponse>>> fetch(final NetworkTaskManager.InitRequestHandler initRequestHandler)
		{
			Log.info(LOG_TAG, "[InitRequest][init] start. domain=" + domain);

			final RequestTask.Builder<InitResponse> taskBuilder =
				InitTaskFactory.createInitTask(domain, allowCache)
					.setMethod(RequestTask.RequestMethod.GET);

			final boolean shouldPartnerHeaderBeInserted =
				SdkPreferences.getInstance().isSdkAuthorized();

			// When SdkPreferences reports the SDK as authorized, the init GET also carries
			// Cache-Control: no-cache; otherwise only what InitTaskFactory set is sent.
			if (shouldPartnerHeaderBeInserted)
			{
				taskBuilder
					.addHeader("Cache-Control", "no-cache");
			}

			Log.info(LOG_TAG, "[InitRequest][init] create single. domain=" + domain);

			// Nothing is built or sent until subscription, and subscribeOn moves that work onto
			// the io scheduler so domain requests run concurrently; the map and error steps are
			// given this request for per-domain handling.
			final Single<Pair<String, RequestTask.Response<InitResponse>>> initSingle =
					Single.defer(InitRequestCallable2.create(this, taskBuilder, initRequestHandler))
				.subscribeOn(Schedulers.io())
				.map(InitResponseMapper.create(this))
				.doOnError(InitFailureConsumer.create(this));

			Log.info(LOG_TAG, "[InitRequest][init] end. domain=" + domain);

			return initSingle;
		}

		static void logFetchError(final DomainInitRequest request, final Throwable e) throws Exception
		{
			Log.error(LOG_TAG, "InitRequest failed. domain=" + request.domain, e);
		}

		/**
		 * Builds the task, passes it to the handler, which returns a future, and adapts that
		 * future to a Single with CallingThread.ANY.
		 */
		static SingleSource createFetchSingle(final DomainInitRequest request, final RequestTask.Builder taskBuilder, final NetworkTaskManager.InitRequestHandler initRequestHandler) throws Exception
		{
			Log.info(LOG_TAG, "[InitRequest][init] create init request task. domain=" + request.domain);

			final RequestTask task = taskBuilder.build();

			Log.info(LOG_TAG, "[InitRequest][init] create init future. domain=" + request.domain);

			final ListenableFuture future = initRequestHandler.handle(task);

			Log.info(LOG_TAG, "[InitRequest][init] create init single. domain=" + request.domain);

			final Single initSingle = Singles.toSingle(future, CallingThread.ANY);

			Log.info(LOG_TAG, "[InitRequest][init] return init future single. domain=" + request.domain);

			return initSingle;
		}

		/**
		 * Replies below 400 must parse to a result whose JSON status is OK, or
		 * StatusErrorException is thrown. Codes of 400 or more are returned as they are, leaving
		 * toInitResponse to map them; a 500 reply, for example, comes back paired with its domain.
		 */
		static Pair checkResponse(final DomainInitRequest request, final RequestTask.Response response) throws Exception
		{
			if (response.getStatusCode() < 400)
			{
				final BaseResponse initResponse = (InitResponse)Objects.requireNonNull(response.getResult());

				Log.info(LOG_TAG, "[InitRequest][init] got response. domain=" + request.domain + ", response=" + initResponse.getRawJson());

				if (initResponse.getStatus() != NetworkManager.ResponseStatus.OK)
				{
					throw new NetworkManager.StatusErrorException();
				}
			}

			return Pair.create(request.domain, response);
		}
	}

	static void onDomainSuccess(final AtomicBoolean successFlag, final SingleEmitter emitter, final Pair result) throws Exception
	{
		Log.info(LOG_TAG, "[initParallelly] onSuccess. domain=" + (String)result.first + ", successFlag=" + successFlag.get());

		// compareAndSet lets exactly one success flip the flag; later successes from slower
		// domains are logged but not emitted.
		if (successFlag.compareAndSet(false, true))
		{
			Log.info(LOG_TAG, "[initParallelly] emit success");

			emitter.onSuccess(result);
		}
	}

	static void onDomainError(final List<Throwable> errorList, final AtomicInteger errorCount, final int totalCount, final SingleEmitter emitter, final Throwable error) throws Exception
	{
		Log.error(LOG_TAG, "[initParallelly] onError", error);

		// Added before the counter rises, so the list already holds every error when the last one
		// triggers emission.
		errorList.add(error);

		final int currentErrorCount = errorCount.incrementAndGet();

		Log.e(LOG_TAG, "[initParallelly] onError. errorCount=" + currentErrorCount + ", totalCount=" + totalCount);

		// With three domains, errors one and two are only recorded; the third makes the count
		// equal totalCount and emits a CompositeException of all three. If any domain succeeded,
		// the count never reaches the total.
		if (currentErrorCount == totalCount)
		{
			Log.e(LOG_TAG, "[initParallelly] emit error");

			emitter.onError(new CompositeException(errorList));
		}
	}

	/**
	 * Starts one subscription per domain in iteration order; all of them share the same flag,
	 * counters and emitter, so the first success or the last failure decides the combined result.
	 */
	static void initEachDomain(final Collection<String> initDomains, final boolean allowCache, final NetworkTaskManager.InitRequestHandler initRequestHandler, final AtomicBoolean successFlag, final List<Throwable> errorList, final AtomicInteger errorCount, final int totalCount, final CompositeDisposable disposable, final SingleEmitter emitter) throws Exception
	{
		Log.info(LOG_TAG, "[initParallelly] got emitter");

		for (final String initDomain : initDomains)
		{
			Log.info(LOG_TAG, "[initParallelly] start init request. domain=" + initDomain);

			final Disposable domainDisposable =
				new DomainInitRequest(initDomain, allowCache)
					.fetch(initRequestHandler)
					.subscribe(PairResultConsumer.create(successFlag, emitter), TaskFailureConsumer.create(errorList, errorCount, totalCount, emitter));

			Log.info(LOG_TAG, "[initParallelly] add init request disposable");

			disposable.add(domainDisposable);
		}

		Log.info(LOG_TAG, "[initParallelly] exit loop");
	}
}
