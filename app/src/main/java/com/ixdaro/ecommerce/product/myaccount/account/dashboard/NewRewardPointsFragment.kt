/*
 * Shows a reward points transaction history with paged loading, a spinner for choosing a reward
 * level view, and a referral share card. onCreate optionally unwraps a preloaded response from the
 * arguments and builds the presenter. onViewCreated fills the share texts, runs setupViews, then
 * either shows the preloaded transactions or asks the presenter for the first page. The presenter
 * answers through onWalletTransactionsLoaded or appendTransactions, which refresh the adapter and
 * advance pageNumber. pageNumber, isLoadingPage, isFirstLoad and rewardLevelViewOption are shared
 * between these callbacks, the scroll listener and the spinner listener.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentNewRewardPointsBinding
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralCount
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.profile.models.WalletTransactionResponse
import com.orhanobut.logger.Logger
import org.parceler.Parcels
import javax.inject.Inject

class NewRewardPointsFragment : BaseFragmentCustomer(), DashboardContract.RewardPointsView,
    ReferralCountAdapter.DashBoardListener {

    companion object {
        /**
         * Gives an empty Bundle so requireArguments in onCreate does not throw; with no response
         * key, the first page is requested from the presenter.
         */
        fun newInstance(): NewRewardPointsFragment {
            return NewRewardPointsFragment().apply { arguments = Bundle() }
        }

        /**
         * Wraps the response with Parceler under the same key that onCreate checks, so its
         * transactions show without a first request.
         */
        fun newInstanceWithResponse(responseRewardPointsResponse: RewardPointsResponse) =
            NewRewardPointsFragment().also {
                val bundle = Bundle().apply {
                    putParcelable("glamm_points_response", Parcels.wrap(responseRewardPointsResponse))
                }
                it.arguments = bundle
            }

    }

    /**
     * Created in onCreate; setPresenter is a no-op, so this field is set only there.
     */
    private var presenter: DashboardContract.RewardPointsPresenter? = null

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore
    private var referralLink: String? = null
    private var referralMessage: String? = null
    /**
     * Index of the next page to request, raised by one after each loaded or appended page; after a
     * preloaded response it is 1, so the first scroll load asks for page 1.
     */
    private var pageNumber: Int = 0
    private val pageLimit: Int = 10
    /**
     * Set before each request and cleared in both load callbacks, so the scroll listener cannot
     * start a second request while one is pending.
     */
    private var isLoadingPage = false

    private var binding: FragmentNewRewardPointsBinding? = null
    private var historyAdapter: GlammPointsHistoryAdapter? = null

    private var transactions: ArrayList<WalletTransactionResponse?>? = null
    private var spinnerAdapter: ArrayAdapter<String>? = null
    /**
     * Size of the last page received, nulls included, used as the inserted range count when
     * appending.
     */
    private var currentListSize: Int = 0
    /**
     * Stays true until the first page arrives, so onRewardLevelSelected ignores the spinner's
     * initial selection callback.
     */
    private var isFirstLoad: Boolean = true
    private var rewardPointsResponse: RewardPointsResponse? = null
    private var rewardLevelViewOption: DashboardContract.RewardLevelViewOption? = null


    /**
     * Ignores the shareUrl parameter and reads the stored user's share URL instead, falling back
     * to an empty string when there is no user; does nothing once the binding is released.
     */
    override fun onReferralShareReady(referralCode: String, shareUrl: String) {
        referralLink = sharedPreferencesManager.user?.getShareUrl() ?: ""
        binding?.itemDashboardShare?.let {
            it.referalCodeText.text = referralCode
            it.referalLink.text = referralLink
        }

    }


    /**
     * Builds the message only once, while referralMessage is null, and only when the stored
     * template is non-empty; otherwise the message stays null and sharing does nothing.
     */
    override fun prepareShareMessage(referralCode: String) {
        val shareUrl = sharedPreferencesManager.user?.getShareUrl() ?: ""
        if (referralMessage == null && sharedPreferencesManager.getStringOrDefault(
                "affiliateWhatsappShareMsg",
                ""
            ).isNotEmpty()
        ) {
            referralMessage = IxdaRoUtility.buildShareMessage(
                sharedPreferencesManager.getStringOrDefault(
                    "affiliateWhatsappShareMsg",
                    ""
                ), "", shareUrl, sharedPreferencesManager
            )
        }
    }

    /**
     * No-op while referralMessage is null, so the share button does nothing until
     * prepareShareMessage has built a message.
     */
    private fun shareReferral() {
        referralMessage?.run {
            (requireActivity() as? BaseActivityCustomer)?.baseShareViewModel?.share(
                ShareType.REFER_TYPE, ShareBottomSheetConfig(
                    shareMessage = referralMessage ?: "",
                    shareName = "Referral Link",
                    shareUrl = sharedPreferencesManager.user?.getShareUrl() ?: "",
                    screenName = "GlammInsider Dashboard"
                )
            )
        }
    }

    override fun setPresenter(presenter: DashboardContract.RewardPointsPresenter?) {

    }

    /**
     * fragmentManager is null when the fragment is detached, in which case no dialog is shown.
     */
    override fun onReferralCountClicked(referralCount: ReferralCount) {
        fragmentManager?.let {
            DialogDashboardFragment.newInstance(referralCount.level, referralCount.description)
                .show(it, "DialogDashBoardFragment")
        }
    }

    /**
     * Replaces the whole list rather than appending; null entries are kept in transactions but
     * filtered out before reaching the adapter.
     */
    override fun onWalletTransactionsLoaded(list: List<WalletTransactionResponse?>?) {
        isLoadingPage = false
        isFirstLoad = false
        Logger.d("wallet transaction response $list")
        transactions = ArrayList()
        transactions?.addAll(list ?: emptyList())
        currentListSize = list?.size ?: 0
        historyAdapter?.apply {
            setItems(transactions?.filterNotNull() ?: emptyList())
        }
        pageNumber += 1

    }

    /**
     * positionStart is read before addAll, so with 10 rows held and 10 new ones the inserted range
     * is 10 to 19.
     */
    override fun appendTransactions(list: List<WalletTransactionResponse?>?) {
        isLoadingPage = false
        val positionStart = transactions?.size
        transactions?.addAll(list ?: emptyList())
        currentListSize = list?.size ?: 0
        Logger.d("Current list size $currentListSize")
        historyAdapter?.setItems(transactions?.filterNotNull())
        historyAdapter?.notifyItemRangeInserted(positionStart ?: 0, currentListSize)
        pageNumber += 1
    }

    fun getReferralLink() = referralLink

    fun getRewardLevelViewOption() = rewardLevelViewOption

    fun setRewardLevelViewOption(option: DashboardContract.RewardLevelViewOption?) {
        rewardLevelViewOption = option
    }

    fun getSpinnerAdapter() = spinnerAdapter

    private fun setupViews() {
        // Spinner titles come from the presenter; an empty list is used when it has none.
        val spinnerItems = presenter?.titles?.toList() ?: ArrayList<String>()
        spinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner_reward_points_view_option,
            spinnerItems
        )
        spinnerAdapter?.run {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding?.let {
            it.spViewOption.adapter = spinnerAdapter

            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL
            ).apply {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_horizontal_gridview_collection_white_three
                )
                setDrawable(drawable!!)
                it.rvSales.addItemDecoration(this)
            }
            historyAdapter = GlammPointsHistoryAdapter()
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                val drawable = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.divider_light_blue_1_dp,
                )
                setDrawable(drawable!!)
                // The cast needs rvGlammPoints to already have a LinearLayoutManager, or it throws
                // here.
                val layoutManager = it.rvGlammPoints.layoutManager as LinearLayoutManager
                it.rvGlammPoints.addItemDecoration(this)
                it.rvGlammPoints.adapter = historyAdapter

                // The bottom check is posted to the main looper and runs after the current scroll
                // callback returns.
                it.scrollView.setOnScrollChangeListener { scrollView: NestedScrollView, i: Int, scrollY: Int, i2: Int, i3: Int ->
                    val handler = Handler()
                    handler.post {
                        scrollView.getChildAt(scrollView.childCount - 1)?.let { _ ->
                            val diff = scrollY == (scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight)
                            if (diff) {
                                val lastVisibleItem =
                                    layoutManager.findLastCompletelyVisibleItemPosition()
                                val itemCount = layoutManager.itemCount
                                // Loads when the last fully visible row is within two of the end;
                                // 10 items with row 8 fully visible gives 10 <= 10. With no fully
                                // visible row the position is -1, so this needs itemCount <= 1.
                                if (itemCount <= (lastVisibleItem + 2)) {
                                    Logger.d("Is Making network call $isLoadingPage current book $transactions limit $pageLimit")
                                    if (!isLoadingPage) {
                                        it.rvGlammPoints.stopScroll()
                                        // Falls back to LIFETIME if no level has been chosen yet.
                                        if (rewardLevelViewOption == null) {
                                            rewardLevelViewOption =
                                                DashboardContract.RewardLevelViewOption.LIFETIME
                                        }
                                        isLoadingPage = true
                                        // Passes true here, while the first load in onViewCreated
                                        // passes false.
                                        rewardLevelViewOption?.let { option ->
                                            presenter?.loadRewardPoints(
                                                option,
                                                pageNumber,
                                                pageLimit,
                                                true
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Uses the spinner position as an index into RewardLevelViewOption.values(), so the presenter
     * titles must be in the same order and no longer than the enum, or this picks the wrong level
     * or throws.
     */
    fun onRewardLevelSelected(position: Int) {
        if (!isFirstLoad) {
            rewardLevelViewOption =
                DashboardContract.RewardLevelViewOption.values()[position]
            presenter?.loadPointsByIndex(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // Clearing the arguments after unwrapping means a recreated fragment finds no key and
        // loads from the network instead.
        if (requireArguments().containsKey("glamm_points_response")) {
            rewardPointsResponse = Parcels.unwrap<RewardPointsResponse>(
                requireArguments().getParcelable("glamm_points_response")
            )
            requireArguments().clear()
        }
        presenter =
            RewardPointsPresenterImpl(this, sharedPreferencesManager, v2RemoteDataStore, rewardPointsResponse)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewRewardPointsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Disposes the presenter and detaches both adapters before releasing the binding; later
     * callbacks see a null binding and skip view updates.
     */
    override fun onDestroyView() {
        presenter?.dispose()
        binding?.run {
            if (historyAdapter != null) {
                rvGlammPoints?.adapter = null
            }
            if (spinnerAdapter != null) {
                spViewOption?.adapter = null
            }
        }

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.itemDashboardShare.shareMessageText.text = getPreferenceString(
                "glammInsideShareDesc",
                R.string.share_share_title_text
            )
            it.itemDashboardShare.uniqueText.text = getPreferenceString(
                "glammInsideLinkShare",
                R.string.unique_start_sharing
            )
            it.itemDashboardShare.yourReferralCodeText.text = getPreferenceString(
                "yourReferralCode",
                R.string.your_referral_code
            )
            it.itemDashboardShare.btnShareLink.text = getPreferenceString(
                "shareYourLink",
                R.string.share_your_link
            )

            setupViews()
            // A preloaded response shows its transactions directly; without one, LIFETIME is
            // chosen and the first page is requested.
            rewardPointsResponse?.data?.walletTransactionsResponses?.let { res ->
                onWalletTransactionsLoaded(res)
            } ?: kotlin.run {
                rewardLevelViewOption = DashboardContract.RewardLevelViewOption.LIFETIME
                // Set before the request so a scroll to the bottom during the first load does not
                // start another.
                isLoadingPage = true
                rewardLevelViewOption?.let { option ->
                    presenter?.loadRewardPoints(
                        option,
                        pageNumber,
                        pageLimit,
                        false
                    )
                }
            }

            showMainView()

            it.itemDashboardShare.btnShareLink.setOnClickListener {
                shareReferral()
            }

            // Attached after the first load is started; until it completes, isFirstLoad makes
            // selections ignored.
            binding?.spViewOption?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        onRewardLevelSelected(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            // Adds bottom padding only when the parent is a DashboardFragment and its simple name
            // is in App.visibleFragments.
            if (parentFragment is DashboardFragment && App.visibleFragments?.contains(DashboardFragment::class.java.simpleName) == true) {
                (it.scrollView.getChildAt(0) as? ViewGroup)?.updatePadding(
                    bottom = resources.getDimension(R.dimen._40sdp).toInt()
                )
            }
        }

    }
}
