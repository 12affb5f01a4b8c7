/*
 * A single SDK facade lets the host app start the community library, keep its login state and call
 * feed, share and follow operations. initialize builds the dependency graph, injects it into the
 * shared instance and starts the remote config fetch. Each API wrapper checks configFetched and
 * returns a one-value "SDK not initialized." flow until a non-null remote config has arrived.
 * Login state is read from and written to SharedPreferenceManager. Background work runs in the
 * ApplicationLifecycleObserver scope or the process lifecycleScope.
 */
package com.g3.community_core

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.data.local.G3Database
import com.g3.community_core.data.model.config.G3Config
import com.g3.community_core.data.model.feed.FeedResponse
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.share.ShareCountRequest
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.di.AppModule
import com.g3.community_core.di.DaggerG3CommunityCoreComponent
import com.g3.community_core.di.DatabaseModule
import com.g3.community_core.di.G3CommunityCoreComponent
import com.g3.community_core.di.NetworkModule
import com.g3.community_core.eventbus.CreditRewardsEvent
import com.g3.community_core.eventbus.RewardActionEventBus
import com.g3.community_core.eventbus.UserLoggedIn
import com.g3.community_core.eventbus.LoginEvent
import com.g3.community_core.eventbus.LoginEventBus
import com.g3.community_core.repository.CommentRepository
import com.g3.community_core.repository.ConfigRepository
import com.g3.community_core.repository.FeedRepository
import com.g3.community_core.repository.FollowRepository
import com.g3.community_core.repository.ImageUploadRepository
import com.g3.community_core.repository.RewardRepository
import com.g3.community_core.repository.ShareRepository
import com.g3.community_core.repository.UserRepository
import com.g3.community_core.util.coroutine.ApplicationLifecycleObserver
import com.g3.community_core.util.logger.AndroidLogger
import com.g3.community_core.util.logger.Logger
import com.g3.community_core.util.logger.NoOpLogger
import com.g3.community_core.util.remoteconfig.RemoteConfigResponse
import com.g3.community_core.util.remoteconfig.SharedPreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Singleton
class G3CommunityCore @Inject constructor() {

    //region Injected Dependencies
    @Inject
    lateinit var feedRepository: FeedRepository

    @Inject
    lateinit var shareRepository: ShareRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var commentRepository: CommentRepository

    @Inject
    lateinit var followRepository: FollowRepository

    @Inject
    lateinit var imageUploadRepository: ImageUploadRepository

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var database: G3Database

    @Inject
    lateinit var rewardRepository: RewardRepository
    //endregion

    //region Fields
    @Volatile
    private var configFetched = false

    /**
     * Replaced on every initialize call, even repeat ones; the logger getter reads isDebuggable
     * from it, so logging is off while it is null.
     */
    @Volatile
    var config: G3Config? = null
        private set

    /**
     * Holds the default RemoteConfigResponse until fetchRemoteConfig receives a non-null response.
     */
    var remoteConfig: RemoteConfigResponse = RemoteConfigResponse()
        private set

    // Context
    var appContext: Context? = null
        private set

    /**
     * Returns null instead of throwing while the lateinit repository has not been injected yet.
     */
    val userRepositoryOrNull: UserRepository?
        get() = if (::userRepository.isInitialized) userRepository else null
    //endregion

    //region Init SDK
    @Synchronized
    fun initialize(
        application: Application,
        g3Config: G3Config,
        callback: Runnable?
    ) {
        config = g3Config
        appContext = application.applicationContext

        // A missing context turns the prefix into an empty string, giving
        // ".library.file.provider".
        setFileProviderAuthority((appContext?.packageName ?: "") + ".library.file.provider")


        // This flag is guarded by the method's @Synchronized lock, so repeat calls never add the
        // observer a second time.
        if (!lifecycleObserverRegistered) {
            lifecycleObserverRegistered = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        }


        try {
            if (!initialized && !configFetched) {
                // The flag is set before the component is built, so a later call takes the else
                // branch and runs the callback at once.
                initialized = true

                g3CommunityCoreComponent = DaggerG3CommunityCoreComponent.builder()
                    .appModule(AppModule(application))
                    .networkModule(NetworkModule())
                    .databaseModule(DatabaseModule())
                    .build()

                // Injects into the lazy companion instance, not into this, so the repositories are
                // only ready on the object that callers reach through instance.
                g3CommunityCoreComponent.inject(instance)

                // Here the callback is handed to the fetch and only runs once a non-null config
                // arrives, not on return.
                fetchRemoteConfig(callback)
            } else {
                // On repeat calls the callback runs straight away, even if the first config fetch
                // has not finished.
                callback?.run()
            }
        } catch (e: Throwable) {
            logger.logWithThrowable("Acme Core : init", e)
        }
        registerRewardsListener()

    }

    /**
     * Only CreditRewardsEvent is handled, and only while the process lifecycle is at least
     * STARTED. It depends on rewardRepository having been injected.
     */
    private fun registerRewardsListener() {
        RewardActionEventBus.events
            .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                if (event is CreditRewardsEvent) {
                    val user = getCachedUser()
                    // With no cached user the event is dropped and no reward is credited.
                    user?.let {
                        rewardRepository.creditRewards(event, it)
                            .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
                    }
                }
            }
            .launchIn(lifecycleObserver)
    }

    /**
     * Because collectLatest runs for every emission, the callback runs again each time the
     * repository emits a non-null config. A null emission sets configFetched back to false and
     * closes the wrappers again.
     */
    private fun fetchRemoteConfig(callback: Runnable?) {
        lifecycleObserver.launch {
            configRepository.fetchConfig().collectLatest { configResponse ->
                if (configResponse != null) {
                    remoteConfig = configResponse
                    configFetched = true

                    callback?.run()
                } else {
                    configFetched = false
                }
            }
        }
    }
    //endregion

    val isConfigFetched: Boolean get() = configFetched

    //region User Management
    fun isLoggedIn(): Boolean {
        // Returns false before injection instead of throwing on the lateinit manager.
        return if (::sharedPreferenceManager.isInitialized) {
            sharedPreferenceManager.isLoggedIn()
        } else false
    }

    /**
     * A null or blank token gives false. Otherwise it must equal the value from getCachedToken,
     * which reads getUserId. For example, "abc" only passes when that stored value is also "abc".
     */
    fun isLoggedInWithToken(token: String?): Boolean {
        return isLoggedIn() && !token.isNullOrBlank() && token == getCachedToken()
    }

    /**
     * The user is saved before UserLoggedIn is posted, so subscribers that call getCachedUser see
     * the new user. The sync flow then runs in the observer scope, and each value goes to
     * G3CommunityCoreLoginUserClosure.
     */
    @Synchronized
    fun loginUser(userResponse: UserResponse) {
        saveUser(userResponse)
        EventBus.getDefault().post(UserLoggedIn)
        userRepository.syncUser(userResponse)
            .onEach(G3CommunityCoreLoginUserClosure())
            .launchIn(lifecycleObserver)
    }

    /**
     * Clears the stored user, writes true to the first-time flag through setSessionActive, and
     * unblocks every blocked user and post.
     */
    @Synchronized
    fun logout() {
        saveUser(null)
        setSessionActive(true)
        sharedPreferenceManager.unblockAllUsers()
        sharedPreferenceManager.unblockAllPosts()
    }

    //endregion

    val logger: Logger
        get() = if (config?.isDebuggable == true) AndroidLogger else NoOpLogger

    /**
     * Emits a single Error and completes, so callers that take the first value get the error.
     */
    private fun <T> sdkNotInitializedFlow(): Flow<NetworkResult<T>> = flow {
        emit(NetworkResult.Error("SDK not initialized."))
    }

    //region API Wrappers
    /**
     * The facade's feed reads hand back their answer (or error) as the first value, without the
     * repository's loading state: the app takes the first value (IxdaRoXoWallViewModel).
     */
    fun getFeed(cursor: String?): Flow<NetworkResult<FeedResponse>> {
        // The ungated branch still returns sdkNotInitializedFlow when no config has been fetched.
        return if (isConfigFetched) feedRepository.getDSFeed(cursor).filterNot { it is NetworkResult.Loading }
        else sdkNotInitializedFlow()
    }

    fun getFeedPage(
        page: Int,
        limit: Int,
        userIds: String?,
        topicIds: String?,
        productIds: String?,
        postSource: PostType?
    ): Flow<NetworkResult<FeedResponse>> {
        // The arguments are passed to getLatestFeed unchanged and in the same order, and Loading
        // is filtered out as in getFeed.
        return if (isConfigFetched) feedRepository.getLatestFeed(
            page,
            limit,
            userIds,
            topicIds,
            productIds,
            postSource
        ).filterNot { it is NetworkResult.Loading }
        else sdkNotInitializedFlow()
    }

    fun getPostStatus(
        postType: PostType,
        postId: String,
        userId: String?
    ): Flow<NetworkResult<JsonElement>> {
        // Unlike the feed reads, this flow is not filtered, so callers may see Loading before the
        // result.
        return if (isConfigFetched) shareRepository.postShareLink(postType, postId, userId)
        else sdkNotInitializedFlow()
    }

    fun updateShareCount(
        shareCountRequest: ShareCountRequest,
        postCount: Int
    ): Flow<NetworkResult<Any>> {
        return if (isConfigFetched) shareRepository.updatePostShareCount(
            shareCountRequest,
            postCount
        ) else sdkNotInitializedFlow()
    }

    fun followUser(followRequest: FollowRequest): Flow<NetworkResult<FollowResponse?>> {
        // The result type allows a Success with a null FollowResponse.
        return if (isConfigFetched) followRepository.changeFollowStatus(followRequest)
        else sdkNotInitializedFlow()
    }//endregion

    /**
     * Reads the same first-time flag that setSessionActive and logout write. Unlike isLoggedIn, it
     * does not check whether the manager was injected.
     */
    fun hasCachedUser(): Boolean {
        return sharedPreferenceManager.isCommunityFirstTime()
    }

    fun setSessionActive(sessionActive: Boolean) {
        sharedPreferenceManager.setCommunityFirstTime(sessionActive)
    }

    fun setToken(newToken: String) {
        val currentUser = sharedPreferenceManager.getUser()
        // With no stored user, a new UserResponse is built with only the sixth of its thirteen
        // positional arguments, the token, set.
        val updatedUser = currentUser?.copy(
            userAccessToken = newToken
        ) ?: UserResponse(
            null, null, null, null, null, newToken, null, null, null, null, null, null, null
        )
        saveUser(updatedUser)
    }

    fun saveUser(userResponse: UserResponse?) {
        sharedPreferenceManager.saveUser(userResponse)
    }

    fun getCachedUser(): UserResponse? {
        return sharedPreferenceManager.getUser()
    }

    fun getAccessToken(): String? {
        return sharedPreferenceManager.getUserToken()
    }

    /**
     * Returns the stored user id value, which isLoggedInWithToken compares tokens against.
     */
    fun getCachedToken(): String? {
        return sharedPreferenceManager.getUserId()
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy creates one object across threads, and initialize injects into
         * that object.
         */
        val instance: G3CommunityCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            G3CommunityCore()
        }
    }

    // The authority is accepted but not kept
    fun setFileProviderAuthority(s: String) {

    }

    /**
     * Reading this before initialize has built the component throws
     * UninitializedPropertyAccessException.
     */
    lateinit var g3CommunityCoreComponent: G3CommunityCoreComponent
    private var lifecycleObserverRegistered = false
    @Volatile
    private var initialized = false
    /**
     * Used both as the lifecycle observer registered in initialize and as the coroutine scope for
     * the config fetch, login sync, rewards listener and login events.
     */
    val lifecycleObserver = ApplicationLifecycleObserver()

    // Event Bus
    fun checkLoginStatus(): Boolean {
        val isLoggedIn = isLoggedIn()
        if (!isLoggedIn) {
            // The event is published asynchronously, and the method returns false without waiting
            // for it to be delivered.
            lifecycleObserver.launch {
                LoginEventBus.publish(LoginEvent)
            }
        }
        return isLoggedIn
    }
}
