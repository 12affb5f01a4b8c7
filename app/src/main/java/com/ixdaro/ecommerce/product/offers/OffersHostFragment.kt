/*
 * Builds the tabbed offers screen. It asks the ViewModel for offer categories and turns each
 * emitted list into tabs: "All" first, then an optional "For you" tab, then one tab per category.
 * Each tab is backed by an OffersFragment that receives that tab's id. The pager adapter and tab
 * titles read the same list of pairs, so a tab's position always matches its page. When requested,
 * the "For you" tab is preselected.
 */
package com.ixdaro.ecommerce.product.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentActiveOffersHostBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class OffersHostFragment : BaseFragmentViewModel() {

    /**
     * This ViewModel is scoped to the host and is separate from those of the child OffersFragment
     * pages.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OffersViewModel::class.java)
    }

    private var binding: FragmentActiveOffersHostBinding? = null
    private var shouldOpenForYou: Boolean = false

    override fun getViewModel(): BaseViewModel = viewModel

    companion object {
        fun newInstance(shouldOpenForYou: Boolean): OffersHostFragment {
            return OffersHostFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SHOULD_OPEN_FOR_YOU", shouldOpenForYou)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // When the argument is missing, shouldOpenForYou keeps its default of false.
        arguments?.takeIf {
            it.containsKey("SHOULD_OPEN_FOR_YOU")
        }?.let {
            shouldOpenForYou = it.getBoolean("SHOULD_OPEN_FOR_YOU")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActiveOffersHostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadOfferCategories()
        observeProducts()
    }

    private fun observeProducts() {
        viewModel.products.observe(viewLifecycleOwner) { offerCategories ->
            buildTabs(offerCategories)
        }
    }

    private fun buildTabs(offerCategories: ArrayList<Product>?) {
        // Each Product becomes an (id, title) pair, with the title taken from its first cms entry
        // and missing values turned into empty strings. A null list builds no tabs.
        offerCategories?.map { (it.id ?: "") to (it.cms?.firstOrNull()?.content?.name ?: "") }
            ?.toList()
            ?.let { categoryTabs ->
                val updatedTabs: ArrayList<Pair<String, String>> = arrayListOf()

                // An empty id is passed to OffersFragment as the category of the "All" tab.
                val allTabId = ""
                val allTabTitle = sharedPreferencesManager.getLocalizedString("all", R.string.all)
                updatedTabs.add(allTabId to allTabTitle)

                // "For you" is added only when the feature is enabled and a non-blank user id
                // exists. Its placeholder id is matched again in setupViewPager.
                if (sharedPreferencesManager.isForYouTabEnabled()) {
                    val userId = sharedPreferencesManager.getUserId()
                    if (!userId.isNullOrBlank()) {
                        val forYouTabTitle = sharedPreferencesManager.getLocalizedString("forYou", R.string.for_you)
                        updatedTabs.add("foryousectiondummyid" to forYouTabTitle)
                    }
                }

                // Example: categories A and B with a logged-in user give All, For you, A, B.
                updatedTabs.addAll(categoryTabs)

                setupViewPager(updatedTabs)
            }
    }

    private fun setupViewPager(tabs: List<Pair<String, String>>) {
        // A new adapter is created on each emission of products, using childFragmentManager and
        // this fragment's lifecycle.
        fun createViewPagerAdapter(): RecyclerView.Adapter<*> {
            return object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabs.size

                override fun createFragment(position: Int): Fragment {
                    val categoryId = tabs[position].first
                    return OffersFragment.newInstance(categoryId)
                }
            }
        }

        val pagerAdapter = createViewPagerAdapter()
        binding?.let { binding ->
            binding.viewPager.adapter = pagerAdapter

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                val (_, title) = tabs[position]
                tab.text = title
            }.attach()

            // When it is present, "For you" sits at index 1, since "All" is always first.
            if (sharedPreferencesManager.isForYouTabEnabled() && shouldOpenForYou) {
                val forYouIndex = tabs.indexOfFirst { it.first == "foryousectiondummyid" }
                binding.viewPager.setCurrentItem(forYouIndex)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Both screen events fire every time the fragment returns to the foreground, not only on
        // first display.
        WebEngageAnalytics.trackScreenNavigated("Offers Listing Page")
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Offers Listing Page")
    }
}
