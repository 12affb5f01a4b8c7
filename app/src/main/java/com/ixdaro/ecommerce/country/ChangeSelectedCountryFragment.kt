/*
 * Shows the country list in a RecyclerView, lets the user mark one row, and on Apply opens the
 * language screen for the marked country. Each view creation starts a fetch. A successful result
 * is sorted, passed through applySelection, kept in countries and handed to the adapter. Row taps
 * come back through onCountrySelected, which reapplies the selection to the kept list.
 */
package com.ixdaro.ecommerce.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.country.adapter.ChangeSelectedCountryAndLanguageAdapter
import com.ixdaro.ecommerce.country.adapter.SelectionType
import com.ixdaro.ecommerce.country.interfaces.CountrySelectionListener
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel
import com.ixdaro.ecommerce.databinding.FragmentChangeSelectedCountryBinding
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment
import javax.inject.Inject

/**
 * Changing the country later: the list marks the stored country; Apply goes on to the language
 * choice of the marked country.
 */
class ChangeSelectedCountryFragment : BaseFragmentCustomer(), CountrySelectionListener {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    private var binding: FragmentChangeSelectedCountryBinding? = null

    /**
     * Built on first read, so viewModelFactory must be set by then. Keyed to this fragment, the
     * same view model is returned on later reads.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangeCountryViewModel::class.java)
    }

    /**
     * Starts with empty lists and this fragment as the country listener. Reading it before
     * onCreate's injection would throw, because imageLoader is lateinit.
     */
    private val adapter by lazy {
        ChangeSelectedCountryAndLanguageAdapter(listOf(), listOf(), SelectionType.COUNTRY, imageLoader, this, null)
    }

    /**
     * Stays empty until the first successful fetch, so a tap handled before then reselects within
     * an empty list.
     */
    private var countries: List<CountryAndLanguageResponseItem> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated first reads the lazy adapter, which needs imageLoader.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChangeSelectedCountryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvCountries?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        binding?.txtvwApply?.setOnClickListener {
            // The country passed on comes from the view model's selectedCountry, not from the
            // countries list kept here.
            replaceFragment(ChangeSelectedLanguageFragment.newInstance(viewModel.selectedCountry))
        }
        viewModel.countryList.observe(viewLifecycleOwner) {
            // Only SUCCESS updates the list; other statuses leave the last list shown. Null data
            // becomes an empty list.
            if (it.status == Result.Status.SUCCESS) {
                countries = viewModel.applySelection(viewModel.sortCountryList(it.data ?: listOf()))
                adapter.setCountryList(countries)
            }
        }
        // The fetch is started after the observer is attached, and again on every view creation,
        // such as a return from the back stack.
        viewModel.fetchCountryAndLanguage()
    }

    override fun onDestroyView() {
        // After this, the binding?. calls in this class do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onCountrySelected(country: CountryAndLanguageResponseItem) {
        countries = viewModel.applySelection(countries, country)
        adapter.setCountryList(countries)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangeSelectedCountryFragment = ChangeSelectedCountryFragment()
    }
}
