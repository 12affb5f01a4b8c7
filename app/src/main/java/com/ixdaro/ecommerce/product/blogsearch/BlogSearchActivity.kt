/*
 * Runs a search screen: text typed into the search field is debounced and passed to the view
 * model, whose suggestion results fill a list, and submitting a query or picking a suggestion
 * swaps a results fragment into the results container. The fragment used depends on the search
 * category read from the launching intent. A remote-config flag chooses between two suggestion
 * modes: the new mode acts on a suggestion's own action (open a product, open a collection, route
 * to a category, or run a filtered search), and the old mode searches the suggestion text. The
 * suggestion area and the results area are shown one at a time by two helpers that swap their
 * visibility. The text-change subscription is torn down and rebuilt around programmatic searches,
 * so text set by code does not count as typing.
 */
package com.ixdaro.ecommerce.product.blogsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding.widget.RxTextView
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.utility.DividerItemDecoration
import com.ixdaro.ecommerce.common.utility.EventbusObserver
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ActivityBlogSearchBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.response.filter.PriceOffer
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment
import com.ixdaro.ecommerce.product.search.LooksSearchFragment
import com.ixdaro.ecommerce.product.search.ProductSearchFragment
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.product.search.SearchQueryResult
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsData
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class BlogSearchActivity : BaseActivityCustomerWidget(), SearchQueryResult,
    AutoSuggestActionListener {

    /**
     * The description strings are matched against SearchSuggestionsData.action in
     * performSuggestionAction, and an action matching none of them does nothing there.
     */
    enum class SearchAction(val description: String) {
        PRODUCTS("PRODUCTS"),
        COLLECTION("COLLECTION"),
        CATEGORY("CATEGORY"),
        SEARCH("SEARCH")
    }

    companion object {
        private const val SEARCH_QUERY: String = "search_query"
        private const val VENDOR_CODE: String = "vendor_code"
        private const val SEARCH_TYPE: String = "type"
        private const val SEARCH_TAG_TYPE: String = "search_tag_type"
        private const val HOME_SEARCH_TAG: String = "home_search_tag"
        /**
         * The category travels as its enum ordinal and readIntentExtras reads it back, defaulting
         * to PRODUCTS when the extra is absent.
         */
        fun createIntent(
            context: Context,
            type: SEARCH_CATEGORY,
            searchQuery: String? = null,
            vendorCode: String? = null,
            searchTagType: String? = null,
            isHomeSearchTag: Boolean = false
        ): Intent {
            return Intent(context, BlogSearchActivity::class.java).apply {
                putExtra(SEARCH_TYPE, type.ordinal)
                putExtra(SEARCH_QUERY, searchQuery)
                putExtra(SEARCH_TAG_TYPE, searchTagType)
                putExtra(VENDOR_CODE, vendorCode)
                putExtra(HOME_SEARCH_TAG, isHomeSearchTag)
            }
        }
    }

    private var vendorCode: String? = null
    /**
     * Set to true by the text-change subscriber and reset to false by performSearch; only the
     * looks and blogs result fragments receive it.
     */
    private var userTyped: Boolean = false
    private var queryTextSubscription: Subscription? = null
    private var searchTagType: String? = null

    private var suggestionAdapter: AutoSuggestionAdapter? = null

    private var binding: ActivityBlogSearchBinding? = null

    override val adobeEventData: AdobeEventData? = AdobeEventData(
        "SEARCH",
        AdobeAnalytics.pageNamePrefix + "|search|search initiated",
        AdobeAnalytics.pageNamePrefix + "|search|search initiated",
        "search initiated",
        "search",
        "search",
        ""
    )

    private val subscriptions = CompositeSubscription()

    /**
     * Holds a SEARCH_CATEGORY ordinal; a value other than LOOKS, BLOGS or PRODUCTS attaches no
     * result fragment, but showSearchResults still switches to the results view.
     */
    private var searchCategory: Int = SEARCH_CATEGORY.PRODUCTS.ordinal

    private val viewModel by viewModels<BlogSearchViewModel>()
    /**
     * Nullable, and every check compares it with true, so null behaves like false.
     */
    private var showNewSearchSuggestion : Boolean? = false
    /**
     * Turned off after a new-mode suggestion click, so that later edits of two characters or fewer
     * do not pull the suggestion layout back over the results; clearing, typing more than two
     * characters or an old-mode click turn it on again.
     */
    private var suggestionsEnabled = true

    private fun fetchSuggestions(query: String){
        // Suggestions are requested only for non-blank text while the field has focus, so text set
        // by code on an unfocused field does not trigger a request.
        if(query.trim().isBlank() || binding?.etSearch?.hasFocus() != true){
            return
        }
        if (showNewSearchSuggestion == true) {
            viewModel.getAutocompleteOptions(query)
        } else {
            viewModel.getSuggestionsForQuery(query)
        }
    }

    /**
     * Both suggestion LiveData feed this method; null data counts as empty and hides the list,
     * while a non-empty list is given to the adapter together with the current field text.
     */
    private fun handleSuggestionsResult(result: Result<List<SearchSuggestionsData>?>) {
        val suggestions = result.data.orEmpty()
        if(suggestions.isNotEmpty()){
            binding?.let {
                suggestionAdapter?.updateSuggestions(it.etSearch.text.toString(),suggestions)
                it.rvSuggestions.visibility = View.VISIBLE
                AdobeAnalytics.trackSearchAutoCompleteSuggestion(
                    it.etSearch.text.toString(),
                    result.data?.size ?:0,
                    showNewSearchSuggestion
                )
            }
        }else{
            binding?.rvSuggestions?.visibility = View.GONE
        }
    }

    /**
     * With the defaults, for example from the keyboard search action, the product fragment gets no
     * auto-suggestion or manual flags and an empty widget title; the looks and blogs fragments
     * only take the text and userTyped.
     */
    private fun showSearchResults(isManualSearch: Boolean = false, isAutoSuggestion: Boolean = false, isHomeSearchTag: Boolean = false, searchWidgetTitle: String = ""){
        if(searchCategory == SEARCH_CATEGORY.LOOKS.ordinal){
            val fragment = LooksSearchFragment.newInstance(binding?.etSearch?.text.toString(), userTyped)

            supportFragmentManager.beginTransaction().replace(
                R.id.flSearchResult,
                fragment
            ).commit()
        }
        else if(searchCategory == SEARCH_CATEGORY.BLOGS.ordinal) {
            val fragment = BlogsSearchFragment.newInstance(binding?.etSearch?.text.toString(), userTyped)

            supportFragmentManager.beginTransaction().replace(
                R.id.flSearchResult,
                fragment
            ).commit()
        }else if(searchCategory == SEARCH_CATEGORY.PRODUCTS.ordinal) {
            val fragment = ProductSearchFragment.newInstance(
                binding?.etSearch?.text.toString(),
                isManualSearch = isManualSearch,
                isAutoSuggestion = isAutoSuggestion,
                vendorCode = vendorCode,
                searchWidgetTitle = searchWidgetTitle,
                searchTagType = searchTagType,
                isHomeSearchTag = isHomeSearchTag)

            supportFragmentManager.beginTransaction().replace(
                R.id.flSearchResult,
                fragment
            ).commit()
        }
        showSearchResultsView()
    }

    private fun performSuggestionAction(data : SearchSuggestionsData){

        // A where clause with no or-conditions is treated the same as none, so no price filters
        // are built from it.
        val where = if((data.where?.orConditions?.size ?: 0) > 0) data.where else null
        val order = data.order ?: listOf()
        val action = data.action ?: ""
        val slug = data.slug ?: ""
        val newPriceFilterRequest: MutableList<PriceFilterRequest> = mutableListOf()

        // Rebuild each price range from the lower and upper bound of its "between" list
        where?.let{
            it.orConditions.forEach {  orConditions ->
                val offer = listOf(orConditions.priceOffer?.between?.firstOrNull(),orConditions.priceOffer?.between?.lastOrNull())
                newPriceFilterRequest.add(PriceFilterRequest(PriceOffer(offer)))
            }
        }

        // Takes the last space-separated word of the first order entry; for an order of "price X",
        // X is compared with the ascending and descending values, and no match leaves the sort
        // model null.
        var sortOrder= order.firstOrNull()?.split(" ")?.lastOrNull()
        if(sortOrder == null || sortOrder.isEmpty()){
            sortOrder = ""
        }
        var newSortOrderModel : SortModel? = null
        if(sortOrder == SortOrder.ASCENDING.value){
            newSortOrderModel = SortModel(getTranslatedString("priceLowHigh", R.string.price_low_high),SortOrder.ASCENDING,true)
        }else if (sortOrder == SortOrder.DESCENDING.value){
            newSortOrderModel = SortModel(getTranslatedString("priceHighLow", R.string.price_high_low),SortOrder.DESCENDING,true)
        }

        when(action){
            SearchAction.PRODUCTS.description -> {
                startActivity(ProductDetailsActivity.createSlugIntent(this,slug,""))
                // The clear button's click handler empties the field, hides the keyboard and turns
                // suggestions back on, so the screen is reset for when the user returns.
                binding?.tvClear?.performClick()
            }
            SearchAction.COLLECTION.description -> {
                startActivity(CollectionDetailsActivity.createIntentBySlug(this,slug,"Shopping Bag"))
                binding?.tvClear?.performClick()
            }
            SearchAction.SEARCH.description -> {
                // This text change also reaches the debounced subscriber, which marks userTyped
                // and may request suggestions again if the field still has focus.
                binding?.etSearch?.setText(data.text)
                val fragment = ProductSearchFragment.newInstance(query = binding?.etSearch?.text.toString(), queryText = data.searchText?:"", isManualSearch = true,priceFilterList = newPriceFilterRequest,sortModel = newSortOrderModel)

                supportFragmentManager.beginTransaction().replace(
                    R.id.flSearchResult,
                    fragment
                ).commit()
                showSearchResultsView()
            }
            SearchAction.CATEGORY.description -> {
                // For a category, the filters and sort model are passed to the router as JSON
                // strings instead of objects; a null sort model is serialized by gson as well.
                val filters = gson.toJson(newPriceFilterRequest)
                val sortModel = gson.toJson(newSortOrderModel)
                val routerSlug = RouterSlug(slug, priceFilterList = filters, sortModel = sortModel)
                Router2.route(this, "product-category", "show",routerSlug)
                binding?.tvClear?.performClick()
            }
        }
    }

    private fun subscribeToQueryChanges(){
        // Any live subscription is ended before a new one is made, so two subscribers never react
        // to the same edits.
        if(queryTextSubscription != null && queryTextSubscription?.isUnsubscribed == false) {
            queryTextSubscription?.unsubscribe()
        }
        queryTextSubscription = null
        // Debounced text changes, ignoring the value emitted on subscription
        queryTextSubscription = binding?.etSearch?.let {
            // Because skip comes after debounce, text set within 500 ms of subscribing, as in
            // setupViews and performSearch, merges with the initial value and is skipped too, so
            // it never marks userTyped.
            RxTextView.textChanges(it)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .skip(1)
                    .subscribe({ query ->
                        Logger.d("Blog Search Query is $query")
                        userTyped = true
                        updateClearButton()
                        // Three or more characters fetch suggestions; for example "ab" only brings
                        // back the suggestion layout with its list hidden, and only while
                        // suggestions are enabled.
                        if (query.length > 2) {
                            suggestionsEnabled = true
                            fetchSuggestions(query.toString())
                        } else {
                            if(suggestionsEnabled){
                                showSuggestionList()
                                binding?.rvSuggestions?.visibility = View.GONE
                            }
                        }
                    }, {
                        Logger.d("Blog Search Query error occurred")
                        ExceptionLogger.logException(it)
                    })
        }
    }

    private fun readIntentExtras() {
        searchCategory = intent.getIntExtra(SEARCH_TYPE, SEARCH_CATEGORY.PRODUCTS.ordinal)
        searchTagType = intent.getStringExtra(SEARCH_TAG_TYPE)
    }

    /**
     * The new subscription is also added to the composite, so onDestroy can end it along with the
     * others.
     */
    private fun setupSearchSubscription() {
        subscribeToQueryChanges()
        subscriptions.add(queryTextSubscription)
    }

    private fun loadWidgetFragment() {
        // The dimension is turned into whole pixels for the widget fragment, falling back to 0 if
        // resources are unavailable.
        val dp7 = resources?.getDimension(R.dimen._7sdp)?.toInt() ?: 0
        val widgetSlug : String
        var searchType = 0
        // Blog searches use the remote-config blog widget slug, and every other category uses the
        // product search widget slug and type.
        if(searchCategory == SEARCH_CATEGORY.BLOGS.ordinal){
            searchType = SEARCH_CATEGORY.BLOGS.ordinal
            widgetSlug = firebaseRemoteConfig.getEmptyBlogSearch()
        }else{
            searchType = SEARCH_CATEGORY.PRODUCTS.ordinal
            widgetSlug = firebaseRemoteConfig.getSearchWidget()
        }

        // An empty slug means no widget is configured, so the container is hidden and no fragment
        // is attached.
        if(widgetSlug.isEmpty()){
            binding?.flWidget?.visibility = View.GONE
            return
        }

        val fragment = NewWidgetFragment.newInstance(widgetSlug, dp7, null, false, true, searchType, adobeEventData)
        supportFragmentManager.beginTransaction().replace(R.id.flWidget, fragment).commit()
        binding?.flWidget?.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        viewModel.suggestions.observe(this, Observer {
            handleSuggestionsResult(it)
        })
        viewModel.autocompleteOptions.observe(this, Observer {
            handleSuggestionsResult(it)
        })
    }


    private fun setupViews() {
        binding?.apply {
            tvHeading.text = getTranslatedString("whatAreYouLookingFor", R.string.hey_what_are_you_looking_for)
            etSearch.hint = getTranslatedString("searchHere", R.string.search_here)
            tvClear.text = getTranslatedString("clear", R.string.clear)

            ivBack.setOnClickListener {
                hideKeyboard()
                finish()
            }

            tvClear.setOnClickListener {
                suggestionsEnabled = true
                etSearch.setText("")
                hideKeyboard()
            }

            // Returning false lets the framework carry on with its own handling of the action;
            // blank text does not start a search.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etSearch.text.isBlank()) {
                        hideKeyboard()
                        showSearchResults(false, false, false, "")
                    }
                }

                false
            }
        }


        // The subscription must exist before the prefilled query is set below; that set happens
        // within the debounce window and is skipped as described in subscribeToQueryChanges.
        setupSearchSubscription()
        showSuggestionList()
        loadWidgetFragment()
        binding?.rvSuggestions?.apply {
            layoutManager = LinearLayoutManager(
                this@BlogSearchActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // The drawable lookup is force-unwrapped, so the colour resource must resolve or this
            // throws.
            addItemDecoration(
                DividerItemDecoration(ContextCompat.getDrawable(this@BlogSearchActivity, R.color.indicatorgrey)!!)
            )
            adapter = suggestionAdapter
        }
        val searchQuery = intent.getStringExtra(SEARCH_QUERY)
        val isHomeSearchTag = intent.getBooleanExtra(
            HOME_SEARCH_TAG, false
        )
        // A query passed in the intent runs a search at once and is flagged to the product
        // fragment as an auto-suggestion, together with the home-tag flag.
        if(!searchQuery.isNullOrBlank()){
            binding?.etSearch?.setText(searchQuery)
            showSearchResults(isAutoSuggestion = true, isHomeSearchTag = isHomeSearchTag)
        }

        vendorCode = intent.getStringExtra(VENDOR_CODE)
    }

    private fun updateClearButton() {
        // The binding is force-unwrapped after the safe call, so this must not run after onDestroy
        // has nulled it.
        binding?.tvClear?.setVisibleOrGone(binding!!.etSearch.text.isNotEmpty())
    }

    private fun showSuggestionList() {
        binding?.suggestionsLayout?.visibility = View.VISIBLE
        binding?.llSearchResult?.visibility = View.GONE
    }

    private fun showSearchResultsView() {
        binding?.llSearchResult?.visibility = View.VISIBLE
        binding?.suggestionsLayout?.visibility = View.GONE
    }

    override fun onShareClicked() {
    }

    /**
     * In new mode the suggestion's action is carried out and suggestions stay off; in old mode
     * results are shown for the field contents and the suggestion text is then written into the
     * field.
     */
    override fun onSuggestionClicked(suggestionText: SearchSuggestionsData) {
        hideKeyboard()
        binding?.rvSuggestions?.visibility = View.GONE
        if(showNewSearchSuggestion == true){
            suggestionsEnabled = false
            performSuggestionAction(suggestionText)
        } else{
            suggestionsEnabled = true
            showSearchResults(true)
            binding?.etSearch?.setText(suggestionText.text)
        }
    }

    /**
     * The subscription is removed from the composite and then rebuilt at the end, so setting the
     * field text here is not seen as typing and userTyped stays false.
     */
    override fun performSearch(searchQuery : String, searchWidgetTitle: String) {
        subscriptions.remove(queryTextSubscription)
        userTyped = false
        binding?.etSearch?.setText(searchQuery)

        updateClearButton()
        // Puts the cursor after the inserted query, using 0 when the binding is gone.
        binding?.etSearch?.setSelection(binding?.etSearch?.text?.length ?: 0)
        hideKeyboard()
        showSearchResults(searchWidgetTitle = searchWidgetTitle)
        setupSearchSubscription()
    }

    /**
     * In new mode with performAction set, the suggestion acts just as if it had been clicked;
     * otherwise its text is copied into the focused field, which lets the subscriber fetch
     * suggestions for it.
     */
    override fun onSuggestionIconClicked(suggestionText: SearchSuggestionsData, performAction: Boolean) {
        if(showNewSearchSuggestion == true && performAction){
            performSuggestionAction(suggestionText)
            hideKeyboard()
        }else{
            suggestionsEnabled = true
            binding?.etSearch?.apply {
                requestFocus()
                setText(suggestionText.text)
            }
        }
    }

    /**
     * Lets other components trigger a search through the event bus, delivered on the main thread
     * and handled like a search widget tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenToPerformSearchEvent(performSearch: PerformSearch) {
        performSearch(performSearch.searchQuery, performSearch.searchWidgetTitle)
    }

    /**
     * The remote-config flag must be read before the adapter is built, and the intent extras
     * before setupViews, which uses searchCategory for the widget and may start a search at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        lifecycle.addObserver(EventbusObserver(this))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blog_search)
        showNewSearchSuggestion = firebaseRemoteConfig.getBoolean("showNewSearchSuggestion")
        suggestionAdapter =
            AutoSuggestionAdapter(imageLoaderGlide, this, showNewSearchSuggestion)
        readIntentExtras()
        setupViews()
        observeViewModel()
        AdobeAnalytics.trackSearchInitiated()
    }

    override fun onDestroy() {
        // The binding is released first, so later safe-call uses find null; the composite is then
        // unsubscribed, ending the text-change subscription it holds.
        binding = null
        super.onDestroy()
        if (!subscriptions.isUnsubscribed) {
            subscriptions.unsubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Search")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Search")
    }

}
