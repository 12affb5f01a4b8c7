/*
 * Shows the countries passed in its arguments as a vertical list, using
 * CountryAndLanguageSelectionAdapter in country mode. Choosing a country counts its non-null
 * languages. More than one replaces this screen with ChangeLanguageFragment for that country.
 * Otherwise the hosting BaseActivityCustomer saves the country with its single language, or null,
 * and moves on. onViewCreated reads the list only from the arguments bundle, so newInstance is how
 * countries reach this screen.
 */
package com.ixdaro.ecommerce.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.country.adapter.CountryAndLanguageSelectionAdapter
import com.ixdaro.ecommerce.country.adapter.SelectionType
import com.ixdaro.ecommerce.country.interfaces.CountrySelectionListener
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentChangeCountryBinding
import com.ixdaro.ecommerce.language.ChangeLanguageFragment
import com.ixdaro.ecommerce.userdb.UserDatabase
import javax.inject.Inject

/**
 * First-run country choice: a country with several languages goes on to the language choice,
 * one with a single language is stored at once.
 */
class ChangeCountryFragment : BaseFragmentCustomer(), CountrySelectionListener {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var userDatabase: UserDatabase

    private var binding: FragmentChangeCountryBinding? = null

    /**
     * Lazy so that imageLoader, injected in onCreate, is read only when onViewCreated first uses
     * the adapter. The same adapter instance is reused when the view is recreated.
     */
    private val adapter by lazy {
        CountryAndLanguageSelectionAdapter(listOf(), listOf(), SelectionType.COUNTRY, imageLoader, this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChangeCountryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvCountry?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Missing arguments give an empty list, so the screen shows no rows instead of failing.
        adapter.setCountryList(arguments?.getParcelableArrayList<CountryAndLanguageResponseItem>(ARG_COUNTRIES) ?: listOf())
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCountrySelected(country: CountryAndLanguageResponseItem) {
        // filterNotNull drops null entries before counting, so a list of two entries where one is
        // null counts as one and that language is saved directly.
        val languages = country.languages?.filterNotNull()
        // A null languages list counts as 0, so the country is saved with a null language. The
        // cast throws if the host activity is not a BaseActivityCustomer.
        if ((languages?.size ?: 0) > 1) {
            replaceFragment(ChangeLanguageFragment.newInstance(country))
        } else {
            (activity as BaseActivityCustomer).saveCountryLanguageAndProceed(activity, country, languages?.firstOrNull(), userDatabase) {}
        }
    }

    companion object {
        private const val ARG_COUNTRIES = "countries"

        @JvmStatic
        fun newInstance(countries: List<CountryAndLanguageResponseItem>?): ChangeCountryFragment =
            ChangeCountryFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putParcelableArrayList requires one; null
                    // countries become an empty list.
                    putParcelableArrayList(ARG_COUNTRIES, ArrayList(countries ?: listOf()))
                }
            }
    }
}
