/*
 * Holds the onboarding screen's selected gender and the outcome of saving baby details as state
 * flows for the UI to collect. updateBabyDetails builds a BabyDetailsResponse from the lifestage
 * and optional fields, sends it through the repository, and on each emitted response marks success
 * and copies the details into the stored user's meta. Errors become an error Result and are passed
 * to the base error handling.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.v2.request.MetaRequest
import com.ixdaro.ecommerce.v2.socials.models.BabyDetailsResponse
import com.ixdaro.ecommerce.v2.socials.models.BabyGender
import com.ixdaro.ecommerce.v2.socials.models.BabyLifestage
import com.ixdaro.ecommerce.v2.socials.models.Lifestage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BabyOnboardingViewModel @Inject constructor(
    private val repository: BabyOnboardingRepository,
    private val sharedPreferences: SharedPreferencesManager,
) : BaseViewModel() {

    private val mutableGender = MutableStateFlow<BabyGender?>(null)
    val gender: StateFlow<BabyGender?> = mutableGender.asStateFlow()

    /**
     * Null until the first save; each call then sets loading, followed by success or error.
     */
    private val mutableResult = MutableStateFlow<Result<Boolean>?>(null)
    val result: StateFlow<Result<Boolean>?> = mutableResult.asStateFlow()

    fun setGender(gender: BabyGender) {
        viewModelScope.launch {
            mutableGender.emit(gender)
        }
    }

    fun updateBabyDetails(
        babyLifestage: BabyLifestage,
        weekNumber: Int? = null,
        dob: String? = null,
        serverName: String? = null,
        gender: String? = null,
    ) {
        viewModelScope.launch {
            mutableResult.emit(Result.loading())
            // Only the chosen lifestage's title and code are sent.
            val lifeStage = Lifestage(title = babyLifestage.title, code = babyLifestage.code)
            val response = BabyDetailsResponse(
                dob = dob,
                gender = gender,
                lifestage = lifeStage,
                serverName = serverName,
                weekNumber = weekNumber,
            )
            repository
                .updateBabyDetails(response)
                .onEach {
                    mutableResult.emit(Result.success(true))
                    // Rewrites the stored user with the new baby details, starting from an empty
                    // MetaRequest if it had none; when no user is stored it stays null.
                    sharedPreferences.user = sharedPreferences.user?.let { user ->
                        user.copy(
                            meta = (user.meta ?: MetaRequest()).copy(
                                babyDetails = response,
                            ),
                        )
                    }
                }
                .catch {
                    // it.message.toString() gives the text "null" when the throwable has no
                    // message.
                    mutableResult.emit(Result.error(it.message.toString(), it))
                    handleErrorWithFlow(it)
                }
                .launchIn(viewModelScope)
        }
    }
}
