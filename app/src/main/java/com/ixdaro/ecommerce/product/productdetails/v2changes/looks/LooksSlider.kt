/*
 * Fragment that shows a horizontal strip of looks. It reads header text, entry location and a
 * version string from its arguments. Once its view exists, it asks the injected presenter to fetch
 * looks for that version. The presenter then either calls showLooks to render them or hideLooks to
 * hide the strip. A tapped look's slug and the entry location go to the attached context, which
 * must implement LooksInteractor. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.looks

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentLooksSliderBinding
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import javax.inject.Inject

class LooksSlider : BaseFragmentCustomer(), LooksRecyclerAdapterV2PDP.OnLookClickListener,
    LooksSliderContract.View {

    companion object {
        private const val LOOKS_KEY = "looks"
        private const val HEADER_TEXT_KEY = "header_text"
        private const val ENTRY_LOCATION_KEY = "pr.pr.pdf.entry_location"
        private const val LOOKS_VERSION_KEY = "looksv2"
    }

    private var entryLocation: String? = null
    private var headerText: String? = null
    private var adapter: LooksRecyclerAdapterV2PDP? = null
    private var looksVersion: String? = null
    private var binding: FragmentLooksSliderBinding? = null
    private var interactor: LooksInteractor? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var mPresenter: LooksSliderPresenter

    /**
     * Each call builds a new adapter and layout manager. If the view is already destroyed, the
     * adapter is kept but attached to nothing.
     */
    override fun showLooks(
        lookDataResponses: List<LookDataResponse>,
        lookBookNameForSingleLook: String
    ) {
        adapter = LooksRecyclerAdapterV2PDP(
            lookDataResponses,
            imageLoader,
            this,
            lookBookNameForSingleLook
        )
        binding?.apply {
            looks.adapter = adapter
            looks.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            // Nested scrolling is turned off and the size is marked fixed, so the strip does not
            // take scroll events from the parent.
            looks.isNestedScrollingEnabled = false
            looks.setHasFixedSize(true)
        }
    }

    /**
     * Taps are ignored when no entry location argument was given.
     */
    override fun onLookClick(lookSlug: String) {
        entryLocation?.let {
            interactor?.openLookBook(lookSlug, it)
        }
    }

    override fun hideLooks() {
        binding?.sliderLayout?.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement LooksInteractor throws at once rather
        // than failing later on a tap.
        interactor = if (context is LooksInteractor) {
            context
        } else {
            throw RuntimeException("$context must implement LooksInteractor")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setView below, because it fills mPresenter and imageLoader.
        App.appComponent.inject(this)
        arguments?.let { bundle ->
            if (bundle.containsKey(LOOKS_KEY)) {
                bundle.getParcelableArrayList<Parcelable>(LOOKS_KEY)
            }
            if (bundle.containsKey(ENTRY_LOCATION_KEY)) {
                // If the key is present but its value is null, the "N/A" default is used.
                entryLocation = bundle.getString(ENTRY_LOCATION_KEY, "N/A")
            }
            if (bundle.containsKey(HEADER_TEXT_KEY)) {
                headerText = bundle.getString(HEADER_TEXT_KEY)
            }
            if (bundle.containsKey(LOOKS_VERSION_KEY)) {
                looksVersion = bundle.getString(LOOKS_VERSION_KEY)
            }
        }
        // The view is set in onCreate, before onViewCreated starts the fetch.
        mPresenter.setView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLooksSliderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // The presenter lives until onDestroy, so a result can arrive after onDestroyView; the
        // null-safe binding calls absorb that.
        mPresenter.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        interactor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerText?.let {
            // The header text is rendered as HTML, not shown as plain text.
            binding?.titleText?.text = IxdaRoUtility.fromHtmlSafe(it)
        }
        // With no version argument, nothing is fetched and the strip keeps its layout defaults.
        looksVersion?.let {
            mPresenter.fetchLooks(it)
        }
    }

    interface LooksInteractor {
        fun openLookBook(id: String, entryLocation: String)
    }
}
