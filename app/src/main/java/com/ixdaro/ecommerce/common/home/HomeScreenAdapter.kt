/*
 * Maps a list of widget descriptions to RecyclerView rows, choosing a layout and a binding routine
 * from each widget's integer type code. getItemViewType reads the code, and onCreateViewHolder
 * inflates the matching view binding into a holder. onBindViewHolder then casts the holder and the
 * widget's untyped data or dataList to the types that code expects, and hands them to a private
 * helper that calls the holder's own bind or bindTo. The list stored by setWidgetList is state
 * shared by every callback and by the collection click listener, and a few holders also receive
 * it. Codes that have no factory get an empty view and no binding.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.data.local.model.WidgetMeta
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.home.widgetviewholder.BannerHorizontalViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.BestsellerViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.BlogViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.CartWidgetViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.CategoryGridViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.CategoryHorizontalListViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.CelebrityLookViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.CollectionViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.ComboProductParentViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.DynamicCollectionHorizontalViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.EmptySearchProductViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.GetTheLookViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.HtmlContentViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MMCategoryViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MMCollectionViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MMShareViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MMVideoViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MultipleLooksViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MultipleProductsViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.MultipleSubcategoriesViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.PartialBannerViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.PhotoslurpPDPViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.PhotoslurpViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.ProductSubcategoryViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.ProductsHorizontalViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.RoutineBundledProductViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.SingleBlogCategoryViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.SingleProductViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.SmallBannerHorizontalViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.UserLookViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.VerticalSmallBannerViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.VideoViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.WatchAndLearnVideoViewHolder
import com.ixdaro.ecommerce.common.home.widgetviewholder.WidgetRecentlyViewedProductViewHolder
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentComboProductSliderBinding
import com.ixdaro.ecommerce.databinding.FragmentLooksSliderBinding
import com.ixdaro.ecommerce.databinding.FragmentPeopleAlsoBoughtSliderBinding
import com.ixdaro.ecommerce.databinding.FragmentVideoSliderBinding
import com.ixdaro.ecommerce.databinding.ItemBlogCateogyBinding
import com.ixdaro.ecommerce.databinding.ItemCartWidgetBinding
import com.ixdaro.ecommerce.databinding.ItemCommunityBannerBinding
import com.ixdaro.ecommerce.databinding.ItemEmptySearchBinding
import com.ixdaro.ecommerce.databinding.ItemMmCategoryBinding
import com.ixdaro.ecommerce.databinding.ItemMmCollectionBinding
import com.ixdaro.ecommerce.databinding.ItemMmShareBinding
import com.ixdaro.ecommerce.databinding.ItemMmVideoBinding
import com.ixdaro.ecommerce.databinding.ItemProductHomeCategoryBinding
import com.ixdaro.ecommerce.databinding.ItemProductHomeImageHeaderFooterBinding
import com.ixdaro.ecommerce.databinding.ItemProductHomeLooksBinding
import com.ixdaro.ecommerce.databinding.ItemProductHomeProductBinding
import com.ixdaro.ecommerce.databinding.ItemProductHomeWrappedMakeupBinding
import com.ixdaro.ecommerce.databinding.ItemProductOfferTextWidgetBinding
import com.ixdaro.ecommerce.databinding.ItemVerticalSmallBannerWidgetHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetBannerHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetBestsellersBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetDynamicItemsHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetGridCategoryHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeBlogHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeLooksHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeVideoHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetHorizontalCategoriesHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetPdpShoppableVideosBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetProductsHolderBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetShoppableVideosBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetSmallBannerHolderBinding
import com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding
import com.ixdaro.ecommerce.databinding.LayoutRoutinePdpBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpPDPAdapter
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.model.Collection
import com.ixdaro.ecommerce.product.model.Lookbook
import com.ixdaro.ecommerce.product.response.ProductCategoryResponse
import com.ixdaro.ecommerce.v2.collection.models.CollectionDataDataResponse
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.ixdaro.ecommerce.v2.single_blog_category.models.SingleBlogCategoryResponse
import org.json.JSONObject

/**
 * Each constructor argument is kept for the adapter's lifetime and reused on every bind. mHost is
 * the context for the GridLayoutManager built for type 58 and the activity that starts the
 * collection screen, and most holders also receive it. entryLocation reaches only the collection
 * click and the type 38 holder. firebase reaches only the binders for types 47, 48 and 49. gson
 * goes to types 49, 54, 56, 58, 59 and 60.
 */
class HomeScreenAdapter constructor(
    private val mHost: BaseActivityCustomer,
    private val imageLoader: ImageLoaderGlide,
    private var mPrefs: SharedPreferencesManager,
    private var mView: HomeScreenContract.View,
    private var entryLocation: String,
    private var firebase: Firebase,
    private var gson: Gson
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It is null until setWidgetList is first called, and all lookups below go through ?. for that
     * reason.
     */
    private var widgets: List<WidgetDisplay<*>>? = null
    /**
     * It is never assigned in this class, so type 59 always receives null here and its holder must
     * cope with that.
     */
    private var photoslurpAdapter: PhotoslurpPDPAdapter? = null

    /**
     * An adapter with no list yet reports zero rows instead of failing.
     */
    override fun getItemCount(): Int = widgets?.size ?: 0

    /**
     * The type code is read straight from the widget, so onCreateViewHolder and onBindViewHolder
     * must agree on each code. A code handled in only one of them gives either a blank row or a
     * holder that is never bound. A null list gives 0, which falls to the empty holder.
     */
    override fun getItemViewType(position: Int): Int = widgets?.get(position)?.widgetTypeCode ?: 0

    /**
     * The whole list is replaced and every row is rebound. No diff is made, so scroll-dependent
     * state inside child holders is rebuilt. The list is stored by reference, so changing it
     * afterwards without calling this again leaves the adapter out of sync.
     */
    fun setWidgetList(mList: List<WidgetDisplay<*>>) {
        widgets = mList
        // Every position is reported as changed, so RecyclerView asks getItemViewType again for
        // each row it lays out. A row whose widget code changed is therefore given a holder from
        // the matching factory rather than keeping the old one.
        notifyDataSetChanged()
    }

    /**
     * The widget is fetched by the position RecyclerView passes, and the view type is recomputed
     * from that same widget. The branch chosen here therefore matches the code that picked the
     * holder's factory, as long as the list has not been swapped without a notify call in between.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get would throw for a position past the end. RecyclerView only binds positions below
        // getItemCount, and getItemCount reads this same list.
        val widget: WidgetDisplay<*>? = widgets?.get(position)
        // The list elements are non-null, so widget is null only when widgets is null. In that
        // case getItemCount is zero and no bind happens.
        widget?.let {
            // Each branch casts the holder to the class that onCreateViewHolder builds for the
            // same code. Most branches use as?, so a mismatch there silently skips binding. The
            // branches for 56, 54, 50, 49 and 48 use a hard as, so a mismatch there throws
            // ClassCastException.
            when (getItemViewType(position)) {
                // If meta or its widgetMeta string is null, the whole branch is skipped and the
                // holder is left as it was last bound.
                58 -> {
                    // Query params and grid column count come from the widget meta JSON
                    it.meta?.widgetMeta?.let { it1 ->
                        val metaObject = JSONObject(it1)
                        var queryparams = ""
                        // Two columns are used when the meta has no gridcount key. For example,
                        // meta {"queryparams":{"page":1}} binds a two-column grid.
                        var gridcount = 2
                        // has is also true when the key holds JSON null or a value that is not an
                        // object. getJSONObject then throws JSONException instead of leaving
                        // queryparams empty.
                        if (metaObject.has("queryparams")) {
                            // The nested object is turned back into a JSON string so the holder
                            // gets it as text, for example {"page":1}. An empty string here means
                            // "no query", so the check below relies on toString never returning
                            // empty for an object that is present.
                            queryparams = metaObject.getJSONObject("queryparams").toString()
                        }
                        if (metaObject.has("gridcount")) {
                            // getInt accepts a number or a numeric string. A value of 0 or less
                            // reaches GridLayoutManager, which rejects a span count below 1 with
                            // IllegalArgumentException.
                            gridcount = metaObject.getInt("gridcount")
                        }
                        // When there is no query the row keeps whatever the recycled
                        // PhotoslurpViewHolder showed last, because nothing rebinds it.
                        if (queryparams.isNotEmpty()) {
                            // A new GridLayoutManager is built on every bind, so the column count
                            // always follows the current meta. For example, gridcount 3 gives
                            // three columns. The same count is also passed on as the last
                            // argument.
                            bindPhotoslurpHolder(
                                holder as? PhotoslurpViewHolder,
                                imageLoader, mHost, it.title, it.subtitle, it.dataList as MutableList<Result>?,
                                queryparams, GridLayoutManager(mHost, gridcount), 58, gridcount
                            )
                        }
                    }
                }
                // The raw meta string is handed over unparsed, unlike type 58, so the PDP holder
                // does its own parsing and null handling.
                59 -> {
                    // The dataList cast here, as in type 58, is a hard as. A non-null dataList
                    // that is not a MutableList throws ClassCastException, and the element type
                    // Result is not checked at runtime.
                    bindPhotoslurpPDPHolder(
                        holder as? PhotoslurpPDPViewHolder, imageLoader, mHost,
                        it.title, it.subtitle, it.dataList as MutableList<Result>?,
                        it.meta?.widgetMeta, photoslurpAdapter
                    )
                }
                // The holder receives the whole widget and reads whatever fields it needs, so data
                // and dataList are not cast here.
                57 -> bindHtmlContentHolder(holder as? HtmlContentViewHolder, it)
                // Uses a hard cast, so only a WidgetRecentlyViewedProductViewHolder may ever be
                // created for this code.
                56 -> bindWidgetRecentlyViewedHolder(
                    holder as WidgetRecentlyViewedProductViewHolder,
                    it.title, imageLoader, it.dataList as? MutableList<ProductResponse>, it, gson
                )

                // as? on MutableList<CollectionDataDataResponse> only checks that dataList is a
                // MutableList, because element types are erased. A list of another element type
                // still passes and can fail only when the holder reads an element. A dataList that
                // is not a list becomes null.
                55 -> bindBestsellerHolder(
                    holder as? BestsellerViewHolder, imageLoader, mHost,
                    it.title, it.subtitle, it.dataList as? MutableList<CollectionDataDataResponse>,
                    it.relationalData, it.widgetType, position
                )
                // The full widget list is passed on along with this row's position, so the cart
                // holder can look at neighbouring widgets.
                54 -> bindCartWidgetHolder(
                    holder as CartWidgetViewHolder,
                    mPrefs, mView, imageLoader, it.title, it.meta, gson, mHost,
                    widgets, it.widgetType, position
                )
                // widgetType sits between title and subtitle here, matching the helper's parameter
                // order. The helper then passes title, subtitle and widgetType to the holder in
                // that order.
                52 -> bindEmptySearchHolder(
                    holder as? EmptySearchProductViewHolder, imageLoader,
                    mHost, it.title, it.widgetType, it.subtitle, it.dataList as? MutableList<Product>, position
                )
                // The title and widgetType go last, and the helper forwards widgetType in its
                // parameter named query. This list has the same MultimediaDetail element type as
                // types 31, 43, 45, 47 and 48.
                50 -> bindVerticalSmallBannerHolder(
                    holder as VerticalSmallBannerViewHolder,
                    imageLoader, mHost, it.dataList as? MutableList<WidgetV2.MultimediaDetail>, mView,
                    it.title, it.widgetType, position
                )
                // Both the cast list and the whole widget are passed, so the holder can read
                // widget fields beyond its list. prefs and gson come from the adapter's fields.
                49 -> bindSingleBlogCategoryHolder(
                    holder as SingleBlogCategoryViewHolder, it.title, imageLoader,
                    mHost, it.dataList as? MutableList<SingleBlogCategoryResponse>, mView, mPrefs, gson, it, position
                )

                // Types 48 and 47 pass identical arguments and differ only in holder class and
                // cast. Each helper adds the adapter's firebase before calling bind.
                48 -> bindSmallBannerHorizontalHolder(
                    holder as SmallBannerHorizontalViewHolder, imageLoader, mHost,
                    it.dataList as? MutableList<WidgetV2.MultimediaDetail>, mView, it, position
                )
                // The MultimediaDetail list is forwarded without a copy, so the holder and the
                // widget share one list object.
                47 -> bindBannerHorizontalHolder(
                    holder as? BannerHorizontalViewHolder, imageLoader, mHost,
                    it.dataList as? MutableList<WidgetV2.MultimediaDetail>, mView, it, position
                )
                // widgetType goes into the helper's parameter named query, between title and
                // subtitle. The helper copies the product list before binding.
                46 -> bindProductsHorizontalHolder(
                    holder as? ProductsHorizontalViewHolder, imageLoader, mHost,
                    it.title, it.widgetType, it.subtitle, it.dataList as? MutableList<Product>, position
                )
                // title and subtitle come before the list here, and the row position goes last, as
                // in most branches.
                45 -> bindCategoryGridHolder(
                    holder as? CategoryGridViewHolder, imageLoader, mHost, it.title,
                    it.subtitle, it.dataList as? MutableList<WidgetV2.MultimediaDetail>, mView,
                    it.widgetType, position
                )
                // Only the image loader, host, list and view are passed, with no title, widget
                // type or position. The list holds WidgetDetail, the same class that types 35 to
                // 38 receive as a single object.
                44 -> bindCategoryHorizontalListHolder(
                    holder as? CategoryHorizontalListViewHolder,
                    imageLoader, mHost, it.dataList as? MutableList<WidgetDetail>, mView
                )
                // Both the title and the whole widget are passed, so the holder gets the title
                // twice: once as an argument and once inside the widget.
                43 -> bindDynamicCollectionHolder(
                    holder as? DynamicCollectionHorizontalViewHolder,
                    imageLoader, mHost, it.title, it.dataList as? MutableList<WidgetV2.MultimediaDetail>,
                    mView, it, position
                )
                // Types 35 to 38 bind a single data object instead of a list. Here as? turns a
                // payload of another type into null, so the holder gets null rather than an
                // exception.
                38 -> bindMMShareHolder(
                    holder as? MMShareViewHolder, it.debugInfo, imageLoader,
                    it.data as? WidgetDetail
                )
                // as WidgetDetail? lets a null payload through but throws ClassCastException for a
                // non-null payload of another type. Types 36 and 38 use as? instead.
                37 -> bindMMVideoHolder(
                    holder as? MMVideoViewHolder, it.debugInfo, imageLoader,
                    it.data as WidgetDetail?
                )
                36 -> bindMMCollectionHolder(
                    holder as? MMCollectionViewHolder, it.debugInfo, imageLoader,
                    it.data as? WidgetDetail
                )

                // Type 35 uses the same hard nullable cast as 37. It is the only one of 35 to 38
                // that does not pass debugInfo.
                35 -> bindMMCategoryHolder(
                    holder as? MMCategoryViewHolder, imageLoader,
                    it.data as WidgetDetail?
                )
                // mHost is passed twice, as host and host1. The refer query and web URL are read
                // from preferences on every bind, with an empty string when missing.
                33 -> bindBlogHolder(
                    mHost, holder as? BlogViewHolder, it.title, it.subtitle,
                    imageLoader, it.data as? SingleBlogCategoryResponse,
                    it.dataList as? MutableList<SingleBlogCategoryResponse>,
                    mHost, mPrefs, mView, mPrefs.getStringOrDefault("deepLinkReferQuery", ""),
                    mPrefs.getStringOrDefault("webUrl", ""),
                    it.relationalData, it.widgetType, position
                )
                // The Lookbook list is passed as it is, without a copy, and the helper adds mHost
                // from the field.
                32 -> bindMultipleLooksHolder(
                    holder as? MultipleLooksViewHolder, it.debugInfo,
                    imageLoader, it.dataList as? MutableList<Lookbook>
                )
                // Type 31 binds the same MultimediaDetail list type as the banner codes, together
                // with the title, subtitle, contract view and row position.
                31 -> bindVideoHolder(
                    holder as? VideoViewHolder, it.title, it.subtitle,
                    imageLoader, it.dataList as? MutableList<WidgetV2.MultimediaDetail>, mView,
                    it.widgetType, position
                )
                // The ProductCategoryResponse list reaches the holder without a copy. Type 12
                // receives the same class as a single object.
                27 -> bindMultipleSubcategoriesHolder(
                    holder as? MultipleSubcategoriesViewHolder, it.debugInfo,
                    imageLoader, mHost, it.dataList as? MutableList<ProductCategoryResponse>
                )
                // The hard nullable cast throws only for a non-null payload that is not a
                // Collection. Clicks on this row are wired in createCollectionViewHolder, which
                // reads the payload again at click time.
                18 -> bindCollectionHolder(
                    holder as? CollectionViewHolder, it.debugInfo, imageLoader,
                    it.data as Collection?
                )
                // Type 16 receives the same Collection class as 18 but uses as?. A mismatched
                // payload turns into null, and the helper binds null as an empty product list.
                16 -> bindMultipleProductsHolder(
                    holder as? MultipleProductsViewHolder, it.debugInfo,
                    imageLoader, it.data as? Collection
                )
                // The refer query is read fresh from preferences on each bind, so a change to it
                // shows up on the next rebind.
                15 -> bindUserLookHolder(
                    holder as? UserLookViewHolder, it.title, it.subtitle,
                    imageLoader, it.dataList as? MutableList<LookDataResponse>, mHost, mPrefs, mView,
                    mPrefs.getStringOrDefault("deepLinkReferQuery", ""),
                    it.relationalData, it.widgetType, position
                )
                // A payload that is not a Lookbook becomes null through as?, and the holder is
                // still bound with that null.
                14 -> bindCelebrityLookHolder(
                    holder as? CelebrityLookViewHolder, it.debugInfo, imageLoader,
                    it.data as? Lookbook
                )

                // The image loader is the first argument here, and the helper binds even when the
                // payload is null.
                12 -> bindProductSubcategoryHolder(
                    imageLoader,
                    holder as? ProductSubcategoryViewHolder, it.data as? ProductCategoryResponse,
                    it.debugInfo
                )
                // subtitle is passed before title to match the helper's parameter order. The
                // helper hands them to the holder as title, then subtitle.
                11 -> bindSingleProductHolder(
                    holder as? SingleProductViewHolder, it.subtitle, it.title,
                    imageLoader, it.data as? Product
                )
                // Types 60 to 64 pass the whole widget instead of casting data or dataList, and
                // leave all field access to the holder.
                60 -> bindPartialBannerHolder(
                    holder as? PartialBannerViewHolder,
                    it, mView, position
                )
                // Types 61, 62 and 64 use the same argument list and differ only in holder class
                // and helper.
                61 -> bindGetTheLookHolder(
                    holder as? GetTheLookViewHolder, it, mView,
                    position
                )
                62 -> bindComboProductHolder(
                    holder as? ComboProductParentViewHolder, it, mView,
                    position
                )

                63 -> bindRoutineBundledProductHolder(
                    holder as? RoutineBundledProductViewHolder, it, mView,
                    position
                )
                64 -> bindWatchAndLearnVideoHolder(
                    holder as? WatchAndLearnVideoViewHolder, it, mView,
                    position
                )

            }
        }
    }



    /**
     * viewType is the value getItemViewType returned, which is the widget's own code. RecyclerView
     * pools holders by that code, so a holder made here is only reused for rows with the same
     * code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            11 -> createSingleProductViewHolder(parent)
            60 -> createPartialBannerViewHolder(parent)
            56 -> createWidgetRecentlyViewedViewHolder(parent)
            58 -> createPhotoslurpViewHolder(parent)
            59 -> createPhotoslurpPDPViewHolder(parent)
            57 -> createHtmlContentViewHolder(parent)
            55 -> createBestsellerViewHolder(parent)
            12 -> createProductSubcategoryViewHolder(parent)
            18 -> createCollectionViewHolder(parent)
            14 -> createCelebrityLookViewHolder(parent)
            15 -> createUserLookViewHolder(parent)
            16 -> createMultipleProductsViewHolder(parent)
            31 -> createVideoViewHolder(parent)
            32 -> createMultipleLooksViewHolder(parent)
            33 -> createBlogViewHolder(parent)
            27 -> createMultipleSubcategoriesViewHolder(parent)
            35 -> createMMCategoryViewHolder(parent)
            36 -> createMMCollectionViewHolder(parent)
            37 -> createMMVideoViewHolder(parent)
            38 -> createMMShareViewHolder(parent)
            43 -> createDynamicCollectionViewHolder(parent)
            44 -> createCategoryHorizontalListViewHolder(parent)
            45 -> createCategoryGridViewHolder(parent)
            46 -> createProductsHorizontalViewHolder(parent)
            47 -> createBannerHorizontalViewHolder(parent)
            48 -> createSmallBannerHorizontalViewHolder(parent)
            49 -> createSingleBlogCategoryViewHolder(parent)
            50 -> createVerticalSmallBannerViewHolder(parent)
            52 -> createEmptySearchViewHolder(parent)
            54 -> createCartWidgetViewHolder(parent)
            61 -> createGetTheLookViewHolder(parent)
            62 -> createComboProductParentViewHolder(parent)
            63 -> createRoutineBundledProductViewHolder(parent)
            64 -> createWatchAndLearnVideoViewHolder(parent)
            else -> createEmptyViewHolder(parent)
        }
    }

    /**
     * Fallback for any type code not listed. It is a bare zero-content View, so unknown widgets
     * take no space, and onBindViewHolder has no branch for them either.
     */
    private fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        // ViewHolder is abstract, so an anonymous subclass with no members of its own is enough to
        // wrap the view.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Every factory inflates with attachToRoot false. RecyclerView attaches the item view itself
     * and throws if it already has a parent.
     */
    private fun createSingleProductViewHolder(parent: ViewGroup): SingleProductViewHolder {
        val binding = ItemProductHomeProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder only keeps the binding here. All content is set later through
        // bindSingleProductHolder.
        return SingleProductViewHolder(binding)
    }

    private fun createProductSubcategoryViewHolder(parent: ViewGroup): ProductSubcategoryViewHolder {
        val binding = ItemProductHomeCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductSubcategoryViewHolder(binding)
    }

    private fun createCollectionViewHolder(parent: ViewGroup): CollectionViewHolder {
        val binding = ItemProductHomeImageHeaderFooterBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        // The holder is created before the listener so that the lambda can capture it and read its
        // current position when clicked.
        val holder = CollectionViewHolder(binding)
        // The listener is set once per holder, at creation. It stays on the root view through
        // every later bind rather than being set again on each bind.
        holder.binding.root.setOnClickListener {
            // The adapter position is read at click time, not captured at creation, because a
            // recycled holder moves between rows. While an update is pending it can be NO_POSITION
            // (-1), and widgets.get(-1) would then throw.
            val position = holder.bindingAdapterPosition
            // widgets is read when the click happens, so the payload is whatever the latest
            // setWidgetList stored at that position.
            val widget = widgets?.get(position)
            // Only a Collection payload opens the details screen. Any other payload, or a null
            // one, makes the click do nothing.
            val reference = widget?.data as? Collection
            reference?.let {
                // entryLocation is passed through so the opened screen knows where it was started
                // from. It comes from the adapter constructor and is the same for every row.
                mHost.startActivity(
                    CollectionDetailsActivity.createIntentById(
                        holder.itemView.context,
                        it.id.toLong(),
                        entryLocation
                    )
                )
            }
        }
        return holder
    }

    private fun createCelebrityLookViewHolder(parent: ViewGroup): CelebrityLookViewHolder {
        val binding = ItemProductHomeLooksBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return CelebrityLookViewHolder(binding)
    }

    private fun createUserLookViewHolder(parent: ViewGroup): UserLookViewHolder {
        val binding = ItemWidgetHomeLooksHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return UserLookViewHolder(binding)
    }

    /**
     * Types 16 and 27 inflate the same wrapped-makeup layout but are kept as separate view types,
     * so their holders are never recycled into each other.
     */
    private fun createMultipleProductsViewHolder(parent: ViewGroup): MultipleProductsViewHolder {
        val binding = ItemProductHomeWrappedMakeupBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MultipleProductsViewHolder(binding)
    }

    private fun createVideoViewHolder(parent: ViewGroup): VideoViewHolder {
        val binding = ItemWidgetHomeVideoHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return VideoViewHolder(binding)
    }

    private fun createMultipleLooksViewHolder(parent: ViewGroup): MultipleLooksViewHolder {
        val binding = LayoutProductLooksYouCanTryBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MultipleLooksViewHolder(binding)
    }

    private fun createBlogViewHolder(parent: ViewGroup): BlogViewHolder {
        val binding = ItemWidgetHomeBlogHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return BlogViewHolder(binding)
    }

    private fun createMultipleSubcategoriesViewHolder(parent: ViewGroup): MultipleSubcategoriesViewHolder {
        val binding = ItemProductHomeWrappedMakeupBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MultipleSubcategoriesViewHolder(binding)
    }

    private fun createMMCategoryViewHolder(parent: ViewGroup): MMCategoryViewHolder {
        val binding = ItemMmCategoryBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MMCategoryViewHolder(binding)
    }

    private fun createMMCollectionViewHolder(parent: ViewGroup): MMCollectionViewHolder {
        val binding = ItemMmCollectionBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MMCollectionViewHolder(binding)
    }

    private fun createMMVideoViewHolder(parent: ViewGroup): MMVideoViewHolder {
        val binding = ItemMmVideoBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MMVideoViewHolder(binding)
    }

    private fun createMMShareViewHolder(parent: ViewGroup): MMShareViewHolder {
        val binding = ItemMmShareBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return MMShareViewHolder(binding)
    }

    private fun createDynamicCollectionViewHolder(parent: ViewGroup): DynamicCollectionHorizontalViewHolder {
        val binding = ItemWidgetDynamicItemsHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return DynamicCollectionHorizontalViewHolder(binding)
    }

    private fun createCategoryHorizontalListViewHolder(parent: ViewGroup): CategoryHorizontalListViewHolder {
        val binding = ItemWidgetHorizontalCategoriesHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return CategoryHorizontalListViewHolder(binding)
    }

    private fun createCategoryGridViewHolder(parent: ViewGroup): CategoryGridViewHolder {
        val binding = ItemWidgetGridCategoryHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return CategoryGridViewHolder(binding)
    }

    private fun createProductsHorizontalViewHolder(parent: ViewGroup): ProductsHorizontalViewHolder {
        val binding = ItemWidgetProductsHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return ProductsHorizontalViewHolder(binding)
    }

    private fun createBannerHorizontalViewHolder(parent: ViewGroup): BannerHorizontalViewHolder {
        val binding = ItemWidgetBannerHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return BannerHorizontalViewHolder(binding)
    }

    private fun createSmallBannerHorizontalViewHolder(parent: ViewGroup): SmallBannerHorizontalViewHolder {
        val binding = ItemWidgetSmallBannerHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return SmallBannerHorizontalViewHolder(binding)
    }

    private fun createSingleBlogCategoryViewHolder(parent: ViewGroup): SingleBlogCategoryViewHolder {
        val binding = ItemBlogCateogyBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return SingleBlogCategoryViewHolder(binding)
    }

    private fun createVerticalSmallBannerViewHolder(parent: ViewGroup): VerticalSmallBannerViewHolder {
        val binding = ItemVerticalSmallBannerWidgetHolderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return VerticalSmallBannerViewHolder(binding)
    }

    private fun createEmptySearchViewHolder(parent: ViewGroup): EmptySearchProductViewHolder {
        val binding = ItemEmptySearchBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )

        return EmptySearchProductViewHolder(binding)
    }


    /**
     * The cart holder is built with its binding only. All its data arrives through
     * bindCartWidgetHolder, which also gets the full widget list.
     */
    private fun createCartWidgetViewHolder(parent: ViewGroup): CartWidgetViewHolder {
        val binding = ItemCartWidgetBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return CartWidgetViewHolder(binding)
    }

    private fun createHtmlContentViewHolder(parent: ViewGroup): HtmlContentViewHolder {
        val binding = ItemProductOfferTextWidgetBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return HtmlContentViewHolder(binding)
    }

    /**
     * The hard cast in the type 56 bind branch depends on this factory returning exactly this
     * holder class.
     */
    private fun createWidgetRecentlyViewedViewHolder(parent: ViewGroup): WidgetRecentlyViewedProductViewHolder {
        val binding = FragmentPeopleAlsoBoughtSliderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return WidgetRecentlyViewedProductViewHolder(binding)
    }


    private fun createBestsellerViewHolder(parent: ViewGroup): BestsellerViewHolder {
        val binding = ItemWidgetBestsellersBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return BestsellerViewHolder(binding)
    }

    /**
     * Type 58 uses a different shoppable-video layout from type 59. Its GridLayoutManager is
     * supplied at bind time, not here.
     */
    private fun createPhotoslurpViewHolder(parent: ViewGroup): PhotoslurpViewHolder {
        val binding = ItemWidgetShoppableVideosBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return PhotoslurpViewHolder(binding)
    }

    private fun createPhotoslurpPDPViewHolder(parent: ViewGroup): PhotoslurpPDPViewHolder {
        val binding = ItemWidgetPdpShoppableVideosBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return PhotoslurpPDPViewHolder(binding)
    }

    private fun createPartialBannerViewHolder(parent: ViewGroup): PartialBannerViewHolder {
        val binding = ItemCommunityBannerBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return PartialBannerViewHolder(binding)
    }

    private fun createGetTheLookViewHolder(parent: ViewGroup): GetTheLookViewHolder {
        // Codes 61, 62, 63 and 64 reuse slider layouts, each inflated with attachToRoot false as
        // RecyclerView requires.
        val binding = FragmentLooksSliderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return GetTheLookViewHolder(binding)
    }

    private fun createComboProductParentViewHolder(parent: ViewGroup): ComboProductParentViewHolder {
        val binding = FragmentComboProductSliderBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return ComboProductParentViewHolder(binding)
    }

    /**
     * The declared return type is the base ViewHolder, unlike most factories. onCreateViewHolder
     * returns that type anyway, and the bind branch for 63 gets the concrete class back with as?.
     */
    private fun createRoutineBundledProductViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutRoutinePdpBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return RoutineBundledProductViewHolder(binding)
    }

    private fun createWatchAndLearnVideoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FragmentVideoSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WatchAndLearnVideoViewHolder(binding)
    }

    /**
     * Along with the product, the full widget list and the host activity are passed, so the holder
     * can see widgets other than its own.
     */
    private fun bindSingleProductHolder(
        holder: SingleProductViewHolder?,
        subtitle: String?,
        title: String?,
        imageLoader: ImageLoaderGlide,
        data: Product?
    ) {
        // A null product leaves the recycled holder showing its previous content, because bind is
        // skipped.
        data?.let { product ->
            holder?.bind(
                imageLoader,
                title,
                subtitle,
                product,
                widgets,
                mHost
            )
        }
    }

    private fun bindProductSubcategoryHolder(
        imageLoader: ImageLoaderGlide,
        holder: ProductSubcategoryViewHolder?,
        data: ProductCategoryResponse?,
        debugInfo: String?
    ) {
        // Unlike type 11, this binds even when the payload is null. It also passes the full widget
        // list and the host.
        holder?.bind(imageLoader, data, debugInfo, widgets, mHost)
    }

    private fun bindCollectionHolder(
        holder: CollectionViewHolder?,
        debugInfo: String?,
        imageLoader: ImageLoaderGlide,
        data: Collection?
    ) {
        // A null Collection is passed to bind as it is, so clearing the row is left to the holder.
        holder?.bind(imageLoader, debugInfo, data)
    }

    private fun bindCelebrityLookHolder(
        holder: CelebrityLookViewHolder?,
        debugInfo: String?,
        imageLoader: ImageLoaderGlide,
        data: Lookbook?
    ) {
        holder?.bind(imageLoader, debugInfo, data)
    }


    /**
     * The relationalData cast only changes the declared value type to nullable. The same map
     * instance reaches the holder and nothing is copied.
     */
    private fun bindUserLookHolder(
        holder: UserLookViewHolder?,
        title: String?,
        subtitle: String?,
        imageLoader: ImageLoaderGlide,
        dataList: MutableList<LookDataResponse>?,
        host: BaseActivityCustomer,
        prefs: SharedPreferencesManager,
        view: HomeScreenContract.View,
        query: String,
        relationalData: HashMap<String, RelationalDataObjectResponse>?,
        widgetType: String?,
        position: Int
    ) {
        // A copy of the list is made with toList, so later changes to the widget's mutable list do
        // not reach the holder's copy.
        holder?.bindTo(
            title, subtitle, imageLoader,
            dataList?.toList(), host, prefs, view, query,
            relationalData as HashMap<String, RelationalDataObjectResponse?>?, widgetType, position
        )
    }

    private fun bindMultipleProductsHolder(
        holder: MultipleProductsViewHolder?,
        debugInfo: String?,
        imageLoader: ImageLoaderGlide,
        data: Collection?
    ) {
        // A missing collection still binds with an empty list, so a recycled holder is cleared
        // rather than showing stale products.
        if (data == null) {
            holder?.bind(debugInfo, mHost, listOf(), imageLoader)
        } else {
            // Null entries are dropped and a null products list becomes empty. For example,
            // products [p1, null, p2] reach the holder as [p1, p2].
            holder?.bind(
                debugInfo,
                mHost,
                data.withProductsFromCollections().products?.filterNotNull() ?: listOf(),
                imageLoader
            )
        }

    }

    /**
     * The parameter named query actually receives widgetType from the call site.
     */
    private fun bindVideoHolder(
        holder: VideoViewHolder?,
        title: String?,
        subtitle: String?,
        imageLoader: ImageLoaderGlide,
        dataList: MutableList<WidgetV2.MultimediaDetail>?,
        view: HomeScreenContract.View,
        query: String?,
        position: Int
    ) {
        // The list is handed over without a copy, so the holder and the widget share it. Helpers
        // that call toList do not share it.
        holder?.bind(
            imageLoader, title, subtitle, dataList, mHost, view, query,
            position
        )
    }

    private fun bindMultipleLooksHolder(
        holder: MultipleLooksViewHolder?,
        debugInfo: String?,
        imageLoader: ImageLoaderGlide,
        dataList: MutableList<Lookbook>?
    ) {
        // mHost comes from the field rather than a parameter.
        holder?.bind(
            imageLoader,
            debugInfo,
            dataList,
            mHost
        )
    }

    private fun bindBlogHolder(
        host: BaseActivityCustomer,
        holder: BlogViewHolder?,
        title: String?,
        subtitle: String?,
        imageLoader: ImageLoaderGlide,
        data: SingleBlogCategoryResponse?,
        dataList: MutableList<SingleBlogCategoryResponse>?,
        host1: BaseActivityCustomer,
        prefs: SharedPreferencesManager,
        view: HomeScreenContract.View,
        query: String,
        webUrl: String,
        relationalData: HashMap<String, RelationalDataObjectResponse>?,
        widgetType: String?,
        position: Int
    ) {
        // host and host1 both receive mHost from the call site. The relationalData cast only
        // retypes the keys as nullable and passes the same map instance.
        holder?.bindTo(
            host, title, subtitle, imageLoader,
            dataList?.toList(), host1, prefs, view, query, webUrl,
            relationalData as HashMap<String?, RelationalDataObjectResponse>?, widgetType, position
        )
    }

    private fun bindMultipleSubcategoriesHolder(
        holder: MultipleSubcategoriesViewHolder?,
        debugInfo: String?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        dataList: MutableList<ProductCategoryResponse>?
    ) {
        // The ProductCategoryResponse list is passed without a copy, and debugInfo comes before
        // the host in this call.
        holder?.bind(debugInfo, host, dataList, imageLoader)
    }

    private fun bindMMCategoryHolder(
        holder: MMCategoryViewHolder?, imageLoader: ImageLoaderGlide,
        detail: WidgetDetail?
    ) {
        // The contract view comes from the mView field and is added after the detail.
        holder?.bind(imageLoader, detail, mView)
    }

    private fun bindMMCollectionHolder(
        holder: MMCollectionViewHolder?, debugInfo: String?,
        imageLoader: ImageLoaderGlide, detail: WidgetDetail?
    ) {
        holder?.bind(imageLoader, debugInfo, mView, detail)
    }

    private fun bindMMVideoHolder(
        holder: MMVideoViewHolder?, debugInfo: String?,
        imageLoader: ImageLoaderGlide, detail: WidgetDetail?
    ) {
        // This helper passes the host activity but not the contract view, the reverse of the
        // category and collection helpers.
        holder?.bind(imageLoader, debugInfo, detail, mHost)
    }

    private fun bindMMShareHolder(
        holder: MMShareViewHolder?, debugInfo: String?,
        imageLoader: ImageLoaderGlide, detail: WidgetDetail?
    ) {
        // Every argument except the image loader and the detail comes from adapter fields,
        // including preferences and entryLocation. Apart from this call, only the collection click
        // uses entryLocation.
        holder?.bind(imageLoader, mHost, detail, mView, mPrefs, entryLocation)
    }

    private fun bindDynamicCollectionHolder(
        holder: DynamicCollectionHorizontalViewHolder?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        title: String?,
        dataList: MutableList<WidgetV2.MultimediaDetail>?,
        view: HomeScreenContract.View,
        widget: WidgetDisplay<*>,
        position: Int
    ) {
        holder?.bind(
            title, imageLoader, host, dataList, view, widget, position
        )
    }

    private fun bindCategoryHorizontalListHolder(
        holder: CategoryHorizontalListViewHolder?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, dataList: MutableList<WidgetDetail>?,
        view: HomeScreenContract.View
    ) {
        holder?.bind(imageLoader, host, dataList, view)
    }

    /**
     * The holder parameter is non-null because the caller uses a hard cast. The parameter named
     * query receives the widget title.
     */
    private fun bindCartWidgetHolder(
        holder: CartWidgetViewHolder, prefs: SharedPreferencesManager,
        view: HomeScreenContract.View, imageLoader: ImageLoaderGlide,
        query: String?, meta: WidgetMeta?, gson: Gson, host: BaseActivityCustomer,
        widgets: List<WidgetDisplay<*>>?, widgetType: String?,
        position: Int
    ) {
        // holder.bind is called without ?. because the hard cast upstream already gives a holder.
        // prefs, gson and the list arrive as arguments, although the same values are also adapter
        // fields.
        holder.bind(
            prefs, view, imageLoader, query, meta, gson, host, widgets,
            widgetType, position
        )
    }

    /**
     * Here too query carries widgetType.
     */
    private fun bindCategoryGridHolder(
        holder: CategoryGridViewHolder?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, title: String?, subtitle: String?,
        dataList: MutableList<WidgetV2.MultimediaDetail>?, view: HomeScreenContract.View,
        query: String?, position: Int
    ) {
        // The list and the widget type both reach the holder, and the list is not copied.
        holder?.bind(
            title, subtitle, imageLoader, host, dataList, view, query,
            position
        )
    }

    /**
     * Here too query carries the widget type string.
     */
    private fun bindProductsHorizontalHolder(
        holder: ProductsHorizontalViewHolder?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        title: String?, query: String?, subtitle: String?,
        list: MutableList<Product>?, position: Int
    ) {
        // The toList copy is shallow: the list object is new, but the Product objects are the same
        // ones the widget holds.
        holder?.bind(
            title, subtitle, query, imageLoader, host, list?.toList(),
            position
        )
    }

    private fun bindBannerHorizontalHolder(
        holder: BannerHorizontalViewHolder?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        dataList: MutableList<WidgetV2.MultimediaDetail>?, view: HomeScreenContract.View,
        widget: WidgetDisplay<*>, position: Int
    ) {
        // firebase is taken from the adapter's field. It is passed together with the whole widget
        // and the list, which is not copied.
        holder?.bind(
            imageLoader,
            host,
            dataList,
            view,
            firebase,
            widget,
            position
        )
    }

    private fun bindSmallBannerHorizontalHolder(
        holder: SmallBannerHorizontalViewHolder?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        dataList: MutableList<WidgetV2.MultimediaDetail>?, view: HomeScreenContract.View,
        widget: WidgetDisplay<*>, position: Int
    ) {
        // The argument list is identical to bindBannerHorizontalHolder, and only the holder class
        // differs.
        holder?.bind(
            imageLoader,
            host,
            dataList,
            view,
            firebase,
            widget,
            position
        )
    }


    private fun bindSingleBlogCategoryHolder(
        holder: SingleBlogCategoryViewHolder?, title: String?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, dataList: MutableList<SingleBlogCategoryResponse>?,
        view: HomeScreenContract.View, prefs: SharedPreferencesManager, gson: Gson,
        widget: WidgetDisplay<*>, position: Int
    ) {
        // The list is copied and firebase comes from the field. prefs and gson arrive as arguments
        // from the branch.
        holder?.bind(
            imageLoader, title, host, dataList?.toList(), view, firebase, prefs, gson,
            widget, position
        )
    }

    /**
     * Here too query carries the widget type.
     */
    private fun bindVerticalSmallBannerHolder(
        holder: VerticalSmallBannerViewHolder?, imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, dataList: MutableList<WidgetV2.MultimediaDetail>?,
        view: HomeScreenContract.View,
        title: String?, query: String?, position: Int
    ) {
        // The list is copied before binding. title and widget type go last, just before the
        // position.
        holder?.bind(
            imageLoader, host, dataList?.toList(), view,
            title, query, position
        )
    }

    private fun bindEmptySearchHolder(
        holder: EmptySearchProductViewHolder?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, title: String?, widgetType: String?,
        subtitle: String?, dataList: MutableList<Product>?,
        position: Int
    ) {
        // The holder gets title, subtitle and widgetType in that order, which differs from the
        // order this helper received them in.
        holder?.bind(
            title, subtitle, widgetType,
            imageLoader, host, dataList?.toList(),
            position
        )
    }

    private fun bindHtmlContentHolder(
        holder: HtmlContentViewHolder?,
        widgetDisplay: WidgetDisplay<*>
    ) {
        // The holder is bound with the widget only, with no image loader or host.
        holder?.bind(widgetDisplay)
    }


    /**
     * widgetType is an Int here and receives the code 58 itself, while other helpers receive the
     * widget's string type. The parameter named position receives the grid column count from the
     * type 58 branch, not the row's adapter position.
     */
    private fun bindPhotoslurpHolder(
        holder: PhotoslurpViewHolder?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, title: String?, subtitle: String?,
        mutableList: MutableList<Result>?, query: String,
        gridLayoutManager: GridLayoutManager, widgetType: Int, position: Int
    ) {
        // The gson instance of the adapter is used, not a parameter, and the position travels as
        // the last argument.
        holder?.bind(
            title, subtitle,
            imageLoader,
            host, mutableList?.toList(), gridLayoutManager, query, widgetType,
            gson, position
        )
    }

    private fun bindBestsellerHolder(
        holder: BestsellerViewHolder?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, title: String?, subtitle: String?,
        dataList: MutableList<CollectionDataDataResponse>?,
        relationalData: HashMap<String, RelationalDataObjectResponse>?,
        widgetType: String?,
        position: Int
    ) {
        // The list is copied and the relationalData map is retyped with nullable keys. The cast
        // copies nothing.
        holder?.bindTo(title, subtitle, imageLoader, host, dataList?.toList(), relationalData as HashMap<String?, RelationalDataObjectResponse>?,
            widgetType, position)
    }

    private fun bindWidgetRecentlyViewedHolder(
        holder: WidgetRecentlyViewedProductViewHolder?,
        title: String?,
        imageLoader: ImageLoaderGlide,
        dataList: MutableList<ProductResponse>?,
        widgetDisplay: WidgetDisplay<*>,
        gson: Gson
    ) {
        // The list is not copied, and the whole widget and gson go with it. mView comes from the
        // field.
        holder?.bind(imageLoader, title, mView, dataList, widgetDisplay, gson)
    }


    /**
     * The same image loader and host are passed for every PDP row, and only the title, subtitle,
     * list and meta differ.
     */
    private fun bindPhotoslurpPDPHolder(
        holder: PhotoslurpPDPViewHolder?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer, title: String?, subtitle: String?,
        mutableList: MutableList<Result>?, widgetMeta: String?,
        adapter: PhotoslurpPDPAdapter?
    ) {
        // The adapter argument is always null from this class, so any reuse of an adapter has to
        // be handled inside the holder.
        holder?.bind(
            title, subtitle,
            imageLoader,
            host, mutableList?.toList(), widgetMeta, gson, adapter
        )
    }

    private fun bindPartialBannerHolder(
        holder: PartialBannerViewHolder?, widget: WidgetDisplay<*>,
        view: HomeScreenContract.View,
        position: Int
    ) {
        // The arguments here go in the order widget, image loader, view, gson, position. The
        // helpers for 61, 62 and 64 put mHost first instead.
        holder?.bind(widget, imageLoader, view, gson, position)
    }

    private fun bindGetTheLookHolder(
        holder: GetTheLookViewHolder?,
        widget: WidgetDisplay<*>,
        view: HomeScreenContract.View,
        position: Int
    ) {
        // mHost and imageLoader come from fields, and the call matches the ones in the 62 and 64
        // helpers.
        holder?.bind(
            mHost, widget, view, position, imageLoader
        )
    }

    private fun bindComboProductHolder(
        holder: ComboProductParentViewHolder?,
        widget: WidgetDisplay<*>,
        view: HomeScreenContract.View,
        position: Int
    ) {
        holder?.bind(
            mHost, widget, view, position, imageLoader
        )
    }

    private fun bindRoutineBundledProductHolder(
        holder: RoutineBundledProductViewHolder?,
        widget: WidgetDisplay<*>,
        view: HomeScreenContract.View,
        position: Int
    ) {
        // This is the only one of the newer widget binders that does not pass the position on.
        holder?.bind(
            widget, view, imageLoader
        )
    }

    private fun bindWatchAndLearnVideoHolder(
        holder: WatchAndLearnVideoViewHolder?,
        widget: WidgetDisplay<*>,
        view: HomeScreenContract.View,
        position: Int
    ) {
        // The argument list is the same as in the 61 and 62 helpers, with the host first and the
        // image loader last.
        holder?.bind(
            mHost, widget, view, position, imageLoader
        )
    }

}
