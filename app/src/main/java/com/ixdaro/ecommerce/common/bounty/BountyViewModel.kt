/*
 * Drives a bounty game screen. Each fetch method collects a flow from bountyUseCase and stores the
 * result in a state flow, while the show methods emit one-shot events on shared flows that the UI
 * collects to navigate. A buzz starts in buzz, which acts only at guide step zero and, if the
 * optional socket is disconnected, rebinds listeners and reconnects before calling buzzMemberAt.
 * buzzMemberAt chooses a golden buzz for a member with no contact, or a direct buzz request
 * otherwise, and moves buzzState to match. Socket "message" events are parsed into buzzedContact.
 * buzzMemberAt records selectedPosition, which removeBuzzedMember reads later, so that call order
 * matters.
 */
package com.ixdaro.ecommerce.common.bounty

import androidx.lifecycle.viewModelScope
import com.g3.community_core.util.internetconnection.isNetworkAvailable
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.ToastString
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.contacts.getcontacts.Contact
import io.socket.client.Socket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

/**
 * The socket is nullable; when it is null, buzz skips every socket step and buzzes the member
 * directly.
 */
class BountyViewModel @Inject constructor(
    internal val bountyUseCase: BountyUseCase,
    private val socket: Socket?
) : BaseViewModel() {

    /**
     * Holds the latest socket reply for a buzz; resetBuzzState clears it back to null.
     */
    internal val buzzedContact = MutableStateFlow<BuzzedContactResponse?>(null)
    private val buzzedContactState: StateFlow<BuzzedContactResponse?> = buzzedContact.asStateFlow()
    internal val buzzState = MutableStateFlow(BountyBuzzStateFragment.BountyBuzzState.DEFAULT)
    private val buzzStateFlow: StateFlow<BountyBuzzStateFragment.BountyBuzzState> = buzzState.asStateFlow()
    internal val guide = MutableStateFlow(BountyGuideEnum.STEP_ZERO)
    val guideState: StateFlow<BountyGuideEnum> = guide.asStateFlow()
    /**
     * Stays at -1 until buzzMemberAt records the buzzed member's index, and removeBuzzedMember
     * uses that index to look up the member.
     */
    var selectedPosition = -1
    internal val delayTime = 1500L
    internal val _bountyDetail = MutableStateFlow<BountyDetailResponse?>(null)
    val bountyDetail: StateFlow<BountyDetailResponse?> = _bountyDetail.asStateFlow()
    internal val _transactions = MutableStateFlow<BountyTransactionResponse?>(null)
    val transactions: StateFlow<BountyTransactionResponse?> = _transactions.asStateFlow()
    internal val _gifts = MutableStateFlow<BountyGiftResponse?>(null)
    val gifts: StateFlow<BountyGiftResponse?> = _gifts.asStateFlow()
    internal val _rewardResponse = MutableStateFlow<BountyRewardResponse?>(null)
    private val rewardResponse: StateFlow<BountyRewardResponse?> = _rewardResponse.asStateFlow()
    internal val _pendingRewardResponse = MutableStateFlow<BountyRewardResponse?>(null)
    private val pendingRewardResponse: StateFlow<BountyRewardResponse?> = _pendingRewardResponse.asStateFlow()
    internal val _nonRegisteredResponse = MutableStateFlow<BountyNonRegisteredResponse?>(null)
    val nonRegisteredResponse: StateFlow<BountyNonRegisteredResponse?> = _nonRegisteredResponse.asStateFlow()
    internal val _nonRegisteredMembers = MutableStateFlow<List<BountyNonRegisteredMember>?>(null)
    val nonRegisteredMembersStream: StateFlow<List<BountyNonRegisteredMember>?> =
        _nonRegisteredMembers.asStateFlow()

    /**
     * These shared flows are built with no replay and no buffer, so an event emitted while nothing
     * collects is dropped rather than held for a later collector.
     */
    internal val _syncBeforeLaunch = MutableSharedFlow<Boolean>()
    val syncEvents: SharedFlow<Boolean> = _syncBeforeLaunch.asSharedFlow()
    internal val _homePageEvent = MutableSharedFlow<Boolean>()
    val homeEvents: SharedFlow<Boolean> = _homePageEvent.asSharedFlow()
    internal val _syncPageEvent = MutableSharedFlow<Boolean>()
    val contactSyncEvents: SharedFlow<Boolean> = _syncPageEvent.asSharedFlow()
    internal val _playButtonEvent = MutableSharedFlow<Boolean>()
    val playBountyEvents: SharedFlow<Boolean> = _playButtonEvent.asSharedFlow()
    internal val _rewardListEvent = MutableSharedFlow<Boolean>()
    val gpListEvents: SharedFlow<Boolean> = _rewardListEvent.asSharedFlow()
    internal val _giftRewardEvents = MutableSharedFlow<Boolean>()
    val rewardListEvents: SharedFlow<Boolean> = _giftRewardEvents.asSharedFlow()
    internal val _gifRewardFragmentEvent = MutableSharedFlow<Boolean>()
    val giftListEvents: SharedFlow<Boolean> = _gifRewardFragmentEvent.asSharedFlow()
    internal val _shareBackEvent = MutableSharedFlow<Boolean>()
    val buzzLeftEvents: SharedFlow<Boolean> = _shareBackEvent.asSharedFlow()
    internal val _verifyBountyBalanceEvent = MutableSharedFlow<Boolean>()
    val bountyBalanceEvents: SharedFlow<Boolean> = _verifyBountyBalanceEvent.asSharedFlow()

    val walletTransactions = arrayListOf<BountyTransactionResponse.BountyWalletTransaction>()
    val giftList = arrayListOf<BountyGiftResponse.BountyGiftData>()

    val rewardList = arrayListOf<BountyRewardResponse.BountyRewardData>()
    val pendingRewards = arrayListOf<BountyRewardResponse.BountyRewardData>()

    /**
     * Local copy of the non-registered members, sent as the sync request body by
     * fetchNonRegisteredMembers and pruned by removeBuzzedMember and removeBuzzedMembers.
     */
    var nonRegisteredMembers: List<BountyNonRegisteredMember>? = null

    fun trackScreen(screenName: String){
        WebEngageAnalytics.trackScreenNavigated(screenName)
    }

    fun setAllContacts(contacts: List<Contact>?) {
        // The contacts work runs on the IO dispatcher inside viewModelScope, so it is cancelled
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = BountyViewModelSetAllContactsClosure(contacts, this))

    }

    /**
     * Builds one batch request from the current non-registered members, then switches to the Main
     * dispatcher to hand it on.
     */
    private fun startGoldenBuzz() {
        AdobeAnalytics.trackBountyLanding(isGolden = true)
        viewModelScope.launch(Dispatchers.IO) {
            val request = arrayListOf<BuzzContactRequest>()
            val nonRegisteredMembers = nonRegisteredResponse.value?.members ?: arrayListOf()
            for (member in nonRegisteredMembers) {
                // Keeps only members with a non-blank contact that are not yet buzzed; with
                // A("123", not buzzed), B(null) and C("456", buzzed), only A goes into the
                // request.
                if (member.contact.isNullOrBlank()
                    .not() && !member.isBuzzed
                )
                    request.add(BuzzContactRequest(member.name, member.contact))
            }
            val buzzRequest = BuzzContactListRequest(request)
            withContext(Dispatchers.Main, BountyViewModelGoldenBuzzClosure1x1(this@BountyViewModel, buzzRequest))
        }
    }

    /**
     * A one-time "server" event reports a connection, "message" events update buzzedContact, and
     * "error" or "close" report a disconnect; with a null socket the safe-call chain registers
     * nothing.
     */
    private fun bindSocketListeners(callback: OnSockectConnectCallback) {
        socket?.once("server") {
            callback.onConnect()
        }?.on("message") { args ->
            if (args != null && args.isNotEmpty()) {
                val responseObj = JSONObject(args[0].toString())
                val status = responseObj.optString("status")
                // On an "Error" status the reply is stored with recordId "Error" and the server's
                // error text as the message.
                if(status == "Error"){
                    buzzedContact.value = BuzzedContactResponse(recordId = "Error", message = responseObj.optString("error"))
                }else{
                    // A non-error reply without a "data" field leaves buzzedContact unchanged.
                    if(responseObj.has("data")){
                        val response = gson.fromJson(responseObj.get("data").toString(),
                            BuzzedContactResponse::class.java)
                        // A parsed reply with no recordId is given "Server Message", so
                        // buzzedContact never holds a null recordId after a successful parse.
                        if(response.recordId == null)
                            response.recordId = "Server Message"
                        buzzedContact.value = response
                    }
                }
            }
        }?.on("error") {
            callback.onDisconnect()
        }?.on("close") {
            callback.onDisconnect()
        }
    }

    internal fun showProgressBar(show: Boolean) {
        viewModelScope.launch {
            // Emits on the base class's loading flow from viewModelScope, so callers need not be
            // in a coroutine.
            loadingFlow.emit(BaseViewModel.LoadingViewState(show))
        }

    }

    /** The bounty detail has been shown on the home tiles, so the screen's loader is cleared. */
    internal fun onBountyDetailUpdated() {
        showProgressBar(false)
    }

    fun setGuideState(bountyGuideEnum: BountyGuideEnum) {
        viewModelScope.launch {
            guide.value = bountyGuideEnum
        }
    }


    internal fun showContactSyncScreen() {
        viewModelScope.launch {
            _syncPageEvent.emit(true)
        }
    }


    fun showGPListScreen() {
        viewModelScope.launch {
            _rewardListEvent.emit(true)
        }
    }
    fun showGiftListScreen(){
        viewModelScope.launch {
            _gifRewardFragmentEvent.emit(true)
        }
    }


    fun showHomeScreen() {
        viewModelScope.launch {
            _homePageEvent.emit(true)
        }
    }

    fun showPlayBountyScreen() {
        viewModelScope.launch {
            _playButtonEvent.emit(true)
        }
    }

    fun showRewardListScreen() {
        viewModelScope.launch {
            _giftRewardEvents.emit(true)
        }
    }

    /**
     * Calls made at any guide step other than STEP_ZERO do nothing.
     */
    fun buzz(pos: Int) {
        if (guide.value == BountyGuideEnum.STEP_ZERO) {
            if (socket != null && !socket.connected()) {
                if (isNetworkAvailable()) {
                    // Removes all old listeners before rebinding, so repeated reconnects do not
                    // stack duplicate handlers.
                    socket.off()
                    bindSocketListeners(object : OnSockectConnectCallback {
                        override fun onConnect() {
                            // The buzz is deferred until the server's first "server" event arrives
                            // after connect.
                            buzzMemberAt(pos)
                        }

                        override fun onDisconnect() {
                            disconnectSocket()
                        }
                    })
                    socket.connect()
                } else {
                    // When there is no network, the socket is left untouched and only a toast is
                    // shown.
                    showToast("Please check your internet connection")
                }
            } else {
                // Reached when the socket is null or already connected.
                buzzMemberAt(pos)
            }
        }
    }

    fun showBountyBalance(isEarned: Boolean) {
        viewModelScope.launch {
            _verifyBountyBalanceEvent.emit(isEarned)
        }
    }

    fun showToast(message: String) {
        viewModelScope.launch {
            uiMessageFlow.emit(ToastString(message))
        }
    }

    fun disconnectSocket() {
        // Closes, disconnects and then removes every listener, so a later buzz must bind fresh
        // ones.
        socket?.close()
        socket?.disconnect()
        socket?.off()
    }

    fun updateBuzzLeftCount() {
        viewModelScope.launch {
            _shareBackEvent.emit(true)
        }
    }

    fun fetchBountyDetails() {
        viewModelScope.launch {
            bountyUseCase.getBountyDetails()
                .onStart(BountyViewModelGetBountyDetailsClosure1x1(this@BountyViewModel))
                .catch(BountyViewModelGetBountyDetailsClosure1x2(this@BountyViewModel))
                .collect(BountyViewModelGetBountyDetailsClosure1x3(this@BountyViewModel))
        }
    }

    fun updateBuzzState(buzzState: BountyBuzzStateFragment.BountyBuzzState) {
        viewModelScope.launch {
            this@BountyViewModel.buzzState.value = buzzState
        }
    }

    fun getBuzzedContact(): StateFlow<BuzzedContactResponse?> = buzzedContactState

    fun getBuzzState(): StateFlow<BountyBuzzStateFragment.BountyBuzzState> = buzzStateFlow

    fun removeBuzzedMember() {
        // Looks up the contact of the member at selectedPosition, falling back to "" when the
        // response, its list or the contact is null. With the fallback, only entries whose contact
        // equals "" are removed, and entries with a null contact stay.
        val buzzedContact = nonRegisteredResponse.value?.members?.get(selectedPosition)?.contact?:""
        nonRegisteredMembers = nonRegisteredMembers?.filter { member ->
            member.contact != buzzedContact
        }
    }

    fun removeBuzzedMembers() {
        // Filters the local list once for each member in the response; a response member with a
        // null contact also removes the local entries whose contact is null.
        nonRegisteredResponse.value?.members?.forEach { member ->
            nonRegisteredMembers = nonRegisteredMembers?.filter { nonRegMember ->
                nonRegMember.contact != member.contact
            }
        }
    }

    fun fetchGPList(pageNo: Int = 1) {
        viewModelScope.launch {
            // Requests transaction pages of 15 items, starting at page 1 by default.
            bountyUseCase.getBountyTransactions(pageNo, 15)
                .onStart(BountyViewModelGetGPListClosure1x1(pageNo, this@BountyViewModel))
                .catch(BountyViewModelGetGPListClosure1x2(this@BountyViewModel))
                .collect(BountyViewModelGetGPListClosure1x3(this@BountyViewModel, pageNo))
        }
    }
    fun fetchGifts(pageNo: Int = 1){
        viewModelScope.launch {
            bountyUseCase.getBountyGifts(pageNo, null)
                .onStart(BountyViewModelGetGiftListClosure1x1(pageNo, this@BountyViewModel))
                .catch(BountyViewModelGetGiftListClosure1x2(this@BountyViewModel))
                .collect(BountyViewModelGetGiftListClosure1x3(this@BountyViewModel))
        }
    }

    fun fetchNonRegisteredMembers(loadFromOffline: Boolean) {
        // An offline load is skipped unless the guide is at STEP_ZERO and buzzState is DEFAULT or
        // BUZZ_WIN; for example, an offline call while BUZZED returns at once, while a call with
        // loadFromOffline false always syncs.
        if (loadFromOffline && (guide.value != BountyGuideEnum.STEP_ZERO || !(buzzState.value == BountyBuzzStateFragment.BountyBuzzState.DEFAULT || buzzState.value == BountyBuzzStateFragment.BountyBuzzState.BUZZ_WIN))) return
        viewModelScope.launch {
            val request = BountyContactsSync(nonRegisteredMembers)
            bountyUseCase.syncBountyContacts(request)
                .onStart(BountyViewModelGetNonRegisteredMemberClosure1x1(loadFromOffline, this@BountyViewModel))
                .catch(BountyViewModelGetNonRegisteredMemberClosure1x2(this@BountyViewModel, loadFromOffline))
                .collect(BountyViewModelGetNonRegisteredMemberClosure1x3(this@BountyViewModel))
        }
    }

    internal fun buzzMemberAt(pos: Int) {
        // Returns without any change when there is no response or its member list is null.
        val member = nonRegisteredResponse.value?.members?.get(pos) ?: return
        selectedPosition = pos
        if (member.contact == null) {
            // A member without a contact triggers a golden buzz of all eligible members instead of
            // a single request.
            updateBuzzState(BountyBuzzStateFragment.BountyBuzzState.GOLDEN_BUZZ)
            startGoldenBuzz()
        } else {
            updateBuzzState(BountyBuzzStateFragment.BountyBuzzState.BUZZED)
            buzzContact(member)
        }
    }

    /**
     * Clears both member flows and the socket reply, then returns buzzState to DEFAULT.
     */
    internal fun resetBuzzState() {
        _nonRegisteredMembers.value = null
        _nonRegisteredResponse.value = null
        buzzedContact.value = null
        updateBuzzState(BountyBuzzStateFragment.BountyBuzzState.DEFAULT)
    }

    internal fun padAndShuffleMembers(members: ArrayList<BountyNonRegisteredMember>?) {
        // Null or empty lists are left untouched and unshuffled.
        if (!members.isNullOrEmpty()) {
            // Fill the grid up to nine slots with empty members
            if (members.size < 9) {
                // A list of 4 members gets 5 empty members appended, reaching 9; a list of 9 or
                // more gets none.
                repeat(9 - members.size) {
                    members.add(BountyNonRegisteredMember())
                }
            }
            // Shuffles the caller's list in place, so the padding is mixed among the real members.
            members.shuffle()
        }
    }

    /**
     * Sends a single buzz request through bountyUseCase, unlike the socket path, and records a
     * non-golden landing first.
     */
    private fun buzzContact(member: BountyNonRegisteredMember) {
        AdobeAnalytics.trackBountyLanding(isGolden = false)
        val request = BuzzContactRequest(member.name, member.contact)
        viewModelScope.launch {
            bountyUseCase.buzzContact(request)
                .onStart(BountyViewModelBuzzContactClosure1x1(this@BountyViewModel))
                .catch(BountyViewModelBuzzContactClosure1x2(this@BountyViewModel))
                .collect(BountyViewModelBuzzContactClosure1x3(this@BountyViewModel))
        }
    }

    /**
     * Implemented inline by buzz, which buzzes on connect and tears the socket down on disconnect.
     */
    interface OnSockectConnectCallback {
        fun onConnect()
        fun onDisconnect()
    }
}
