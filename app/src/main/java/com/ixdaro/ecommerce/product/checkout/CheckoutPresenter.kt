/*
 * Runs the checkout screen. It loads addresses, checks cash on delivery, Simpl and CRED
 * eligibility, validates UPI addresses and card tokens, and places orders, passing each result to
 * the attached view. Network calls subscribe on the io scheduler and report on the main thread;
 * most of their disposables go into disposables, which onDestroy releases. Placing an order saves
 * the payment JSON, pay mode and gateway mode in fields, opens a socket.io connection if needed,
 * then posts the create-order request. The order result comes back later as a socket "message"
 * event and is routed using those saved modes, which pollOrderStatus and verifyPaymentSignature
 * also read. attachView must run before any call that touches mView.
 */
package com.ixdaro.ecommerce.product.checkout

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants.PayModeEcom
import com.ixdaro.ecommerce.common.constants.Constants.PaymentExperimentVariant
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.payment.paymentmethod.PGMode
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.request.RequestVerifySignature
import com.ixdaro.ecommerce.common.request.SimplEligibilityRequest
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.common.utility.JuspayPaymentMethods
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.getDeliveryBucketName
import com.ixdaro.ecommerce.common.utility.isCleverTapEnabled
import com.ixdaro.ecommerce.common.utility.isEligibleForPayment
import com.ixdaro.ecommerce.common.utility.totalGiftCardAmount
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.scratchcard.data.ScratchCardSocketImp
import com.ixdaro.ecommerce.v2.cart.models.GetOrderStatusData
import com.ixdaro.ecommerce.v2.cart.models.JuspayCardTokenResponse
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.cart.models.errorMessage
import com.ixdaro.ecommerce.v2.cart.models.getDiscountAmount
import com.ixdaro.ecommerce.v2.cart.models.hasBinSeries
import com.ixdaro.ecommerce.v2.product.models.EligibilityResponseObject
import com.ixdaro.ecommerce.v2.product.models.IsCod
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodEligibilityRequest
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import com.ixdaro.ecommerce.v2.product.models.ValidateVPAResponse
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest.MetaNetbankingValue
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest.MetaPaymentDetails
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest.MetaPaymentMethod
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest.PaymentData
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest.PaymentMeta
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest.Simpl
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.net.URISyntaxException
import javax.inject.Inject

class CheckoutPresenter @Inject constructor(
	private val mPrefs: SharedPreferencesManager,
	private val gson: Gson,
	private val okHttpClient: OkHttpClient,
	private val v2RemoteDataStore: V2RemoteDataStore,
	private val firebaseRemoteConfig: FirebaseRemoteConfig
) : CheckoutScreenContract.Presenter {
	
	/**
	 * Created once by initSocket on the first createOrder and reused after that. It stays null if
	 * the URL cannot be parsed.
	 */
	private var socket: Socket? = null
	/**
	 * Set by createOrder. Read when building the gateway payment entry, when routing a socket
	 * order result, and when handling order status 21 or 28.
	 */
	private var pgMode: PGMode? = null
	/**
	 * Set by createOrder. verifyPaymentSignature sends nothing while this is null, and the socket
	 * result handler uses it to choose which view callback to call.
	 */
	private var payModeEcom: PayModeEcom? = null
	
	private val disposables = CompositeDisposable()
	/**
	 * Holds the gateway fields (bank, card token, vpa, wallet, UPI app) that buildPaymentDataList
	 * reads. org.json getString throws if a key is missing, so each gateway mode needs its own
	 * keys present.
	 */
	private var paymentDataJson : JSONObject? = null
	/**
	 * Copied into the order request only when it is non-blank.
	 */
	private var expectedDeliveryDate: String? = null
	/**
	 * Public so callers can add their own subscriptions. onDestroy disposes it together with
	 * disposables.
	 */
	val secondaryDisposables = CompositeDisposable()
	/**
	 * The referral code of the link that opened the app, captured once at construction; later
	 * changes are not seen here.
	 */
	private var sessionToken = App.getReferralCode()
	
	/**
	 * RxJava disposes anything added to a disposed CompositeDisposable right away, so this
	 * presenter cannot make network calls again after onDestroy.
	 */
	override fun onDestroy() {
		disconnectSocket()
		if (!disposables.isDisposed) disposables.dispose()
		if (!secondaryDisposables.isDisposed) secondaryDisposables.dispose()
	}
	
	/**
	 * Reading this before attachView throws UninitializedPropertyAccessException.
	 */
	lateinit var mView: CheckoutScreenContract.View
	
	fun attachView(mView: CheckoutScreenContract.View) {
		this.mView = mView
	}
	
	/**
	 * consumerId is used only to label errors in NetworkUtil.handleError. Success goes through
	 * handleAddresses.
	 */
	override fun loadAddresses(consumerId: String) {
		mView.showLoader()
		disposables.add(
			v2RemoteDataStore.getUserAddress()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					{
						handleAddresses(it)
					},
					{ NetworkUtil.handleError(it, mView, "loadAddresses", consumerId) }
				)
		)
	}
	
	/**
	 * If the response or its address list is null, the loader is hidden and the view gets no
	 * address callback.
	 */
	private fun handleAddresses(addresses: ResponseAddress?) {
		mView.hideLoader()
		addresses?.getAddresses()?.let {
			mView.onAddressesLoaded(it)
		}
	}
	
	override fun checkCodAvailability(
		couponCode: String?,
		codReference: String?,
		addressId: String,
		parentRefCode: String
	) {
		// Without a cart identifier in preferences, this does nothing at all and the view gets no
		// callback.
		mPrefs.shoppingCartMaster?.data?.cart?.identifier?.let { cartId ->
			mView.showLoader()
			// couponCode wins when both values are given. For example, couponCode "A" with
			// codReference "B" sends "A" and a null reference. If both are blank, no request is
			// built.
			val single = when {
				!couponCode.isNullOrBlank() -> {
					v2RemoteDataStore.checkCod(
						cartId,
						couponCode,
						addressId,
						parentRefCode,
						null
					)
				}
				!codReference.isNullOrBlank() -> {
					v2RemoteDataStore.checkCod(
						cartId,
						null,
						addressId,
						parentRefCode,
						codReference
					)
				}
				else -> {
					null
				}
			}
			(single?.subscribeOn(Schedulers.io())
				?.observeOn(AndroidSchedulers.mainThread())
				?.subscribe({ cod: IsCod ->
					mView.hideLoader()
					// A missing isCod value is reported as null, the same as a network error, so
					// the view cannot tell the two apart.
					cod.isCod?.let {
						Logger.d("isCod is ${cod.isCod}")
						mView.onCodAvailability(cod.isCod)
					} ?: kotlin.run {
						mView.onCodAvailability(null)
					}
				}) { error: Throwable ->
					mView.hideLoader()
					Logger.d("inside error for pincode COD ${error.message}")
					ExceptionLogger.logException(error)
					mView.onCodAvailability(null)
				})?.let {  disposables.add(it) } ?: kotlin.run {
				mView.onCodAvailability(null)
			}
		}
	}
	
	/**
	 * On failure the view still gets the requested amount with a null response, so one callback
	 * handles both outcomes.
	 */
	override fun fetchSimplEligibility(request: SimplEligibilityRequest) {
		mView.showLoader()
		v2RemoteDataStore.checkSimplEligibility(request)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<SimplEligibilityResponse> {
				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
				
				override fun onSuccess(t: SimplEligibilityResponse) {
					mView.hideLoader()
					mView.onSimplEligibility(t, request.amount)
				}
				
				override fun onError(e: Throwable) {
					mView.hideLoader()
					mView.onSimplEligibility(null, request.amount)
				}
			})
	}
	
	override fun fetchPaymentMethodEligibility(request: PaymentMethodEligibilityRequest) {
		mView.showLoader()
		v2RemoteDataStore.checkPaymentMethodEligibility(request)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<List<EligibilityResponseObject>> {
				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
				
				override fun onSuccess(t: List<EligibilityResponseObject>) {
					mView.hideLoader()
					// Only CRED eligibility is checked. The layout is taken from the first list
					// entry, whichever entry made the check pass.
					if (t.isEligibleForPayment(PGMode.CRED.name)) {
						mView.onPaymentLayoutLoaded(t.firstOrNull()?.metaData?.paymentLayoutData)
					} else {
						ErrorHelper.showGenericError(mView)
					}
				}
				
				override fun onError(e: Throwable) {
					mView.hideLoader()
					ErrorHelper.showGenericError(mView)
				}
			})
	}
	
	/**
	 * The token saved here becomes accessTokenNode. initSocket puts it in the socket query, and
	 * createOrder passes it to ScratchCardSocketImp.
	 */
	override fun requestGuestToken(mobileNumber: String) {
		if (mobileNumber.isNotEmpty()) {
			Logger.d("Fetching token for guest user $mobileNumber")
			mView.showLoader()
			disposables.add(
				v2RemoteDataStore.requestGuestUserToken(mobileNumber)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
						{ tokenResponse ->
							mView.hideLoader()
							// If the response carries no token at all, only the loader is hidden
							// and the view gets no callback.
							tokenResponse.token?.let { token ->
								Logger.d("token received for $mobileNumber")
								if (token.isNotEmpty()) {
									mPrefs.accessTokenNode = token
									mView.onGuestMobileVerified()
								} else {
									mView.showError(null)
								}
							}
						},
						{
							mView.hideLoader()
							ExceptionLogger.logException(it)
							mView.showError(it.message)
						}
					)
			)
		} else {
			mView.showError(null)
		}
	}
	
	/**
	 * The pgMode parameter shadows the field and is the value sent to onSignatureVerified.
	 */
	override fun verifyPaymentSignature(
		order: V2OrderResponse,
		pgMode: PGMode,
		paymentData: JSONObject
	) {
		mView.showLoader()
		payModeEcom?.let { payMode ->
			v2RemoteDataStore.verifySignature(paymentData.toVerifySignatureRequest(), payMode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : SingleObserver<BaseResponse> {
					override fun onSubscribe(d: Disposable) {}
					
					override fun onSuccess(t: BaseResponse) {
						mView.hideLoader()
						mView.onSignatureVerified(order, pgMode, payMode)
					}
					
					override fun onError(e: Throwable) {
						mView.hideLoader()
						NetworkUtil.handleError(
							e,
							mView,
							"verifySignature",
							mPrefs.consumerId
						)
						// Shown after the generic error handling, so a failed check always ends in
						// a checkout error on the view.
						mView.showCheckoutError("Signature Tampered")
					}
					
				})
		}
	}
	
	/**
	 * The arguments are saved in fields before anything else, because the socket result and status
	 * handlers read them later.
	 */
	override fun createOrder(
		paymentJson: JSONObject?,
		payModeEcom: PayModeEcom,
		pgMode: PGMode?,
		addressResponse: AddressResponse
	) {
		paymentDataJson = paymentJson
		this.payModeEcom = payModeEcom
		this.pgMode = pgMode
		// The socket query token is fixed when the socket is created, so a later change to
		// accessTokenNode does not reach an existing socket.
		if (socket == null) {
			initSocket()
		}
		val jwtToken = mPrefs.accessTokenNode
		ScratchCardSocketImp.connect(jwtToken.orEmpty(), okHttpClient, gson)
		
		// There are three cases. A disconnected socket with network reconnects and submits once
		// the "server" event arrives. A connected socket submits at once. A null socket gives null
		// here, which is not false, so it also submits at once.
		if (socket?.connected() == false) {
			if (isNetworkConnected()) {
				// This callback's onDisconnected only logs, so a failed connection leaves the
				// order unsubmitted without telling the view.
				reconnectSocketIfNeeded(object : OnSockectConnectCallback {
					override fun onConnected() {
						mView.showLoader()
						Logger.d("Socket onConnected Create Order Request")
						submitOrder(payModeEcom, addressResponse)
					}
					
					override fun onDisconnected() {
						Logger.d("Socket onDisconnected Create Order Request")
					}
				})
			} else {
				mView.showErrorMessage("Please check your internet connection")
			}
		} else {
			mView.showLoader()
			Logger.d("Socket Already Connected Create Order Request")
			submitOrder(payModeEcom, addressResponse)
		}
	}
	
	/**
	 * The HTTP response is only logged. The order outcome reaches the view through the socket
	 * "message" event, or through NetworkUtil on failure.
	 */
	fun submitOrder(payModeEcom: PayModeEcom, addressResponse: AddressResponse) {
		// The remote-config string is copied into the request meta as myOrderPagevariant.
		val myOrderPagevariant = firebaseRemoteConfig.getRemoteString("myOrderPageVariant")
		v2RemoteDataStore.createOrder(buildCreateOrderRequest(payModeEcom, addressResponse, myOrderPagevariant))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<Any> {
				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
				
				override fun onError(e: Throwable) {
					NetworkUtil.handleError(
						e,
						mView,
						"createOrder",
						mPrefs.consumerId
					)
				}
				
				override fun onSuccess(t: Any) {
					Logger.d("Inside onSuccess Of create v2 order$t")
				}
			})
	}
	
	/**
	 * The status is checked against the given order, and handleOrderStatus uses the saved pgMode
	 * and payModeEcom.
	 */
	override fun pollOrderStatus(
		order: V2OrderResponse,
		orderId: String
	) {
		mView.showLoader()
		disposables.add(
			v2RemoteDataStore.fetchOrderStatus(orderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ response ->
						mView.hideLoader()
						handleOrderStatus(response, order)
					},
					{
						mView.hideLoader()
						NetworkUtil.handleError(it, mView, "getOrderStatus", mPrefs.consumerId)
					}
				)
		)
	}
	
	/**
	 * Status is compared ignoring case. A null response, or any status other than Success or
	 * Error, is ignored.
	 */
	private fun handleSocketOrderResponse(orderResponse: V2OrderResponse?) {
		orderResponse?.let { response ->
			if (response.status?.equals("Success", true) == true) {
				when (payModeEcom) {
					// A gateway payment with no saved pgMode produces no callback.
					PayModeEcom.PAYMENT_GATEWAY -> {
						pgMode?.let { pgMode ->
							mView.onPaymentSuccess(
								response,
								pgMode,
								PayModeEcom.PAYMENT_GATEWAY
							)
						}
					}
					PayModeEcom.PAY_TM -> {
						mView.onOrderPlaced(response)
					}
					PayModeEcom.CASH -> {
						mView.onOrderPlaced(response, "Pay By Cash")
					}
					PayModeEcom.SIMPL -> {
						mView.onOrderPlaced(
							response,
							"simpl"
						)
					}
					else -> {
						// Any other pay mode, including null, is reported with the cash label.
						mView.onOrderPlaced(response, "Pay By Cash")
					}
				}
			} else if(response.status?.equals("Error", true) == true  ){
				// An empty or null server error falls back to a generic retry message.
				val errorMessage = response.error
				if (!errorMessage.isNullOrEmpty()) {
					mView.showCheckoutError(errorMessage)
				}else {
					mView.showCheckoutError("Please try again")
				}
			}
		}
	}
	
	/**
	 * Converts the org.json object to a Gson JsonObject by printing it and parsing it again.
	 */
	private fun JSONObject.toVerifySignatureRequest(): RequestVerifySignature =
		RequestVerifySignature(request = JsonParser().parse(toString()) as JsonObject)
	
	/**
	 * "server" is registered with once, so onConnected, and therefore submitOrder, runs only for
	 * the first server event after registration. "error" and "close" both map to onDisconnected,
	 * and the other events only log.
	 */
	private fun registerSocketListeners(callback: OnSockectConnectCallback) {
		socket?.once(
			"server"
		) {
			Logger.d("Socket Store Connect: ")
			callback.onConnected()
		}?.on(
			"message"
		) { args ->
			if (null != args && args.size > 0) {
				Logger.d("Socket message Args: ${gson.toJson(args[0])}")
				// The payload is read as a V2OrderResponse. Its status decides which view callback
				// handleSocketOrderResponse calls.
				val orderResponse = gson.fromJson(args[0].toString(), V2OrderResponse::class.java)
				Logger.d("Socket Store Message: ${gson.toJson(orderResponse)}")
				mView.hideLoader()
				handleSocketOrderResponse(orderResponse)
			}
		}?.on(
			"error"
		) {
			Logger.d("Socket Store  ERROR: ")
			callback.onDisconnected()
		}?.on("connect_timeout") {
			Logger.d("Socket EVENT_CONNECT_TIMEOUT: ")
		}?.on(
			"connect_error"
		) {
			Logger.d("Socket EVENT_CONNECT_ERROR: ")
		}?.on(
			"reconnect"
		) {
			Logger.d("Socket EVENT_RECONNECT: ")
		}?.on(
			"reconnect_attempt"
		) {
			Logger.d("Socket EVENT_RECONNECT_ATTEMPT: ")
		}?.on(
			"reconnect_failed"
		) {
			Logger.d("Socket EVENT_RECONNECT_FAILED:")
		}?.on(
			"open"
		) {
			Logger.d("Socket EVENT_OPEN: ")
		}?.on("close") {
			Logger.d("Socket EVENT_CLOSE: ")
			callback.onDisconnected()
		}
	}
	
	/**
	 * off() removes every listener before registering again. Without it, repeated createOrder
	 * calls would stack "server" handlers, and each would call submitOrder again.
	 */
	private fun reconnectSocketIfNeeded(callback: OnSockectConnectCallback) {
		if (socket != null && socket?.connected() == false) {
			socket?.off()
			registerSocketListeners(callback)
			socket?.connect()
		}
	}
	
	/**
	 * The socket field stays non-null after this, so createOrder will not build a new one.
	 */
	private fun disconnectSocket() {
		socket?.disconnect()
		socket?.close()
		socket?.off()
	}
	
	/**
	 * Forces the websocket transport, passes the access token as a query parameter, and routes
	 * both HTTP and websocket traffic through the injected OkHttpClient. A bad URL is logged and
	 * leaves socket null.
	 */
	private fun initSocket() {
		try {
			val opts = IO.Options()
			opts.transports = arrayOf("websocket")
			opts.query = "token=" + mPrefs.accessTokenNode
			opts.callFactory = okHttpClient
			opts.webSocketFactory = okHttpClient
			socket =
				IO.socket("https://socket.store-api.example", opts)
			
		} catch (e: URISyntaxException) {
			ExceptionLogger.logException(e)
		}
	}
	
	/**
	 * Entries are added in this order: points (when any are applied), then the pay-mode entry,
	 * then gift cards. The points entry carries the point count; the others carry amounts. Pay
	 * modes not listed below add no entry of their own.
	 */
	private fun buildPaymentDataList(
		payModeEcom: PayModeEcom
	): ArrayList<PaymentData> {
		val paymentDataList = arrayListOf<PaymentData>()
		var paymentData: PaymentData
		// Uses the amount already reduced by points, promo discount and gift cards, so the entries
		// split the total instead of overlapping.
		val amount = calculatePayableAmount()
		if (mPrefs.appliedGlammPoints > 0) {
			paymentData = PaymentData(
				type = "glamm",
				value = mPrefs.appliedGlammPoints
			)
			paymentDataList.add(paymentData)
		}
		when (payModeEcom) {
			PayModeEcom.CASH -> {
				paymentData = PaymentData(
					type = "cash",
					value = amount
				)
				paymentDataList.add(paymentData)
			}
			PayModeEcom.PAYMENT_GATEWAY -> {
				// A gateway payment with a null or unlisted pgMode is sent as a cash entry.
				paymentData = when (pgMode) {
					PGMode.NET_BANKING -> {
						// The ?: "" only covers a null paymentDataJson. A missing "bank" key
						// throws.
						val meta = PaymentMeta(
							paymentMethod = MetaPaymentMethod(
								method = JuspayPaymentMethods.NetBanking.type,
								details = MetaPaymentDetails(
									value = MetaNetbankingValue(bankCode = paymentDataJson?.getString("bank") ?: "")
								),
								consent = true
							)
						)
						PaymentData(
							type = "juspay",
							value = amount,
							meta = meta
						)
					}
					PGMode.CREDIT -> {
						val meta = PaymentMeta(
							paymentMethod =
							MetaPaymentMethod(
								method = JuspayPaymentMethods.Card.type,
								details = MetaPaymentDetails(
									value = MetaNetbankingValue(
										cardToken = paymentDataJson?.getString("JUSPAY_CARD_TOKEN"),
										cardSecurityCode = paymentDataJson?.getString("card[cvv]")
											?: "",
										offerId = if (paymentDataJson?.has("OFFER_ID") == true && paymentDataJson?.getString(
												"OFFER_ID"
											).isNullOrBlank().not()
										) {
											paymentDataJson?.getString("OFFER_ID")?.let { arrayListOf(it) }
										} else null,
										shouldApplyBankOffers = paymentDataJson?.has("OFFER_ID"),
										saveToLocker = if (paymentDataJson?.has("save_card_enabled") == true) {
											paymentDataJson?.getBoolean("save_card_enabled") ?: false
										} else null
									)
								),
								consent = true
							)
						)
						PaymentData(
							type = "juspay",
							value = amount,
							meta = meta
						)
					}
					PGMode.VPA -> {
						// The collect flow sends the typed VPA. consent comes from the JSON, and
						// getBoolean throws if "consent" is missing.
						val meta = PaymentMeta(
							paymentMethod = MetaPaymentMethod(
								method = JuspayPaymentMethods.UPI.type,
								details = MetaPaymentDetails(
									type = "collect",
									value = MetaNetbankingValue(upiVpa = paymentDataJson?.getString("vpa") ?: "")
								),
								consent = paymentDataJson?.getBoolean("consent")
							)
						)
						PaymentData(
							type = "juspay",
							value = amount,
							meta = meta
						)
					}
					PGMode.WALLET -> {
						val meta = PaymentMeta(
							paymentMethod = MetaPaymentMethod(
								method = JuspayPaymentMethods.WALLET.type,
								details = MetaPaymentDetails(
									value = MetaNetbankingValue(walletCode = paymentDataJson?.getString("wallet") ?: "")
								),
								consent = true
							)
						)
						PaymentData(
							type = "juspay",
							value = amount,
							meta = meta
						)
					}
					PGMode.UPI -> {
						// The intent flow identifies the chosen UPI app by its package name and
						// URL scheme from the payment JSON.
						val meta = PaymentMeta(
							paymentMethod = MetaPaymentMethod(
								method = JuspayPaymentMethods.UPI.type,
								details = MetaPaymentDetails(
									type = "intent",
									value = MetaNetbankingValue(
										appPackageName = paymentDataJson?.getString("upi_app_package_name"),
										appSchema = paymentDataJson?.getString("upi_app_schema")
									)
								),
								consent = true
							)
						)
						PaymentData(
							type = "juspay",
							value = amount,
							meta = meta
						)
					}
					PGMode.CRED -> {
						// The has() guard makes a missing key count as false, so CRED then uses
						// "collect" instead of "intent".
						val isCredAppPresent =
							paymentDataJson?.has("is_cred_app_present") == true && paymentDataJson?.getBoolean(
								"is_cred_app_present"
							) == true
						val meta = PaymentMeta(
							paymentMethod = MetaPaymentMethod(
								method = JuspayPaymentMethods.CRED.type,
								details = MetaPaymentDetails(
									type = if (isCredAppPresent) "intent" else "collect",
									value = MetaNetbankingValue(
										isCredAppPresent = isCredAppPresent
									)
								),
								consent = true
							)
						)
						PaymentData(
							type = "juspay",
							value = amount,
							meta = meta
						)
					}
					else -> {
						PaymentData(
							type = "cash",
							value = amount
						)
					}
				}
				paymentDataList.add(paymentData)
			}
			PayModeEcom.SIMPL -> {
				// The charge token is read from the payModeEcom argument itself, not from
				// paymentDataJson.
				val meta = PaymentMeta(
					simpl = Simpl(
						chargeToken = payModeEcom.simplToken
					)
				)
				paymentData = PaymentData(
					type = "simpl",
					value = amount,
					meta = meta
				)
				paymentDataList.add(paymentData)
			}
			PayModeEcom.PAY_TM -> {
				paymentData = PaymentData(
					type = "paytm",
					value = amount
				)
				paymentDataList.add(paymentData)
			}
			else -> {
			}
		}
		
		// This is the same condition under which calculatePayableAmount subtracts gift cards,
		// which keeps the gift-card entry and the reduced amount consistent.
		if(GiftCardViewModel.hasUsedGiftCards()) {
			val cartMaster = mPrefs.shoppingCartMaster
			cartMaster?.data?.let {
				if(it.hasBinSeries().not() && cartMaster.getDiscountAmount(mPrefs) != 0.0) {
					paymentDataList.add(PaymentData(
						type = "giftCard",
						value = GiftCardViewModel.usedGiftCards().totalGiftCardAmount(),
						giftCards = GiftCardViewModel.paymentData()?.toMutableList()
					))
				}
			}
		}
		return paymentDataList
	}
	
	/**
	 * A null status_id returns without any view callback. Apart from the branch order noted below,
	 * anything other than 21 or 28 shows the gateway status as an error.
	 */
	private fun handleOrderStatus(
		data: GetOrderStatusData,
		response: V2OrderResponse
	) {
		val statusId = data.status_id ?: return
		// Branch order matters. 21 is checked first, then the experiment variant, so with the
		// variant enabled a status of 28 goes to onOrderProcessing rather than
		// payUsingPG.
		when {
			statusId == 21 -> {
				// Both saved modes are needed to continue after status 21. If either is null, the
				// case is only logged and the view hears nothing.
				pgMode?.let { pgMode ->
					payModeEcom?.let { payModeEcom ->
						Logger.d("pgmode $pgMode selectedPaymodeEcom $payModeEcom")
						mView.onSignatureVerified(response, pgMode, payModeEcom)
					} ?: kotlin.run {
						val payModeEcom = payModeEcom
						Logger.d("PgMode or selectedPaymodeEcom is null $pgMode $payModeEcom")
					}
				} ?: kotlin.run {
					val payModeEcom = payModeEcom
					Logger.d("PgMode or selectedPaymodeEcom is null $pgMode $payModeEcom")
				}
			}
			data.paymentExperimentVariant == PaymentExperimentVariant.ENABLED.value -> {
				mView.onOrderProcessing(response)
			}
			statusId == 28 -> {
				// The saved modes are passed as they are and may be null.
				mView.payUsingPG(response, pgMode,payModeEcom)
			}
			else -> {
				mView.showCheckoutError(data.gatewayStatus)
			}
		}
	}
	
	/**
	 * Combines the payment entries, address or guest details, tracking meta, coupon, invite code
	 * and free-product ids into one request.
	 */
	private fun buildCreateOrderRequest(payModeEcom: PayModeEcom, addressResponse: AddressResponse?, myOrderPagevariant: String): CreateOrderRequest {
		val paymentDataList = buildPaymentDataList(payModeEcom)
		
		
		val createOrderRequest = CreateOrderRequest()
		// Falls back to the stored hash when there is no consumer id, so guest orders still carry
		// an identifier.
		createOrderRequest.identifier = mPrefs.consumerId ?: mPrefs.hash
		mPrefs.appliedCouponCode.takeIf {
			it.isNullOrEmpty().not()
		}?.let {
			createOrderRequest.couponCode = it
		}
		addressResponse?.let { address ->
			if (address.idValue.isNullOrEmpty().not()) {
				createOrderRequest.address = CreateOrderRequest.Address(
					address.idValue,
					address.idValue
				)
			} else {
				createOrderRequest.isGuestOrder = true
				createOrderRequest.consumerDetails = CreateOrderRequest.ConsumerDetails(
					firstName = address.nameValue,
					lastName = "",
					email = address.email,
					phoneNumber = address.phoneNumber,
					address = CreateOrderRequest.GuestAddress(address, address)
				)
			}
		}
		
		val meta = CreateOrderRequest.Meta(
			deviceType = "android_ecom",
			referralCode = sessionToken,
			branchTracking = CreateOrderRequest.BranchTracking().apply {
				identity = mPrefs.consumerId ?: mPrefs.hash
				marketingCloudVisitorId = mPrefs.storedString
				trackingId = mPrefs.storedText
			},
			affiliate = App.isAffiliateReferral(),
			deliveryDateExperimentVariant = firebaseRemoteConfig.getExpectedDeliveryDate().getDeliveryBucketName()
		)
		
		// Tells the backend which order flow the app follows. handleOrderStatus later checks the
		// variant the status data returns.
		meta.paymentExperimentVariant =
			if (mPrefs.isNewOrderFlowEnabled) PaymentExperimentVariant.ENABLED.value else PaymentExperimentVariant.DISABLED.value
		
		// The cash-on-delivery experiment flag is sent only for cash orders.
		if (payModeEcom == PayModeEcom.CASH) {
			meta.codExperimentVariant =
				(if (firebaseRemoteConfig.getBoolean("convertCODToPrepaid")) PaymentExperimentVariant.ENABLED else PaymentExperimentVariant.DISABLED).value
		}
		
		meta.bestCouponAutoApplied = if (mPrefs.isCouponAutoApplied) "1" else "0"
		meta.myOrderPagevariant = myOrderPagevariant
		App.getUtmParameters()?.let {
			meta.utmCampaign = it.getCampaign()
			meta.utmContent = it.getContent()
			meta.utmMedium = it.getMedium()
			meta.utmSource = it.getSource()
			meta.utmTerm = it.getTerm()
		}
		createOrderRequest.meta = meta
		mPrefs.inviteCode.takeIf { !it.isNullOrEmpty() }?.let {
			createOrderRequest.inviteCode = it
		}
		createOrderRequest.paymentData = paymentDataList
		// Free-product ids are sent only when a coupon is applied and both the promo product and
		// the applied promo code are stored.
		mPrefs.appliedCouponCode.takeIf { !it.isNullOrBlank() }
			?.let {
				if (mPrefs.promoCodeProduct != null && mPrefs.appliedPromoCode != null) {
					mPrefs.promoCodeProduct?.id?.let { id ->
						createOrderRequest.userDiscountFreeProductsIds = listOf(id)
					}
				}
			}
		expectedDeliveryDate?.let {
			if (it.isNotBlank()) createOrderRequest.dsExpectedDeliveryDate = it
		}
		return createOrderRequest
	}
	
	/**
	 * Returns 0 without a cart. Otherwise it starts from the cart's payable amount and subtracts
	 * points times point value, the promo discount, and, under the same condition as the gift-card
	 * entry, the gift-card total. For example, 1000 minus 50 points at 1 each minus 100 promo
	 * minus 200 gift card gives 650. The result is not clamped.
	 */
	fun calculatePayableAmount(): Int {
		val cart = mPrefs.shoppingCartMaster?.data?.cart ?: return 0
		var payableAmount =
			cart.payableAmount ?: 0
		if (mPrefs.appliedGlammPoints > 0) {
			payableAmount -= mPrefs.appliedGlammPoints * App.getGlammPointValue()
		}
		payableAmount -= mPrefs.appliedPromoCode?.userDiscount ?: 0
		if(GiftCardViewModel.hasUsedGiftCards()) {
			// The preferences are read again here. The early return above ensures a cart existed
			// when the method started.
			if(mPrefs.shoppingCartMaster!!.data!!.hasBinSeries().not() && mPrefs.shoppingCartMaster.getDiscountAmount(mPrefs) != 0.0) {
				payableAmount -= GiftCardViewModel.usedGiftCards().totalGiftCardAmount()
			}
		}
		return payableAmount
	}
	
	/**
	 * Only an explicit true status counts as verified. False or null goes to onVpaError with the
	 * message, or with "" when there is none.
	 */
	private fun validateVpaSuccess(response: ValidateVPAResponse, jsonObject: JSONObject) {
		mView.hideLoader()
		if (response.status == true) {
			mView.onVpaVerified(jsonObject)
		} else {
			mView.onVpaError(response.message ?: "")
		}
	}
	
	/**
	 * jsonObject is passed through unchanged, so the view can continue the payment with the same
	 * data once the VPA is accepted.
	 */
	override fun validateVpa(vpa: String, jsonObject: JSONObject) {
		mView.showLoader()
		disposables.add(
			v2RemoteDataStore.validateVpa(vpa)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						validateVpaSuccess(it, jsonObject)
					},
					{
						mView.hideLoader()
						mView.onVpaError(NetworkUtil.getErrorMessage(it))
					}
				)
		)
	}
	
	/**
	 * A null cardData does nothing. The getString calls run before the subscription, so a missing
	 * card key throws to the caller instead of reaching the error callback.
	 */
	override fun generateCardToken(cardData: JSONObject?, juspayMerchantKey: String) {
		cardData?.let { nnCardData ->
			disposables.add(
				v2RemoteDataStore.getJuspayCardToken(
					nnCardData.getString("card[number]"),
					nnCardData.getString("card[expiry_year]"),
					nnCardData.getString("card[expiry_month]"),
					nnCardData.getString("card[cvv]"),
					juspayMerchantKey,
					nnCardData.getString("card[name]")
				)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
						{ response ->
							mView.hideLoader()
							Logger.d("card token received")
							// A blank token hides the loader without calling back the view.
							if (!response.card_token.isNullOrBlank()) {
								mView.onCardTokenReceived(response.card_token!!)
							}
						},
						{ e ->
							mView.hideLoader()
							// Only a 400 response has its body parsed for a readable message.
							// Other errors show the exception text.
							if (e is HttpException && e.code() == 400) {
								try {
									val body: ResponseBody? = e.response()?.errorBody()
									if (body != null) {
										// the error body carries the same shape as a token response
										val response = gson.fromJson(
											String(body.bytes(), Charsets.UTF_8),
											JuspayCardTokenResponse::class.java
										)
										if (!response.errorMessage().isNullOrBlank()) {
											mView.showErrorMessage(response.errorMessage()!!)
										}
									}
								} catch (ex: Exception) {
									ExceptionLogger.logException(ex)
								}
							} else {
								mView.showErrorMessage(e.localizedMessage ?: "")
							}
							// Runs for every error, including 400s that were already shown.
							ExceptionLogger.logException(e)
						}
					)
			)
		}
	}
	
	/**
	 * Runs only for a logged-in user who is stored in preferences. On success the user is saved
	 * first, so updateAppUser passes the fresh copy to the session manager.
	 */
	fun refreshUserDetails(updateAppUser: Boolean = false) {
		if (mPrefs.user != null && mPrefs.isLoggedIn) {
			v2RemoteDataStore.getUserDetails(mPrefs.user?.id ?: "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : SingleObserver<ApiResponseProduct<UserResponse>> {
					override fun onSubscribe(d: Disposable) {
						disposables.add(d)
					}
					
					override fun onSuccess(userData: ApiResponseProduct<UserResponse>) {
						mPrefs.saveUser(userData.data)
						// The profile is pushed only when CleverTap is enabled and the profile
						// event is switched on.
						isCleverTapEnabled()?.let {
							val eventName = ClevertapAnalytics.getProfileEventName()
							if (IxdaRoUtility.isEventEnabled(eventName, mPrefs)) {
								ClevertapAnalytics.pushProfileData(
									PrepareAnalyticsMap.prepareNameEmailProperties(
										"${userData.data.firstName} ${userData.data.lastName}",
										userData.data.email
									)
								)
							}
						}
						if (updateAppUser) {
							App.sessionManager.updateUser(mPrefs.user)
						}
						Logger.d("member data $userData")
					}
					
					override fun onError(e: Throwable) {
						ExceptionLogger.logException(e)
					}
				})
		}
	}
	
	/**
	 * Reads the bag again with the applied coupon and points (the checkout form when [isCheckout]);
	 * V2RemoteDataStore stores the new cart on the device, which the screen's amounts read.
	 */
	fun refreshCart(isCheckout: Boolean) {
		// Success only logs. A failure goes to onNetworkError.
		disposables.add(
			v2RemoteDataStore.fetchCart(mPrefs.getAppliedCouponCode() ?: "", mPrefs.getAppliedGlammPoints().toDouble(), isCheckout, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ Logger.d("checkout cart refreshed") }, { mView.onNetworkError(it) })
		)
	}

	/**
	 * The shipping charges of the chosen address come with the cart, which the backend prices for
	 * the member's address: the cart is read again, then whether cash on delivery reaches the
	 * address (answered through onCodAvailability); on a failure checkout goes on without it.
	 */
	fun fetchShippingDetails(zipcode: String?, areaCode: String?, cityName: String, countryCode: String, addressId: String) {
		Logger.d("shipping for ${zipcode ?: areaCode} $cityName $countryCode")
		mView.showLoader()
		disposables.add(
			v2RemoteDataStore.fetchCart(mPrefs.getAppliedCouponCode() ?: "", mPrefs.getAppliedGlammPoints().toDouble(), true, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ mView.hideLoader(); checkCodAvailability(zipcode, areaCode, addressId, mPrefs.getUserResponse()?.parentReferenceCode ?: "") }, { mView.hideLoader(); mView.onProceedWithAddress(null) })
		)
	}

	fun enableWhatsappOptIn() {
		val jsonObject = JsonObject()
		jsonObject.addProperty("whatsapp", true)
		// On success the user details are refreshed so the stored user reflects the new
		// preference.
		v2RemoteDataStore.updateUserPreferences(whatsapp = true)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<BaseResponse> {
				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
				
				override fun onSuccess(t: BaseResponse) {
					refreshUserDetails()
				}
				
				override fun onError(e: Throwable) {
					ExceptionLogger.logException(e)
				}
			})
	}
	
	/**
	 * A missing context or connectivity service counts as offline.
	 */
	fun isNetworkConnected(): Boolean {
		val connectivityManager =
			App.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
		val activeNetwork = connectivityManager?.activeNetworkInfo
		return activeNetwork != null && activeNetwork.isConnected
	}
	
	/**
	 * createOrder uses this. onConnected runs on the first "server" event after registration, and
	 * onDisconnected on "error" or "close".
	 */
	interface OnSockectConnectCallback {
		fun onConnected()
		fun onDisconnected()
	}
	
	/**
	 * Must be called before createOrder for the date to go into the order request.
	 */
	fun setExpectedDeliveryDate(expectedDeliveryDate: String) {
		this.expectedDeliveryDate = expectedDeliveryDate
	}
}
