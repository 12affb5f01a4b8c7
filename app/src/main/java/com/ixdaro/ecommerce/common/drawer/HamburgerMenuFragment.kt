/*
 * Shows the side-navigation menu as a vertical list inside a drawer. onCreate injects
 * dependencies, and the binding lives from onCreateView until onDestroyView. onViewCreated wires
 * up the list, the title and the close button, then hands the cached menus and the root listener
 * to the injected adapter.
 */
package com.ixdaro.ecommerce.common.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.adapters.HamburgerMenuAdapter
import com.ixdaro.ecommerce.databinding.FragmentHamburgerMenuBinding
import javax.inject.Inject

class HamburgerMenuFragment : BaseFragmentCustomer() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so calls outside
     * that window do nothing.
     */
    private var binding: FragmentHamburgerMenuBinding? = null

    @Inject
    lateinit var menuAdapter: HamburgerMenuAdapter

    /**
     * Set only by newInstance and passed to the adapter in onViewCreated, so it stays null if the
     * fragment was built any other way.
     */
    private var rootListener: RootItemSelectedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated reads menuAdapter, or the lateinit access
        // throws.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHamburgerMenuBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = menuAdapter

            // The divider is added only when the drawable resolves; a null result leaves the list
            // without dividers.
            ContextCompat.getDrawable(
                requireContext(),
                com.ixdaro.ecommerce.R.drawable.hamburger_divider
            )?.let { drawable ->
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(drawable)
                }
                addItemDecoration(divider)
            }
        }
        binding?.titleText?.text = sharedPreferencesManager.getLocalizedString("sideNavScreenTitle", com.ixdaro.ecommerce.R.string.hamburger_screen_title)
        binding?.imageView?.setOnClickListener {
            // The tap closes the drawer only when the host is a DrawerActivity; in any other
            // activity it does nothing.
            if (requireActivity() is DrawerActivity) {
                (requireActivity() as DrawerActivity).closeDrawer()
            }
        }
        menuAdapter.itemSelectedListener = this.rootListener
        // Falls back to an empty list when no menus are cached, which leaves the list blank.
        this.menuAdapter.setMenus(App.cachedBottomNavMenus ?: emptyList())
    }

    fun hideMenuGroup() {
        // Has no effect once the view is destroyed, since binding is then null.
        binding?.constraintLayout?.visibility = View.GONE
    }

    companion object {
        fun newInstance(rootItemSelectedListener: RootItemSelectedListener): HamburgerMenuFragment =
            HamburgerMenuFragment().also {
                it.rootListener = rootItemSelectedListener
            }
    }

}
