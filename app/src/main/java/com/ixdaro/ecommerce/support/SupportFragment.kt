/*
 * Shows the help and support menu as a plain list of text rows built in code. When the view is
 * created, the fragment observes the view model's menu and asks it to load by slug. Each emission
 * rebuilds the rows, and a tap parses the entry's url as JSON and hands it to the router. The
 * binding exists only between onCreateView and onDestroyView, and row building stops if it is
 * gone.
 */
package com.ixdaro.ecommerce.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentSupportBinding
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import org.json.JSONObject
import javax.inject.Inject

/**
 * Help and support: lists the entries of the "help-support" menu; a tap routes to the entry's
 * destination.
 */
class SupportFragment : BaseFragmentViewModel() {
    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    private var binding: FragmentSupportBinding? = null

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so it
     * outlives configuration changes.
     */
    private val viewModel: SupportViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SupportViewModel::class.java)
    }

    companion object {
        const val SUPPORT_MENU_SLUG = "help-support"

        fun newInstance() = SupportFragment()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getSupportMenu().observe(viewLifecycleOwner) { showMenu(it) }
        // Runs on every view creation, so coming back to a recreated view loads the menu again.
        viewModel.loadSupportMenu(SUPPORT_MENU_SLUG)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun showMenu(menu: List<BottomNavMenuResponse>) {
        val root = binding?.root as? ViewGroup ?: return
        // Clears earlier rows so a second emission does not duplicate them.
        root.removeAllViews()
        val padding = resources.getDimensionPixelSize(R.dimen._13sdp)
        // The entries of all menus flatten into one list in order: menus with 2 and 3 entries give
        // 5 rows, and a menu with null details adds none.
        menu.flatMap { it.details.orEmpty() }.forEach { entry ->
            val row = TextView(root.context)
            row.text = entry.label ?: ""
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener { openEntry(entry) }
            root.addView(row)
        }
    }

    private fun openEntry(entry: BottomNavMenuDetail) {
        val url = entry.url ?: return
        val activity = activity as? BaseActivityCustomer ?: return
        // A url that is not JSON object text makes the parse throw; runCatching turns that into
        // null, so the tap does nothing.
        runCatching { JSONObject(url) }.getOrNull()?.let { Router2.routeFromJson(activity, it) }
    }
}
