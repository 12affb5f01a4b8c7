/*
 * Checks a pre-order invite code with the server and publishes each outcome as an immutable screen
 * state through a relay. verifyInviteCode first marks the state as loading, then calls the remote
 * data store on the io scheduler and handles the reply on the main thread. On success it saves the
 * code in preferences. Each handled outcome is reported to WebEngage analytics and written as a
 * copy of the current ViewState. A 400 error body is parsed in one of two JSON shapes to get a
 * message for the screen.
 */
package com.ixdaro.ecommerce.product.productdetails.preorder

import com.google.gson.JsonSyntaxException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdaro.android.shared.BaseResponse
import com.ixdaro.android.shared.BaseResponseNode
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class PreOrderViewModel @Inject constructor(
    appRepository: AppRepository,
    mPrefs: SharedPreferencesManager,
    v2RemoteDataStore: V2RemoteDataStore
) : BaseViewModel() {

    private var prefs = mPrefs
    private var remoteDataStore = v2RemoteDataStore

    /**
     * A BehaviorRelay replays the latest state to each new subscriber and never ends on error, so
     * the screen always gets a current snapshot.
     */
    val viewStateRelay = BehaviorRelay.create<ViewState>()

    init {
        // Seeds the relay so getViewState never finds it empty; its non-null assertion depends on
        // this.
        viewStateRelay.accept(ViewState())
    }

    /**
     * hide() gives subscribers a plain Observable that cannot be cast back to the relay, so it has
     * no accept method to push states with.
     */
    fun observeViewState() = viewStateRelay.hide()!!

    fun getViewState() = viewStateRelay.value!!

    /**
     * productId is used only for analytics. A confirmed code sets validInviteCode to true. A false
     * or null referenceCode sets it to false with a fixed message. A null response.data causes no
     * update, so showLoading stays true.
     */
    fun verifyInviteCode(inviteCode: String, productId: String) {
        // Every update copies the current state, so fields not named in the copy keep their last
        // values.
        viewStateRelay.accept(
            getViewState().copy(
                showLoading = true
            )
        )
        // The subscription is passed to addDisposable. Because of observeOn, both callbacks run on
        // the main thread, so every relay update below happens there.
        addDisposable(remoteDataStore.fetchMemberByReferenceCode(inviteCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                response.data?.let { memberData ->
                    if (memberData.referenceCode == true) {
                        // The code is stored only after the server confirms it is valid.
                        prefs.inviteCode = inviteCode
                        WebEngageAnalytics.trackInviteCodeSubmitted(productId, inviteCode, "", true)
                        // For example, from ViewState(showLoading = true), this produces
                        // showLoading = false and validInviteCode = true, and invalidCodeMessage
                        // keeps its earlier value.
                        viewStateRelay.accept(getViewState().copy(showLoading = false, validInviteCode = true))
                    } else {
                        // This branch is reached when referenceCode is false and also when it is
                        // null, because only an exact true counts as valid.
                        WebEngageAnalytics.trackInviteCodeSubmitted(productId,
                            inviteCode,
                            "Invalid Invite Code", false)
                        viewStateRelay.accept(getViewState().copy(showLoading = false, validInviteCode = false, invalidCodeMessage = "Invalid Invite Code"))
                    }
                }
            }, { error ->
                if (error is HttpException) {
                    // The error body is taken from the Retrofit response and may be null, for
                    // example when the response itself is missing.
                    val responseBody = error.response()?.errorBody()
                    // Only a 400 with a body is parsed; every other error, including non-HTTP
                    // failures, leaves the state untouched, so showLoading stays true.
                    if (error.code() == 400 && responseBody != null) {
                        try {
                            // bytes() reads the whole body and can throw IOException. Kotlin's
                            // String(ByteArray) decodes the bytes as UTF-8.
                            String(responseBody.bytes()).let { responseErrorMessage ->
                                val response = gson.fromJson(
                                    responseErrorMessage,
                                    BaseResponse::class.java
                                )
                                // A body with no top-level message is retried in the node shape;
                                // if that has no error either, the state is left untouched.
                                if (response != null && response.message != null) {
                                    // message was checked for null just above, so the same text
                                    // goes to analytics and to the state.
                                    WebEngageAnalytics.trackInviteCodeSubmitted(productId, inviteCode, response.message, false)
                                    viewStateRelay.accept(
                                        getViewState().copy(
                                            showLoading = false,
                                            validInviteCode = false,
                                            invalidCodeMessage = "${response.message}"
                                        )
                                    )
                                } else {
                                    // Fall back to the node-style error body
                                    gson.fromJson(
                                        responseErrorMessage,
                                        BaseResponseNode::class.java
                                    )?.let { responseNode ->
                                        if (responseNode.error != null) {
                                            // If the node error has no message, an empty string is
                                            // recorded in both places, while validInviteCode is
                                            // still set to false.
                                            WebEngageAnalytics.trackInviteCodeSubmitted(productId, inviteCode, responseNode.error?.message ?: "", false)
                                            viewStateRelay.accept(
                                                getViewState().copy(
                                                    showLoading = false,
                                                    validInviteCode = false,
                                                    invalidCodeMessage = responseNode.error?.message ?: ""
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (ex: IOException) {
                            // An IOException from reading the body and a JsonSyntaxException from
                            // malformed JSON both log the exception and end in the same generic
                            // failure state and analytics event.
                            ExceptionLogger.logException(ex)
                            WebEngageAnalytics.trackInviteCodeSubmitted(productId, inviteCode, "Something went wrong", false)
                            viewStateRelay.accept(getViewState().copy(showLoading = false, validInviteCode = false, invalidCodeMessage = "Something went wrong"))
                        } catch (ex: JsonSyntaxException) {
                            ExceptionLogger.logException(ex)
                            WebEngageAnalytics.trackInviteCodeSubmitted(productId, inviteCode, "Something went wrong", false)
                            viewStateRelay.accept(getViewState().copy(showLoading = false, validInviteCode = false, invalidCodeMessage = "Something went wrong"))
                        }
                    }
                }
            }))
    }


    /**
     * Single immutable snapshot of the screen; defaults are the idle state before any check.
     */
    data class ViewState(
        val showLoading: Boolean = false,
        val validInviteCode: Boolean = false,
        val invalidCodeMessage: String? = null,
        val validMobileNumber: Boolean = false,
        val invalidMobileNumberMesage: String? = null
    )
}
