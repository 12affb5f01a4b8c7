/*
 * Hosts a ViewPager2 of child pages built from a menu that XoStudioViewModel loads by slug, with
 * the tabs shown either as a TabLayout or as a horizontal chip list, depending on the design
 * argument. onCreate reads the arguments and requests the menu. onViewCreated observes the menus
 * LiveData, and each non-null emission goes through onMenuLoaded into applyMenuDetails.
 * applyMenuDetails builds the pager, binds the tabs, registers page tracking and jumps to the
 * destination tab. The binding exists only between onCreateView and onDestroyView, so all view
 * work goes through binding?.
 */
package com.ixdaro.ecommerce.xostudio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.parseDestination
import com.ixdaro.ecommerce.common.utility.fragmentFromBottomNav
import com.ixdaro.ecommerce.databinding.FragmentXoStudioHostBinding
import com.ixdaro.ecommerce.social.communityxo.CommunityTabDesign
import com.ixdaro.ecommerce.social.communityxo.adapter.CommunityChipTabAdapter
import com.ixdaro.ecommerce.social.communityxo.adapter.TabClickListener
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.bottomNavMenuDetailsOf
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel
import com.orhanobut.logger.Logger
import javax.inject.Inject

/**
 * As a TabClickListener, it receives chip taps from CommunityChipTabAdapter and turns them into
 * tab and pager selection.
 */
class XoStudioHostFragment : BaseFragmentViewModel(), TabClickListener {

  @Inject
  lateinit var imageLoaderGlide: ImageLoaderGlide

  private var xoStudioSlug: String? = null
  private var binding: FragmentXoStudioHostBinding? = null
  private var menuDetails: List<BottomNavMenuDetail>? = null
  /**
   * Built on first access, which is fetchMenu during onCreate, and scoped to this fragment through
   * viewModelFactory.
   */
  private val xoStudioViewModel: XoStudioViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[XoStudioViewModel::class.java]
  }
  private var design: String? = null
  private var destinationTab: String? = null

  override fun onTabClicked(position: Int) {
    // Selecting the TabLayout tab lets the attached TabLayoutMediator move the pager. This works
    // even when the TabLayout is hidden in chips mode, and notifyDataSetChanged redraws the chips.
    binding?.apply {
      //sync up to tabDesign
      tabLayout.getTabAt(position)?.select()
      rvTabs.smoothScrollToPosition(position)
      rvTabs.adapter?.notifyDataSetChanged()
    }
  }

  companion object {

    /**
     * Every argument is optional. Values are stored as strings in the arguments bundle and read
     * back by readArguments.
     */
    @JvmStatic
    fun newInstance(
      destinationTab: String? = null,
      xoStudioSlug: String? = null,
      design: String? = null,
      tab: String? = null
    ) = XoStudioHostFragment().also {
      it.arguments = Bundle().apply {
        putString("XO_STUDIO_SLUG", xoStudioSlug)
        putString("destinationTab", destinationTab)
        putString("design", design)
        putString("tab", design)
      }
    }
  }

  private fun setupPageChangeListener(list: List<BottomNavMenuDetail>) {
    binding?.apply {
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          try {
            // A null url is parsed as "". Any exception from parsing is caught here, so the
            // analytics calls below still run.
            val destination = parseDestination(list[position].url ?: "")?.destination
            when (destination) {
              "landing-page",
              "lookbook-category",
              "bite-size" -> {
                viewPager.isUserInputEnabled = false
              }
              else -> {
                viewPager.isUserInputEnabled = false
              }
            }
          }catch (e: Exception){}
          // Every page selection reports its label. The page name is set only when the entry maps
          // to an XoStudioFragment.
          AdobeAnalytics.trackStudioTab(list[position].label ?: "")

          if (fragmentFromBottomNav(list[position], true) is XoStudioFragment) {
            trackTabSelection(list[position].label)
          }
        }
      })
    }
  }

  /**
   * Pages are built eagerly, in menu order. Entries for which fragmentFromBottomNav returns null
   * are skipped, so in that case the pager has fewer pages than the menu has entries.
   */
  private fun createViewPagerAdapter(list: List<BottomNavMenuDetail>): RecyclerView.Adapter<*> {
    val fragments = ArrayList<Fragment>()
    list.forEach {
      fragmentFromBottomNav(it, true)?.let { fragment ->
        App.fragmentClassNames?.add(fragment.javaClass.simpleName)
        fragments.add(fragment)
      }
    }

    val adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
      // Returns the prebuilt instances instead of creating new ones. The adapter is bound to
      // childFragmentManager and this fragment's lifecycle.
      override fun createFragment(position: Int): Fragment {
        return fragments[position]
      }

      override fun getItemCount(): Int {
        return fragments.size
      }
    }

    return adapter
  }

  private fun onMenuLoaded(list: List<BottomNavMenuDetail>?) {
    list?.let { applyMenuDetails(it) }
  }

  private fun fetchMenu() {
    // A null or empty slug falls back to the default navigation slug. For example, "" loads
    // "xo-studio-navigation".
    if (xoStudioSlug.isNullOrEmpty()) {
      xoStudioViewModel.loadMenus("xo-studio-navigation")
    } else {
      xoStudioViewModel.loadMenus(xoStudioSlug ?: "")
    }
  }

  private fun observeMenu() {
    // Observing with viewLifecycleOwner stops updates after onDestroyView. Only the details of the
    // first menu element are used.
    xoStudioViewModel.menus.observe(
      viewLifecycleOwner,
      Observer {
        if (it != null) {
          Logger.d("response $it")
          onMenuLoaded(bottomNavMenuDetailsOf(it.firstOrNull()?.details))
        }
      }
    )
  }

  val slug : String
    get() {
      // readArguments stores "" for a missing slug, so once the arguments have been read this
      // returns "" rather than the default.
      return xoStudioSlug ?: "xo-studio-navigation"
  }

  private fun readArguments(arguments: Bundle?) {
    arguments?.also { args ->
      this.xoStudioSlug = args.getString("XO_STUDIO_SLUG") ?: ""
      this.destinationTab = args.getString("destinationTab") ?: ""
      this.design = args.getString("design") ?: ""
      args.getString("tab")
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    App.appComponent.inject(this)
  }

  override fun getViewModel(): BaseViewModel {
    return xoStudioViewModel
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity as? BaseActivityCustomer)?.setupTransitions()
    // The arguments must be read before fetchMenu so that the chosen slug is used.
    readArguments(arguments)
    fetchMenu()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentXoStudioHostBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    // Clearing the binding before super means no view references survive past the view's
    // destruction.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if(requireActivity() is BaseActivityCustomerEvent){
      (requireActivity() as BaseActivityCustomerEvent).registerFragmentCallback(XoStudioHostFragment::class.java) {
        readArguments(it.arguments)
        fetchMenu()
        replaceDrawerFragment(this@XoStudioHostFragment)
      }
    }
    observeMenu()
  }

  // select the tab whose label matches the given name
  fun selectTab(tab: String?) {
    if (!tab.isNullOrEmpty()) {
      // The label match ignores case, so "looks" against the labels ["Home", "Looks"] gives index
      // 1. The index becomes 0 only when menuDetails is null.
      val index = menuDetails?.indexOfFirst {
        it.label?.equals(tab, ignoreCase = true) ?: false
      } ?: 0
      binding?.viewPager?.setCurrentItem(index)
    }
  }

  private fun applyMenuDetails(detailsList: List<BottomNavMenuDetail>) {
    binding?.apply {
      // Chips mode is chosen by comparing design with the enum name, ignoring case. The first item
      // is marked selected so that one chip starts highlighted.
      if (design.equals(CommunityTabDesign.CHIPS.name, ignoreCase = true)) {
        rvTabs.visibility = View.VISIBLE
        tabLayout.visibility = View.GONE
        detailsList.firstOrNull()?.isSelected = true
        with(rvTabs) {
          layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
          )
          adapter = CommunityChipTabAdapter(detailsList, this@XoStudioHostFragment, imageLoaderGlide)
        }
      } else {
        rvTabs.visibility = View.GONE
        tabLayout.visibility = View.VISIBLE
      }
    }
    menuDetails = detailsList
    // The pager is built only while the fragment has a fragment manager.
    if (fragmentManager != null) {
      val adapter = createViewPagerAdapter(detailsList)
      binding?.run {
        viewPager.adapter = adapter
        // The guard skips an empty menu, because ViewPager2 rejects an offscreen limit of 0.
        // Otherwise every page is kept alive.
        if (adapter.itemCount > 0)
          viewPager.offscreenPageLimit = adapter.itemCount

        // Tab titles come from the menu labels by position.
        TabLayoutMediator(
          tabLayout,
          viewPager
        ) { tab, position ->
          tab.text = detailsList[position].label
        }.attach()
      }
      setupPageChangeListener(detailsList)

      // After readArguments this field is "" rather than null, and selectTab ignores an empty
      // name.
      if (destinationTab != null) {
        selectTab(destinationTab ?: "")
      }
    }
  }

  fun trackTabSelection(tabName: String?) {
    App.setPageName(tabName ?: "")
    // The page section is the studio name and the tab label joined by a space.
    App.pageSection = IcidData.studioName + " " + tabName
  }
}
