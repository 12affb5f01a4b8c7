/*
 * Shows the languages of one country passed in as arguments and lets the user pick one, then has
 * the hosting activity save the country and language before the screen closes. onViewCreated runs
 * its setup steps in order: read the arguments, load the images, set the titles, wire the list,
 * fill it and observe the view model. A tap reaches onLanguageSelected through the adapter's
 * listener. Logged-in users first send the choice to the server through the view model, and its
 * result leads to the same save step that guests reach at once.
 */
package com.ixdaro.ecommerce.language

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.adapter.CountryAndLanguageSelectionAdapter
import com.ixdaro.ecommerce.country.adapter.SelectionType
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.databinding.FragmentChangeLanguageBinding
import com.ixdaro.ecommerce.language.interfaces.LanguageSelectionListener
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.orhanobut.logger.Logger
import org.parceler.Parcels
import javax.inject.Inject

class ChangeLanguageFragment : BaseFragmentViewModel(), LanguageSelectionListener {

    /**
     * All fields
     */
    private var binding: FragmentChangeLanguageBinding? = null
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var userDatabase: UserDatabase
    private var countryAndLanguageItem: CountryAndLanguageResponseItem? = null
    /**
     * Set on each tap and read later by the result observer, which otherwise could not tell which
     * language the server call was for.
     */
    private var selectedLanguage: Language? = null

    /**
     * Lazy initializations
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangeLanguageViewModel::class.java)
    }
    private val adapter by lazy {
        // Starts with empty lists that populateAdapter fills later; passing this as the listener
        // routes taps to onLanguageSelected.
        CountryAndLanguageSelectionAdapter(listOf(), listOf(), SelectionType.LANGUAGE, imageLoaderGlide, null, this)
    }

    /**
     * Overridden methods
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {

        @JvmStatic
        fun newInstance(item: CountryAndLanguageResponseItem?): ChangeLanguageFragment {
            val changeLanguageFragment = ChangeLanguageFragment()
            val bundle = Bundle()
            // Wrapped with Parceler so the item fits in a Bundle; parseArguments reads it back
            // under the same key, so both key strings must match.
            bundle.putParcelable("countryAndLanguageResponseItem", Parcels.wrap(item))
            changeLanguageFragment.arguments = bundle
            return changeLanguageFragment
        }
    }

    override fun onLanguageSelected(language: Language) {
        Logger.d("OnBoarding -> Country: " + Gson().toJson(countryAndLanguageItem))
        Logger.d("OnBoarding -> Language: " + Gson().toJson(language))
        selectedLanguage = language
        if (sharedPreferencesManager.isUserLoggedIn()){
            // A missing language code is sent as an empty string and a null country item sends a
            // null country code. The outcome arrives through viewModel.result in observeViewModel.
            viewModel.updateUserLanguage(language.code ?: "" , countryAndLanguageItem?.countryCode)
        } else {
            (activity as BaseActivityCustomer).saveCountryLanguageAndProceed(activity, countryAndLanguageItem, selectedLanguage, userDatabase){
                // The screen closes only when the callback reports true; on false it stays open.
                if (it){
                    goBack()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated, so the lateinit fields are set by the time
        // loadImages and the lazy adapter read them.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChangeLanguageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the view reference so the fragment holds no destroyed view; code running after
        // this sees a null binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateAdapter, which reads the parsed item; otherwise the list stays
        // empty.
        parseArguments()
        loadImages()
        setupLabels()
        setupRecyclerView()
        populateAdapter()
        observeViewModel()
    }

    /**
     * Private methods
     */
    private fun parseArguments() {
        val args = arguments
        if (args != null && args.containsKey("countryAndLanguageResponseItem")) {
            // With no arguments or no key, the item stays null and the list shows nothing.
            countryAndLanguageItem = Parcels.unwrap(args.getParcelable<Parcelable>("countryAndLanguageResponseItem"))
        }
    }

    /**
     * A null item or a null language list both give an empty list.
     */
    private fun populateAdapter() = adapter.setLanguageList(countryAndLanguageItem?.languages ?: listOf())

    private fun setupLabels() {
        with(binding) {
            // Each text comes from preferences with a string resource as fallback; the title is
            // converted to spanned text so it can carry markup.
            this?.tvSelectCountry?.text = IxdaRoUtility.toSpannedText(getPreferenceString("onboardingChangeLanguage", R.string.select_language))
            this?.tvSelectCountrySubtitle?.text = getPreferenceString("onboardingChangeLanguageSubTitle", R.string.please_choose_your_preferred_language_to_continue)
        }
    }

    /**
     * Observe the language update result
     * On success or error, save the selection and proceed
     */
    private fun observeViewModel() {
        // Tied to the view lifecycle, so no updates arrive after onDestroyView has nulled the
        // binding.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    (activity as BaseActivityCustomer).saveCountryLanguageAndProceed(activity, countryAndLanguageItem, selectedLanguage, userDatabase){
                        if (it){
                            goBack()
                        }
                    }
                }
                // An error takes the same path as success, so the choice is still saved locally
                // when the server update fails; other statuses are ignored.
                Result.Status.ERROR -> {
                    (activity as BaseActivityCustomer).saveCountryLanguageAndProceed(activity, countryAndLanguageItem, selectedLanguage, userDatabase){
                        if (it){
                            goBack()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Setup recycler view
     */
    private fun setupRecyclerView() {
        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The divider drawable is set only if it loads; otherwise the decoration keeps its default
        // divider.
        context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.divider_pale_grey_1dp)?.let { decoration.setDrawable(it) } }
        binding?.recyclerView?.addItemDecoration(decoration)
    }

    private fun loadImages() {
        // Registers this fragment only when hosted by a DrawerActivity; other hosts skip it.
        if (activity is DrawerActivity)
            (activity as DrawerActivity).setCurrentFragment(this@ChangeLanguageFragment)
        // Logo and background image sources are read from shared preferences under these keys.
        imageLoaderGlide.loadImage(sharedPreferencesManager.getString("logoWithText"), binding?.imageView)
        imageLoaderGlide.loadNormalImageFromUrlIntoViewBackground(sharedPreferencesManager.getString("onboardingBg"), binding?.rootLayout)
    }
}
