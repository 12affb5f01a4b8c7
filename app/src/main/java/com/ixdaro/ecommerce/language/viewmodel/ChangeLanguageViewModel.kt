/*
 * Holds the user's country and language choice and runs the language update request.
 * markSelectedLanguages returns copies of the languages with isSelected set, and records the
 * matching copy in selectedLanguage. updateUserLanguage turns the loading state on, calls the
 * repository with the base class's disposables, and pushes each Result into result.
 */
package com.ixdaro.ecommerce.language.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository
import javax.inject.Inject

class ChangeLanguageViewModel @Inject constructor(
    private val repository: ChangeLanguageRepository,
    private val prefs: SharedPreferencesManager
) : BaseViewModel() {
    /**
     * Kept private and exposed only as read-only LiveData, so only this class posts results.
     */
    private val resultLiveData = MutableLiveData<Result<BaseResponse>>()
    val result: LiveData<Result<BaseResponse>>
        get() = resultLiveData

    var selectedCountry: CountryAndLanguageResponseItem? = null
    var selectedLanguage: Language? = null

    /**
     * Null entries stay null. Example: [en, ar] with language null and the stored preference "ar"
     * gives en false, ar true, and selectedLanguage becomes the ar copy. If several match, the
     * last wins; if none match, selectedLanguage keeps its old value.
     */
    fun markSelectedLanguages(
        languageList: List<Language?>,
        language: Language?
    ): List<Language?> {
        return languageList.map {
            it?.let { item ->
                // Without an explicit choice, the language stored in preferences is the selected one
                val isSelected = if (language == null) item.code == prefs.getCountryLang() else item.code == language.code
                if (isSelected) {
                    selectedLanguage = item.copy(isSelected = isSelected)
                }
                item.copy(isSelected = isSelected)
            }
        }
    }

    fun updateUserLanguage(languageCode: String, countryCode: String?) {
        loadingRelay.accept(LoadingViewState(isLoading = true))
        // The repository delivers on the main thread, so assigning value directly here is allowed.
        repository.updateLanguage(disposables, languageCode, countryCode) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    resultLiveData.value = it
                }

                Result.Status.ERROR -> {
                    resultLiveData.value = it
                    handleErrorWithFlow(it.throwable)
                }

                Result.Status.LOADING -> {
                    resultLiveData.value = it
                }
            }
        }
    }
}
