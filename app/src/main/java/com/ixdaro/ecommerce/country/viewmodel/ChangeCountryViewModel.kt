/*
 * Holds the country-and-language list for a country picker and tracks which country is selected.
 * fetchCountryAndLanguage asks the repository for the list and forwards every Result it receives
 * (loading, success or error) into the countryList LiveData, while postCountryList pushes a list
 * the caller already has through the same LiveData. applySelection and sortCountryList return new
 * lists but also update selectedCountry and sortedCountries as side effects, so callers read those
 * fields only after calling them.
 */
package com.ixdaro.ecommerce.country.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository
import javax.inject.Inject

class ChangeCountryViewModel @Inject constructor(
    private val changeCountryRepository: ChangeCountryRepository,
    private val mPref: SharedPreferencesManager
) : BaseViewModel() {

    private val mutableCountryList =
        MutableLiveData<Result<List<CountryAndLanguageResponseItem>>>()
    val countryList: LiveData<Result<List<CountryAndLanguageResponseItem>>> = mutableCountryList

    /**
     * Changes only through sortCountryList, so it reflects the last list sorted there, not the
     * last list fetched.
     */
    var sortedCountries: List<CountryAndLanguageResponseItem> = emptyList()
        private set

    /**
     * Null until applySelection finds a match. Once it is set, later calls without an explicit
     * item match against it instead of the saved preference code.
     */
    var selectedCountry: CountryAndLanguageResponseItem? = null

    fun postCountryList(countryAndLanguageData: List<CountryAndLanguageResponseItem>) {
        // setValue is the main-thread LiveData setter, so this must be called from the main
        // thread.
        mutableCountryList.setValue(Result.success(countryAndLanguageData))
    }

    // Marks the matching country as selected; without an explicit item the current
    // selection, or else the saved country code, decides which one matches.
    fun applySelection(
        countryList: List<CountryAndLanguageResponseItem>,
        item: CountryAndLanguageResponseItem? = null
    ): List<CountryAndLanguageResponseItem> {
        return countryList.map {
            val isSelected: Boolean
            if (item == null) {
                isSelected = if (selectedCountry != null) {
                    selectedCountry?.countryCode == it.countryCode
                } else {
                    mPref.countryCode == it.countryCode
                }
                // Items are copied, not changed in place. For example, with the list [A, B] and
                // the saved code B, the result is [A(false), B(true)] and selectedCountry becomes
                // the B copy.
                val newItem = it.copy(
                    isSelected = isSelected
                )
                // If nothing in the list matches, selectedCountry keeps its previous value rather
                // than being cleared.
                if (isSelected) {
                    selectedCountry = newItem
                }
                newItem
            } else {
                isSelected = item.countryCode == it.countryCode
                if (isSelected) {
                    // The stored selection is built from the passed item, not from the list
                    // element, so its other fields come from the caller's object.
                    selectedCountry = item.copy(
                        isSelected = isSelected
                    )
                }
                it.copy(
                    isSelected = isSelected
                )
            }
        }
    }

    fun sortCountryList(countryList: List<CountryAndLanguageResponseItem>): List<CountryAndLanguageResponseItem> {
        // sortedBy is stable, so countries with equal names keep their input order.
        sortedCountries = countryList.sortedBy { it.countryName }
        return sortedCountries
    }

    fun fetchCountryAndLanguage() {
        loadingRelay.accept(LoadingViewState(isLoading = true))
        changeCountryRepository.fetchCountries(disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    // The loading indicator is switched off here only on success. The ERROR branch
                    // hands the throwable to handleError before it publishes the result.
                    loadingRelay.accept(LoadingViewState(isLoading = false))
                    mutableCountryList.setValue(it)
                }
                Result.Status.ERROR -> {
                    handleError(it.throwable)
                    mutableCountryList.setValue(it)
                }
                Result.Status.LOADING -> {
                    // LOADING results are also published, so observers see each state the
                    // repository reports.
                    mutableCountryList.setValue(it)
                }
            }
        }
    }

}
