/*
 * Shows the languages of one country in a list and lets the user pick one and apply it. The
 * country comes from the fragment arguments. When that country has no languages, a country list is
 * fetched and the entry matching the stored OTP country type is used instead. Either way,
 * updateLanguageList refills the adapter. Picks arrive through onLanguageSelected and are kept in
 * languageViewModel, which the apply button reads. Logged-in users go through updateUserLanguage
 * first, and its result then leads to saveLanguageAndRestartApp; guests go there directly.
 */
package com.ixdaro.ecommerce.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.adapter.ChangeSelectedCountryAndLanguageAdapter
import com.ixdaro.ecommerce.country.adapter.SelectionType
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel
import com.ixdaro.ecommerce.databinding.FragmentChangeSelectedLanguageBinding
import com.ixdaro.ecommerce.language.interfaces.LanguageSelectionListener
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.orhanobut.logger.Logger
import org.parceler.Parcels
import javax.inject.Inject

class ChangeSelectedLanguageFragment : BaseFragmentViewModel(), LanguageSelectionListener {

    /**
     * The base fragment receives countryViewModel here, not languageViewModel, although both are
     * observed below.
     */
    override fun getViewModel(): BaseViewModel = countryViewModel

    /**
     * Called by the adapter, which gets this fragment as its listener. The list is redrawn before
     * the pick is stored, but markSelectedLanguages receives the language directly, so this order
     * does not change the marks.
     */
    override fun onLanguageSelected(language: Language) {
        Logger.d("OnBoarding -> Country: ${Gson().toJson(languageViewModel.selectedCountry)}")
        Logger.d("OnBoarding -> Language: ${Gson().toJson(language)}")
        updateLanguageList(language)
        languageViewModel.selectedLanguage = language
    }

    lateinit
    var binding: FragmentChangeSelectedLanguageBinding

    @Inject
    lateinit
    var imageLoaderGlide: ImageLoaderGlide

    /**
     * Lazy, so it is created on first use; viewModelFactory comes from the base class and must be
     * ready by then.
     */
    private val languageViewModel: ChangeLanguageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangeLanguageViewModel::class.java)
    }

    @Inject
    lateinit
    var userDatabase: UserDatabase

    private val countryViewModel: ChangeCountryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangeCountryViewModel::class.java)
    }

    /**
     * Starts with two empty lists that setLanguageList fills later. Lazy because imageLoaderGlide
     * is only injected in onCreate, and the adapter is first read in setupRecyclerView, which runs
     * after that.
     */
    private val adapter: ChangeSelectedCountryAndLanguageAdapter by lazy {
        ChangeSelectedCountryAndLanguageAdapter(
            emptyList(),
            emptyList(),
            SelectionType.LANGUAGE,
            imageLoaderGlide,
            null,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, so anything reading imageLoaderGlide or userDatabase must run
        // after this.
        App.appComponent.inject(
            this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangeSelectedLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country must be read before updateLanguageList so the list can show at once, and the
        // recycler needs its adapter before that call fills it.
        readSelectedCountryArgument()
        setupRecyclerView()
        updateLanguageList(null)
        observeViewModels()
        setupApplyButton()
    }

    private fun observeViewModels() {
        languageViewModel.result.observe(viewLifecycleOwner) { resource ->
            handleSaveStatus(resource)
        }

        countryViewModel.countryList.observe(viewLifecycleOwner) { resource ->
            preselectSavedCountry(resource)
        }
    }

    /**
     * SUCCESS and ERROR are handled alike: either way the button is re-enabled and
     * saveLanguageAndRestartApp runs, so the choice is saved even when the update reports an
     * error.
     */
    private fun handleSaveStatus(result: Result<*>) {
        when (result.status) {
            Result.Status.LOADING -> {
                showLoading()
                setApplyButtonState(false)
            }
            Result.Status.SUCCESS, Result.Status.ERROR -> {
                hideLoading()
                setApplyButtonState(true)
                saveLanguageAndRestartApp()
            }
            else -> {}
        }
    }

    /**
     * Only a successful, non-empty list is used. The entry whose countryCode equals the stored OTP
     * country type becomes the selected country, and the list is rebuilt without a new pick.
     */
    private fun preselectSavedCountry(result: Result<List<CountryAndLanguageResponseItem>>?) {
        if (result != null && result.status == Result.Status.SUCCESS && !result.data.isNullOrEmpty()) {
            val otpCType = sharedPreferencesManager.getOtpCType()
            languageViewModel.selectedCountry =
                result.data?.first { countryItem ->
                    countryItem.countryCode == otpCType
                }
            updateLanguageList(null)
        }
    }

    private fun setupApplyButton() {
        // Disabled at once so a second tap cannot start another save while this one runs.
        binding.txtvwApply.setDebouncedClickListener {
            setApplyButtonState(false)
            if (sharedPreferencesManager.isUserLoggedIn()) {
                languageViewModel.updateUserLanguage(
                    languageViewModel.selectedLanguage?.code.orEmpty(),
                    languageViewModel.selectedCountry?.countryCode
                )
            } else {
                saveLanguageAndRestartApp()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvLanguages.adapter = adapter
        binding.rvLanguages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.divider_pale_grey_1dp)?.let { drawable ->
                itemDecoration.setDrawable(drawable)
            }
        }
        binding.rvLanguages.addItemDecoration(itemDecoration)
    }

    private fun setApplyButtonState(enabled: Boolean) {
        if (enabled) {
            binding.txtvwApply.alpha = 1.0f
            binding.txtvwApply.isEnabled = true
        } else {
            binding.txtvwApply.isEnabled = false
            binding.txtvwApply.alpha = 0.5f
        }
    }

    /**
     * newInstance always puts this key, so it is present whenever the fragment is built that way.
     */
    private fun readSelectedCountryArgument() {
        val arguments = requireArguments()
        if (arguments.containsKey("selectedCountry")) {
            languageViewModel.selectedCountry =
                Parcels.unwrap(arguments.getParcelable("selectedCountry"))
        }
    }

    private fun loadCountries() {
        countryViewModel.fetchCountryAndLanguage()
    }

    /**
     * The callback keeps the loader and the disabled button on success, and only hides the loader
     * on failure.
     */
    private fun saveLanguageAndRestartApp() {
        showLoading()
        (activity as BaseActivityCustomer).saveCountryLanguageAndProceed(
            activity,
            languageViewModel.selectedCountry,
            languageViewModel.selectedLanguage,
            userDatabase,
            { success ->
                if (success) {
                    showLoading()
                    setApplyButtonState(false)
                } else {
                    hideLoading()
                }
            }
        )
    }

    /**
     * If the selected country has no languages, countries are fetched instead; the answer reaches
     * preselectSavedCountry, which calls this method again. The apply button label and visibility
     * are set in both branches.
     */
    private fun updateLanguageList(language: Language?) {
        val languages = languageViewModel.selectedCountry?.languages
        if (languages.isNullOrEmpty()) {
            loadCountries()
        } else {
            adapter.setLanguageList(
                languageViewModel.markSelectedLanguages(
                    languageViewModel.selectedCountry?.languages.orEmpty(),
                    language
                )
            )
        }
        // The label is read through getPreferenceString under the key apply, with R.string.apply
        // passed as well.
        binding.txtvwApply.text = getPreferenceString("apply", R.string.apply)
        binding.txtvwApply.setVisibility(View.VISIBLE)
    }

    companion object {
        /**
         * The country is wrapped with Parcels so it can go into the bundle and be unwrapped again
         * in readSelectedCountryArgument.
         */
        fun newInstance(country: CountryAndLanguageResponseItem? = null): ChangeSelectedLanguageFragment = ChangeSelectedLanguageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("selectedCountry", Parcels.wrap(country))
            }
        }
    }
}
