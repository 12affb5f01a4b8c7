/*
 * Builds the section-title views for page widgets and drives the RecyclerView list that shows
 * those widgets. createTitleView starts from a default-styled TextView and lets an optional JSON
 * meta string pick a title design. That design can restyle the text, return a different view or
 * skip formatting. The adapter turns each widget's design into a view type, creates the holder for
 * that design, sets the shared top and bottom spacing on bind and hands each holder the same
 * page-wide dependencies. Detaching a row stops its countdown, and ProductTileViewHolder lets a
 * product listing row act as one widget holder.
 */
package com.ixdaro.ecommerce.newwidget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.newwidget.customview.WidgetTitle2
import com.ixdaro.ecommerce.newwidget.utility.TitleDesign
import org.json.JSONObject
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fentavio.storyly.StorylyListener
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.*
import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselViewHolder
import com.ixdaro.ecommerce.newwidget.photoslurpgrid.PhotoslurpGridViewHolder
import com.ixdaro.ecommerce.newwidget.photoslurpgridtwo.PhotoslurpGridTwoViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.newwidget.viewholder.bannerproductcarousel.BannerProductCarouselOneViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.bannerproductcarousel.BannerProductCarouselTwoViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.bundleproduct.BundleProductViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.cartproduct.ShowCartProductViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.contest.ContestLeaderBoardViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.dailytip.DailyTipLoggedInViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.dailytip.DailyTipLoggedOutViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.emptyview.EmptyViewHolder
import com.ixdaro.ecommerce.xowall.SocialPostViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.flashSale.FlashSaleHomePageWidgetViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.frequentlybought.FrequentlyBoughtViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.lookonpdp.LookOnPdpViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.modulehtmlcontent.ModuleHtmlContent
import com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner.MultimediaSingleBannerViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleeight.MultimediaModuleEightViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleeleven.MultimediaModuleElevenViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefive.MultimediaModuleFiveViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefour.MultimediaModuleFourViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridfive.MultimediaModuleGridFiveViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridfour.MultimediaModuleGridFourViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulegridtwo.MultimediaModuleGridTwoViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulenine.MultimediaModuleChipsViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulenine.MultimediaModuleNineViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleone.MultimediaModuleOneViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleseven.MultiMediaModuleSevenViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulesix.MultimediaModuleSixViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleten.MultimediaModuleTenViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulethree.MultimediaModuleThreeViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwelve.MultimediaModuleTwelveViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwo.MultimediaModuleTwoViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.mysteryRewards.MysteryRewardsViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.offers.OffersWidgetViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.pdpvideo.PdpVideoViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.storylybar.StorylyBarViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textgridfour.TextModuleGridFourViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduleeight.TextModuleEightViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulefive.TextModuleFiveViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridone.TextModuleGridOneViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridthree.TextModuleGridThreeViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulegridtwo.TextModuleGridTwoViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulenine.TextModuleNineViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduleone.TextModuleOneViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduleseven.TextModuleSevenViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulesix.TextModuleSixViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduleten.TextModuleTenViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulethirteen.GoodPointsRewardsViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmodulethree.TextModuleThreeViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwelve.GoodPointsCouponsViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwelve.TextModuleTwelveViewHolder
import com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwo.TextModuleTwoViewHolder
import com.ixdaro.ecommerce.product.category.CategoryItemViewHolder
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

/**
 * Returns a view for the caller to add to a LinearLayout, since the layout params built below are
 * LinearLayout.LayoutParams. The defaults are resolved per call from context: black text, the
 * semibold font, the _6sdp top margin and the _19_g3_ssp size in pixels. With null or unusable
 * meta info the result is the TextView carrying IxdaRoUtility.formatTitle(title).
 */
fun createTitleView(
    widgetMetaInfo: String?,
    context: Context,
    title: String,
    color: Int = ContextCompat.getColor(context, R.color.black),
    largeTopMargin: Boolean = false,
    @FontRes fontRes: Int = R.font.proxima_nova_semibold,
    textSize: Float? = null
): TextView {
    // The font resource is loaded on every call; a resource id that does not exist makes getFont
    // throw rather than return null.
    val font: Typeface? = ResourcesCompat.getFont(context, fontRes)
    // WRAP_CONTENT in both directions, so the title is only as wide as its text plus the
    // horizontal margins set next.
    val llp = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Left and right margins are equal and the bottom margin is always zero; only the top margin
    // depends on largeTopMargin.
    llp.setMargins(
        context.resources.getDimension(R.dimen._13sdp).toInt(),
        if (largeTopMargin)
            context.resources.getDimension(R.dimen._14sdp).toInt()
        else
            context.resources.getDimension(R.dimen._6sdp).toInt(),
        context.resources.getDimension(R.dimen._13sdp).toInt(),
        0
    )
    val tv = TextView(context)
    // Gap between the text and any compound drawable set on the returned view later; none is set
    // here.
    tv.compoundDrawablePadding = context.resources.getDimension(R.dimen._10sdp).toInt()
    tv.setTextColor(color)
    tv.typeface = font
    // textSize is taken as pixels, the unit getDimension returns, so a caller must pass a pixel
    // value, not sp; it replaces the default unless TITLE_DESIGN_4 overrides it below.
    tv.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        textSize ?: context.resources.getDimension(R.dimen._19_g3_ssp)
    )
    tv.layoutParams = llp
    // Missing, null or non-JSON design input skips all design handling and gets the formatted
    // title.
    if (widgetMetaInfo != null && widgetMetaInfo.isValidJson()) {
        // Only the titleDesignType key is read from the parsed object; any other keys in the meta
        // info are ignored here.
        val jsonObject = JSONObject(widgetMetaInfo)
        // Created for every valid meta info, though only the TITLE_DESIGN_2 branch returns it.
        val titleDesign = WidgetTitle2(context)
        // Without the key, tv keeps its default styling and gets the formatted title, the same
        // result as TITLE_DESIGN_1.
        if (jsonObject.has("titleDesignType")) {
            // Matched by comparing each TitleDesign value with the JSON "titleDesignType" as a
            // string, so a numeric or string type both match; an unrecognised value falls through
            // to the formatted title.
            when (TitleDesign.values().firstOrNull { it.value == jsonObject.get("titleDesignType").toString() } ) {
                null -> {
                    // Unknown design type: uses the formatted title below
                }
                TitleDesign.TITLE_DESIGN_1 -> {
                    // Uses the formatted title below
                }
                TitleDesign.TITLE_DESIGN_2 -> {
                    titleDesign.setText(title)
                    // Returns the WidgetTitle2 instead of the TextView, so none of the margins,
                    // color, font or size set on tv apply to this design.
                    return titleDesign
                }
                // Returns before formatTitle, so the spaced text is built from the raw title:
                // "Sale" becomes "S a l e " with a trailing space, and since "." does not match
                // line breaks, no space is added after one.
                TitleDesign.TITLE_DESIGN_3 -> {
                    // Puts a space after every character
                    tv.text = title.replace(".".toRegex(), "$0 ")
                    return tv
                }
                TitleDesign.TITLE_DESIGN_4 -> {
                    // Overrides both the caller's textSize and the default, then continues to the
                    // formatted title.
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen._13_g3_ssp)
                    )
                }
                // Shows the title exactly as given, skipping IxdaRoUtility.formatTitle, while
                // keeping the default color, font, size and margins.
                TitleDesign.TITLE_DESIGN_NONE -> {
                    tv.text = title
                    return tv
                }
            }
        }
    }

    // Reached for null meta info, meta info that fails isValidJson, a missing titleDesignType key,
    // an unmatched type, TITLE_DESIGN_1 and TITLE_DESIGN_4.
    tv.text = IxdaRoUtility.formatTitle(title)
    return tv
}

/**
 * The list of a personalised page's widgets: each widget is drawn by the holder of its design
 * (the view type is the design's ordinal); a widget without a known design, and the designs drawn
 * elsewhere (products, collections, orders), take an empty row. Every widget gets
 * widgetSpacing above and widgetBottomSpacing below it.
 */
class NewWidgetPageAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val currentDate: String,
    private val firebase: Firebase,
    private val gson: Gson,
    private val interactor: BasePageInteractor,
    private val analyticsInteractor: BasePageInteractor,
    private val widgetSpacing: Int,
    private val product: Product?,
    private val slug: String?,
    private val remoteConfig: FirebaseRemoteConfig,
    private val widgetBottomSpacing: Int = 0,
    private val exoPlayerObserver: ExoPlayerLifecycleObserver? = null,
    private val storylyListener: StorylyListener? = null,
    private val tryOnInteractor: CategoryItemViewHolder.ProductListItemClickListener? = null,
    private val cardClickInterface: CategoryItemViewHolder.ProductListItemClickListener? = null
) : ListAdapter<PersonalizedWidget?, PersonalizedWidgetBaseViewHolder>(WIDGET_DIFF) {

    /**
     * submitList diffs the new list against the current one with WIDGET_DIFF off the main thread
     * and then dispatches the changes. Passing the same list instance again is ignored, so a
     * changed list must be a new List object.
     */
    fun replaceItems(widgets: List<PersonalizedWidget?>) {
        submitList(widgets)
    }

    /**
     * This and onCreateViewHolder both rely on WidgetDesign's declaration order: a design that is
     * the enum's fourth constant gives view type 3, and values()[3] maps it back. A null widget,
     * or one with a null designId, gets EMPTY_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.designId?.ordinal ?: EMPTY_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalizedWidgetBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getOrNull turns EMPTY_VIEW_TYPE (-1), or any out-of-range type, into null, which reaches
        // the else branch instead of throwing.
        val design = WidgetDesign.values().getOrNull(viewType)
        // Every branch inflates with attachToParent false, because RecyclerView attaches the item
        // view itself. A design with no branch below, including null, falls to the else row, a
        // bare View with no content.
        return when (design) {
            // Login state is read once when the holder is created; both variants share the
            // DAILY_TIPS view type, and binding does not read it again.
            WidgetDesign.DAILY_TIPS -> if (sharedPreferencesManager.isLoggedIn()) {
                DailyTipLoggedInViewHolder(ItemDailyTipsLoggedInBinding.inflate(inflater, parent, false))
            } else {
                DailyTipLoggedOutViewHolder(ItemDailyTipsLoggedOutBinding.inflate(inflater, parent, false))
            }
            WidgetDesign.CONTEST_LEADERBOARD -> ContestLeaderBoardViewHolder(ItemContestLeaderboardWidgetBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_FLASH_SALE_1 -> FlashSaleHomePageWidgetViewHolder(ItemFlashSaleHomepageWidgetBinding.inflate(inflater, parent, false))
            WidgetDesign.OFFERS_WIDGET -> OffersWidgetViewHolder(ItemOffersWidgetBinding.inflate(inflater, parent, false))
            WidgetDesign.PHOTOSLURP_GRID -> PhotoslurpGridViewHolder(ItemPhotoslurpGridBinding.inflate(inflater, parent, false))
            WidgetDesign.PHOTOSLURP_CAROUSEL -> PhotoslurpCarouselViewHolder(ItemPhotoslurpCarouselBinding.inflate(inflater, parent, false))
            WidgetDesign.PHOTOSLURP_GRID_2 -> PhotoslurpGridTwoViewHolder(ItemPhotoslurpGridTwoBinding.inflate(inflater, parent, false))
            WidgetDesign.FREQUENTLY_BOUGHT -> FrequentlyBoughtViewHolder(ItemFrequentlyBoughtNewBinding.inflate(inflater, parent, false))
            WidgetDesign.MYSTERY_REWARDS -> MysteryRewardsViewHolder(ItemMysteryRewardsBinding.inflate(inflater, parent, false))
            WidgetDesign.COUPONS -> GoodPointsCouponsViewHolder(ItemIndependentCouponsBinding.inflate(inflater, parent, false))
            WidgetDesign.REWARDS -> GoodPointsRewardsViewHolder(ItemIndependentRewardsBinding.inflate(inflater, parent, false))
            WidgetDesign.PDP_VIDEO -> PdpVideoViewHolder(ItemPdpVideoBinding.inflate(inflater, parent, false))
            WidgetDesign.LOOKS_ON_PDP -> LookOnPdpViewHolder(ItemIndependentPdpLookBinding.inflate(inflater, parent, false))
            WidgetDesign.CART_PRODUCTS -> ShowCartProductViewHolder(ItemShowCartProductBinding.inflate(inflater, parent, false))
            WidgetDesign.STORYLY -> StorylyBarViewHolder(ItemStorylyBarBinding.inflate(inflater, parent, false))
            WidgetDesign.REDEEMED_REWARDS -> RedeemedRewardsViewHolder(ItemIndependentRedeemedRewardsBinding.inflate(inflater, parent, false))
            WidgetDesign.HTML_CONTENT -> ModuleHtmlContent(ItemModuleHtmlContentBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_1 -> TextModuleOneViewHolder(ItemTextModuleOneBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_2 -> TextModuleTwoViewHolder(ItemTextModuleTwoBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_3 -> TextModuleThreeViewHolder(ItemTextModuleThreeBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_5 -> TextModuleFiveViewHolder(ItemTextModuleFiveBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_6 -> TextModuleSixViewHolder(ItemTextModuleSixBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_7 -> TextModuleSevenViewHolder(ItemTextModuleSevenBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_8 -> TextModuleEightViewHolder(ItemTextModuleEightBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_9 -> TextModuleNineViewHolder(ItemTextModuleNineBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_10 -> TextModuleTenViewHolder(ItemTextModuleTenBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_MODULE_12 -> TextModuleTwelveViewHolder(ItemTextModuleTwelveBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_GRID_1 -> TextModuleGridOneViewHolder(ItemTextModuleGridOneBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_GRID_2 -> TextModuleGridTwoViewHolder(ItemTextModuleGridTwoBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_GRID_3 -> TextModuleGridThreeViewHolder(ItemTextModuleGridThreeBinding.inflate(inflater, parent, false))
            WidgetDesign.TEXT_GRID_4 -> TextModuleGridFourViewHolder(ItemTextModuleGridFourBinding.inflate(inflater, parent, false))
            WidgetDesign.BANNER_PRODUCT_CAROUSEL_1 -> BannerProductCarouselOneViewHolder(ItemBannerProductCorouselOneBinding.inflate(inflater, parent, false))
            // The only holder here that also receives the adapter's Gson instance.
            WidgetDesign.BANNER_PRODUCT_CAROUSEL_2 -> BannerProductCarouselTwoViewHolder(ItemBannerProductCorouselTwoBinding.inflate(inflater, parent, false), gson)
            WidgetDesign.BUNDLE_PRODUCT -> BundleProductViewHolder(ItemBundleProductBinding.inflate(inflater, parent, false))
            // The product tile is built from the listing layout. Its labels are set once here
            // rather than on every bind, and cardClickInterface, which may be null, goes to the
            // wrapped CategoryItemViewHolder.
            WidgetDesign.PRODUCT -> ItemPlpProductBinding.inflate(inflater, parent, false).let {
                setupProductBinding(it, sharedPreferencesManager)
                // The shared tile's parts the other product lists fill stay empty here: they take no room.
                listOf(it.averageRatingBinding.root, it.cvProductOffers.root, it.offersBinding.root, it.firstImage,
                    it.secondImage, it.secondText, it.sixthText, it.fifthText).forEach { part -> part.visibility = View.GONE }
                // The adapter needs a PersonalizedWidgetBaseViewHolder, so the listing holder is
                // wrapped; ProductTileViewHolder reaches it through tile at bind time.
                ProductTileViewHolder(CategoryItemViewHolder(it, cardClickInterface))
            }
            WidgetDesign.MULTIMEDIA_1 -> MultimediaModuleOneViewHolder(ItemMultimediaModuleOneBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_2 -> MultimediaModuleTwoViewHolder(ItemMultimediaModuleTwoBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_3 -> MultimediaModuleThreeViewHolder(ItemMultimediaModuleThreeBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_4 -> MultimediaModuleFourViewHolder(ItemMultimediaModuleFourBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_5 -> MultimediaModuleFiveViewHolder(ItemMultimediaModuleFiveBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_6 -> MultimediaModuleSixViewHolder(ItemMultimediaModuleSixBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_7 -> MultiMediaModuleSevenViewHolder(ItemMultimediaModuleSevenBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_8 -> MultimediaModuleEightViewHolder(ItemMultimediaModuleEightBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_9 -> MultimediaModuleNineViewHolder(ItemMultimediaModuleNineBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_10 -> MultimediaModuleTenViewHolder(ItemMultimediaModuleTenBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_11 -> MultimediaModuleElevenViewHolder(ItemMultimediaModuleElevenBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_12 -> MultimediaModuleTwelveViewHolder(ItemMultimediaModuleTwelveBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_GRID_2 -> MultimediaModuleGridTwoViewHolder(ItemMultimediaModuleGridTwoBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_GRID_4 -> MultimediaModuleGridFourViewHolder(ItemMultimediaModuleGridFourBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_GRID_5 -> MultimediaModuleGridFiveViewHolder(ItemMultimediaModuleGridFiveBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_SINGLE_BANNER -> MultimediaSingleBannerViewHolder(ItemMultimediaSingleBannerBinding.inflate(inflater, parent, false))
            WidgetDesign.MULTIMEDIA_CHIPS -> MultimediaModuleChipsViewHolder(ItemMultimediaModuleChipsBinding.inflate(inflater, parent, false))
            // The four social designs share one creator. The design itself is passed through to
            // SocialPostViewHolder.create, and interactor is handed over at creation as well as at
            // bind.
            WidgetDesign.SOCIAL_POST, WidgetDesign.SOCIAL_QUESTION, WidgetDesign.SOCIAL_ARTICLE, WidgetDesign.SOCIAL_POLL_TEXT -> SocialPostViewHolder.create(design, parent, interactor)
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: PersonalizedWidgetBaseViewHolder, position: Int) {
        // A null item returns before margins or bind, so its empty row keeps whatever layout
        // params it already has.
        val widget = getItem(position) ?: return
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = widgetSpacing
            params.bottomMargin = widgetBottomSpacing
            // Assigning the params back makes the view request a new layout. The as? cast skips
            // views whose params are null or not MarginLayoutParams, so those rows get no spacing
            // on that bind.
            holder.itemView.layoutParams = params
        }
        // Every holder gets the same product, slug and remoteConfig from the adapter's
        // constructor, plus the item's position at bind time; what each one draws is decided in
        // its own bind.
        holder.bind(widget, interactor, imageLoader, sharedPreferencesManager, position, product, slug, remoteConfig)
    }

    /**
     * Runs for every holder type as its row leaves the window, before the default detach handling
     * in super.
     */
    override fun onViewDetachedFromWindow(holder: PersonalizedWidgetBaseViewHolder) {
        holder.stopCountdown()
        super.onViewDetachedFromWindow(holder)
    }

    companion object {
        /**
         * Enum ordinals are never negative, so -1 cannot collide with a real design.
         */
        const val EMPTY_VIEW_TYPE = -1

        /** The localized labels of a product tile's buttons and offer lines (set once per created tile); such a tile uses the cvPLPButtons row. */
        fun setupProductBinding(binding: ItemPlpProductBinding, mPrefs: SharedPreferencesManager) {
            binding.buttonsBinding.root.visibility = View.GONE
            binding.cvPLPButtons.root.visibility = View.VISIBLE
            // Each label is looked up through mPrefs by a string key, with a string resource
            // passed alongside it.
            binding.cvPLPButtons.btnAddToBag.text = mPrefs.getStringResolved("addToBag", R.string.add_to_bag)
            binding.cvPLPButtons.btnSelectShade.text = mPrefs.getStringResolved("selectShade", R.string.select_shade_)
            binding.cvPLPButtons.btnPreOrder.text = mPrefs.getStringResolved("preOrderNow", R.string.pre_order_now)
            binding.cvPLPButtons.btnNotify.text = mPrefs.getStringResolved("notifyMe", R.string.notify_me)
            binding.layoutOffers.tvOfferLabel.text = mPrefs.getStringResolved("offerAvailable", R.string.plp_offer_available)
            binding.layoutOffers.tvFreeGiftLabel.text = mPrefs.getStringResolved("getFreeGift", R.string.get_free_gift)
        }

        /**
         * ListAdapter's differ calls these callbacks only when both items are non-null; two nulls
         * at a pair count as the same item without reaching them.
         */
        private val WIDGET_DIFF = object : DiffUtil.ItemCallback<PersonalizedWidget?>() {
            // Identity needs both the id and the design to match. A widget that keeps its id but
            // changes design is therefore removed and inserted as a new row with a fresh holder of
            // the new view type, instead of being rebound in place.
            override fun areItemsTheSame(oldItem: PersonalizedWidget, newItem: PersonalizedWidget) =
                oldItem.id == newItem.id && oldItem.designId == newItem.designId

            // Relies on PersonalizedWidget's equals; when it returns false for an item already
            // judged the same, that row is rebound in place at its position.
            override fun areContentsTheSame(oldItem: PersonalizedWidget, newItem: PersonalizedWidget) =
                oldItem == newItem
        }
    }
}

/** A listing's product tile: the product the widget carries, drawn by the listing's row holder. */
class ProductTileViewHolder(private val tile: CategoryItemViewHolder) : PersonalizedWidgetBaseViewHolder(tile.itemView) {
    /**
     * Draws only when the widget's actualItem is a Product; any other item leaves the tile
     * unchanged. imageLoader, prefs and remoteConfig are passed on to the listing holder's bindTo.
     */
    override fun bind(
        widget: PersonalizedWidget, presenter: BasePageInteractor, imageLoader: ImageLoaderGlide, prefs: SharedPreferencesManager,
        widgetPosition: Int, shop: Product?, source: String?, remoteConfig: FirebaseRemoteConfig
    ) {
        (widget.actualItem as? Product)?.let { tile.bindTo(imageLoader, it, prefs, remoteConfig, null) }
    }
}
