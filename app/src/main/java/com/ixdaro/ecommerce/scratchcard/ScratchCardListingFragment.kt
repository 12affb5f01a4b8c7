/*
 * Lists the member's scratch cards in a vertical RecyclerView that is built in code and added to
 * the inflated layout. It pages in more cards from ScratchCardViewModel whenever the list reaches
 * its bottom and the view model reports more. The view model keeps the accumulated cards, so a
 * recreated view refills the adapter from them instead of reloading. Card taps open
 * ScratchCardActivity for a result, and a returned position marks that row scratched; claim and
 * copy actions put the code on the clipboard and show it.
 */
package com.ixdaro.ecommerce.scratchcard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentScratchCardListingBinding
import com.ixdaro.ecommerce.scratchcard.adapter.ScratchCardAdapter
import com.ixdaro.ecommerce.scratchcard.adapter.ScratchCardInteractor
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import javax.inject.Inject

/**
 * The member's scratch cards, a page at a time; a card opens in ScratchCardActivity, which
 * reports back the position of a card it scratched.
 */
class ScratchCardListingFragment : BaseFragmentCustomer(), ScratchCardInteractor {

    companion object {
        /**
         * onActivityResult matches on this request code to tell a scratch result apart from other
         * results.
         */
        private const val REQUEST_SCRATCH_CARD = 1201

        fun newInstance(): ScratchCardListingFragment {
            // Sets an empty arguments Bundle, so arguments is non-null from creation.
            return ScratchCardListingFragment().apply { arguments = Bundle() }
        }
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    /**
     * Both are nulled in onDestroyView so the fragment doesn't keep views of a destroyed
     * hierarchy.
     */
    private var binding: FragmentScratchCardListingBinding? = null
    private var adapter: ScratchCardAdapter? = null

    /**
     * Resolved on first access with the fragment as owner, so the view model outlives view
     * recreation and keeps the cards loaded so far.
     */
    private val viewModel: ScratchCardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ScratchCardViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads imageLoaderGlide; reading the lateinit
        // fields earlier would throw.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScratchCardListingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view with the view model's scratch-and-win config. It
        // reports row events back through this fragment as its interactor.
        val scratchCardAdapter = ScratchCardAdapter(sharedPreferencesManager, imageLoaderGlide, viewModel.scratchAndWinConfig)
        scratchCardAdapter.setInteractor(this)
        adapter = scratchCardAdapter
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = scratchCardAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) returns false once the last row is in view. A page is
                    // then requested only if the view model says more cards exist. onScrolled can
                    // fire several times at the bottom, and each such call reaches
                    // loadScratchCards.
                    if (!recyclerView.canScrollVertically(1) && viewModel.hasMoreScratchCards()) {
                        viewModel.loadScratchCards()
                    }
                }
            })
        }
        (binding?.root as? ViewGroup)?.addView(recyclerView)
        // The observer is tied to viewLifecycleOwner so it stops with the view. On success the
        // adapter receives a copy of the whole accumulated list, not just the new page. An error
        // shows its message, or an empty string when the message is null, and every other status
        // leaves the list unchanged.
        viewModel.scratchCardsLiveData.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> adapter?.setScratchCards(viewModel.scratchCards.toList())
                Status.ERROR -> showMessage(it.message.orEmpty())
                else -> {
                }
            }
        }
        // With no cards held, the first page is requested; that also happens again when an earlier
        // load returned none. Otherwise cards kept from an earlier view are shown at once.
        if (viewModel.scratchCards.isEmpty()) {
            viewModel.loadScratchCards()
        } else {
            scratchCardAdapter.setScratchCards(viewModel.scratchCards.toList())
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so a later callback such as an activity result finds no adapter
        // and skips the update.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCRATCH_CARD && resultCode == Activity.RESULT_OK) {
            // -1 covers a missing intent or extra. The range check rejects it along with any
            // position past the adapter's list; for example, position 5 with 5 cards is ignored.
            val position = data?.getIntExtra("SCRATCH_CARD_POS", -1) ?: -1
            if (position >= 0 && position < (adapter?.getScratchCards()?.size ?: 0)) {
                adapter?.updateItemScratched(true, position)
            }
        }
    }

    private fun openScratchCard(model: ScratchCardModel?, position: Int) {
        // A null card opens nothing.
        model ?: return
        // The row position goes into ScratchCardActivity's intent. onActivityResult expects a
        // position back under SCRATCH_CARD_POS to know which row to mark.
        startActivityForResult(
            ScratchCardActivity.createIntent(requireContext(), model, position, null, true),
            REQUEST_SCRATCH_CARD
        )
    }

    private fun copyCode(code: String?) {
        // A null or blank code is neither copied nor shown.
        if (code.isNullOrBlank()) return
        // The as? cast yields null if the service isn't a ClipboardManager; in that case the code
        // is still shown but not copied.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("code", code))
        showMessage(code)
    }

    /**
     * Card, hidden-area and XO points taps all open the same screen for the card.
     */
    override fun onCardClicked(model: ScratchCardModel?, position: Int, view: View) {
        openScratchCard(model, position)
    }

    override fun onHiddenClicked(model: ScratchCardModel?, position: Int, context: Context) {
        openScratchCard(model, position)
    }

    override fun onXOPointsClicked(model: ScratchCardModel?, position: Int, context: Context) {
        openScratchCard(model, position)
    }

    override fun onPromoCodeScratched(code: String?, position: Int) {
        // The same bounds check as the activity result, so a position from a list that has since
        // changed can't index past the adapter's cards.
        if (position >= 0 && position < (adapter?.getScratchCards()?.size ?: 0)) {
            adapter?.updateItemScratched(true, position)
        }
    }

    override fun onCopyRequested(routeDetails: String) {
        copyCode(routeDetails)
    }

    override fun onNotActiveMessage(message: String) {
        showMessage(message)
    }

    /**
     * Only the code is used; the link, description, pincode and model are ignored, and refunds are
     * handled the same way.
     */
    override fun onDiscountClaimClicked(code: String?, urlKey: String?, shortDescription: String?, storePincode: String?, model: ScratchCardModel?, position: Int, context: Context) {
        copyCode(code)
    }

    override fun onRefundClaimClicked(code: String?, urlKey: String?, shortDescription: String?, storePincode: String?, model: ScratchCardModel?, position: Int, context: Context) {
        copyCode(code)
    }
}
