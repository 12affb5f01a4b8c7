package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleOneChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSevenBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSevenChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSixBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSixChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTenBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTenChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleThreeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleThreeChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwelveBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwelveChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwoChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaSingleBannerBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultipleVideosBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMyAccountLabelCountBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMyNetworkListItemBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMyProfileDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMynetworkListHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMysteryRewardsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMysteryRewardsChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMysteryRewardsTextBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemNetbankingBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemNetbankingPaymentOptionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOfferBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOfferItemBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOffersWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOrderBannerBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOrderExchangeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOrderSmmryGameLevelBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOrderSummaryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOrderSummaryFreeProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemOrderSummaryProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentMethodHeaderLayoutBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCardBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCashBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionCredBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionGiftCardBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionSimplBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionUpiBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentOptionWalletBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentSummaryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPaymentTotalBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPdpProductsYouMayLikeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPdpQuestionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPdpVideoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPdpVideoChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPendingStatusBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPeriodTrackerCheckboxSelectorBindingImpl;

/**
 * The LAYOUT_ constants are dense, consecutive ids from 351 to 400, one per binding class imported
 * above. Renumbering one, or adding a layout in the middle, means shifting every later id and
 * keeping them unique within the mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This first id is the low end of the range handled by internalGetViewDataBinding0; the last id,
   * 400, is the high end. An id added past 400 needs its own case, or it falls into the null
   * return.
   */
  static final int LAYOUT_ITEMMULTIMEDIAMODULEONECHILD = 351;

  static final int LAYOUT_ITEMMULTIMEDIAMODULESEVEN = 352;

  static final int LAYOUT_ITEMMULTIMEDIAMODULESEVENCHILD = 353;

  static final int LAYOUT_ITEMMULTIMEDIAMODULESIX = 354;

  static final int LAYOUT_ITEMMULTIMEDIAMODULESIXCHILD = 355;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETEN = 356;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETENCHILD = 357;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETHREE = 358;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETHREECHILD = 359;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETWELVE = 360;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETWELVECHILD = 361;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETWO = 362;

  static final int LAYOUT_ITEMMULTIMEDIAMODULETWOCHILD = 363;

  static final int LAYOUT_ITEMMULTIMEDIASINGLEBANNER = 364;

  static final int LAYOUT_ITEMMULTIPLEVIDEOS = 365;

  static final int LAYOUT_ITEMMYACCOUNTLABELCOUNT = 366;

  static final int LAYOUT_ITEMMYNETWORKLISTITEM = 367;

  static final int LAYOUT_ITEMMYPROFILEDETAILS = 368;

  /**
   * This id comes after LAYOUT_ITEMMYPROFILEDETAILS even though its name would sort earlier. The
   * order follows the underscored layout names, where item_mynetwork sorts after item_my_profile,
   * so the numbers must not be re-sorted by constant name.
   */
  static final int LAYOUT_ITEMMYNETWORKLISTHEADER = 369;

  static final int LAYOUT_ITEMMYSTERYREWARDS = 370;

  static final int LAYOUT_ITEMMYSTERYREWARDSCHILD = 371;

  static final int LAYOUT_ITEMMYSTERYREWARDSTEXT = 372;

  static final int LAYOUT_ITEMNETBANKING = 373;

  static final int LAYOUT_ITEMNETBANKINGPAYMENTOPTION = 374;

  static final int LAYOUT_ITEMOFFER = 375;

  static final int LAYOUT_ITEMOFFERITEM = 376;

  static final int LAYOUT_ITEMOFFERSWIDGET = 377;

  static final int LAYOUT_ITEMORDERBANNER = 378;

  static final int LAYOUT_ITEMORDEREXCHANGE = 379;

  /**
   * This name keeps the abbreviation from its layout, item_order_smmry_game_level, and the tag in
   * its case has to match that spelling exactly.
   */
  static final int LAYOUT_ITEMORDERSMMRYGAMELEVEL = 380;

  static final int LAYOUT_ITEMORDERSUMMARY = 381;

  static final int LAYOUT_ITEMORDERSUMMARYFREEPRODUCT = 382;

  static final int LAYOUT_ITEMORDERSUMMARYPRODUCT = 383;

  static final int LAYOUT_ITEMPAYMENTMETHODHEADERLAYOUT = 384;

  static final int LAYOUT_ITEMPAYMENTOPTION = 385;

  static final int LAYOUT_ITEMPAYMENTOPTIONCARD = 386;

  static final int LAYOUT_ITEMPAYMENTOPTIONCASH = 387;

  static final int LAYOUT_ITEMPAYMENTOPTIONCRED = 388;

  static final int LAYOUT_ITEMPAYMENTOPTIONGIFTCARD = 389;

  static final int LAYOUT_ITEMPAYMENTOPTIONSIMPL = 390;

  static final int LAYOUT_ITEMPAYMENTOPTIONUPI = 391;

  static final int LAYOUT_ITEMPAYMENTOPTIONWALLET = 392;

  static final int LAYOUT_ITEMPAYMENTSUMMARY = 393;

  static final int LAYOUT_ITEMPAYMENTTOTAL = 394;

  static final int LAYOUT_ITEMPDPPRODUCTSYOUMAYLIKE = 395;

  static final int LAYOUT_ITEMPDPQUESTION = 396;

  static final int LAYOUT_ITEMPDPVIDEO = 397;

  static final int LAYOUT_ITEMPDPVIDEOCHILD = 398;

  static final int LAYOUT_ITEMPENDINGSTATUS = 399;

  static final int LAYOUT_ITEMPERIODTRACKERCHECKBOXSELECTOR = 400;

  // Builds the binding for layouts 351-400 once the view's tag matches the expected layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one id with exactly one tag string and one binding class; the three must
    // change together, or a valid view will be rejected or bound with the wrong class.
    switch(internalId) {
      case  LAYOUT_ITEMMULTIMEDIAMODULEONECHILD: {
        // equals is called on the literal, so a null tag (a view never inflated through data
        // binding) fails the check and throws below instead of raising a NullPointerException
        // here.
        if ("layout/item_multimedia_module_one_child_0".equals(tag)) {
          // The binding is built only after the tag check passes, so every binding class can
          // assume the view came from its own layout.
          return new ItemMultimediaModuleOneChildBindingImpl(component, view);
        }
        // The message names the layout and echoes the received tag, so a view inflated from the
        // wrong layout, or one whose root tag was stripped, is reported by name instead of
        // producing a binding whose fields point at missing children.
        throw new IllegalArgumentException("The tag for item_multimedia_module_one_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULESEVEN: {
        // Every tag ends in "_0", the suffix for the layout's single variant, and must match the
        // root tag of the inflated view character for character. A layout that gains a second
        // configuration variant would need another tag check here.
        if ("layout/item_multimedia_module_seven_0".equals(tag)) {
          return new ItemMultimediaModuleSevenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_seven is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULESEVENCHILD: {
        if ("layout/item_multimedia_module_seven_child_0".equals(tag)) {
          return new ItemMultimediaModuleSevenChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_seven_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULESIX: {
        if ("layout/item_multimedia_module_six_0".equals(tag)) {
          return new ItemMultimediaModuleSixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_six is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULESIXCHILD: {
        if ("layout/item_multimedia_module_six_child_0".equals(tag)) {
          return new ItemMultimediaModuleSixChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_six_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETEN: {
        if ("layout/item_multimedia_module_ten_0".equals(tag)) {
          return new ItemMultimediaModuleTenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_ten is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETENCHILD: {
        if ("layout/item_multimedia_module_ten_child_0".equals(tag)) {
          return new ItemMultimediaModuleTenChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_ten_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETHREE: {
        if ("layout/item_multimedia_module_three_0".equals(tag)) {
          return new ItemMultimediaModuleThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETHREECHILD: {
        if ("layout/item_multimedia_module_three_child_0".equals(tag)) {
          return new ItemMultimediaModuleThreeChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_three_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETWELVE: {
        if ("layout/item_multimedia_module_twelve_0".equals(tag)) {
          return new ItemMultimediaModuleTwelveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_twelve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETWELVECHILD: {
        if ("layout/item_multimedia_module_twelve_child_0".equals(tag)) {
          return new ItemMultimediaModuleTwelveChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_twelve_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETWO: {
        if ("layout/item_multimedia_module_two_0".equals(tag)) {
          return new ItemMultimediaModuleTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIAMODULETWOCHILD: {
        if ("layout/item_multimedia_module_two_child_0".equals(tag)) {
          return new ItemMultimediaModuleTwoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_module_two_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIMEDIASINGLEBANNER: {
        if ("layout/item_multimedia_single_banner_0".equals(tag)) {
          return new ItemMultimediaSingleBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multimedia_single_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPLEVIDEOS: {
        if ("layout/item_multiple_videos_0".equals(tag)) {
          return new ItemMultipleVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYACCOUNTLABELCOUNT: {
        if ("layout/item_my_account_label_count_0".equals(tag)) {
          return new ItemMyAccountLabelCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_account_label_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYNETWORKLISTITEM: {
        if ("layout/item_my_network_list_item_0".equals(tag)) {
          return new ItemMyNetworkListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_network_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPROFILEDETAILS: {
        if ("layout/item_my_profile_details_0".equals(tag)) {
          return new ItemMyProfileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_profile_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYNETWORKLISTHEADER: {
        // The tag here is "layout/item_mynetwork_list_header_0", with "mynetwork" as one word,
        // unlike item_my_network_list_item; a tag copied from the neighbouring case would be
        // rejected.
        if ("layout/item_mynetwork_list_header_0".equals(tag)) {
          return new ItemMynetworkListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mynetwork_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSTERYREWARDS: {
        if ("layout/item_mystery_rewards_0".equals(tag)) {
          return new ItemMysteryRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mystery_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSTERYREWARDSCHILD: {
        if ("layout/item_mystery_rewards_child_0".equals(tag)) {
          return new ItemMysteryRewardsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mystery_rewards_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSTERYREWARDSTEXT: {
        if ("layout/item_mystery_rewards_text_0".equals(tag)) {
          return new ItemMysteryRewardsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mystery_rewards_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETBANKING: {
        if ("layout/item_netbanking_0".equals(tag)) {
          return new ItemNetbankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_netbanking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETBANKINGPAYMENTOPTION: {
        if ("layout/item_netbanking_payment_option_0".equals(tag)) {
          return new ItemNetbankingPaymentOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_netbanking_payment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFER: {
        if ("layout/item_offer_0".equals(tag)) {
          return new ItemOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERITEM: {
        if ("layout/item_offer_item_0".equals(tag)) {
          return new ItemOfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERSWIDGET: {
        if ("layout/item_offers_widget_0".equals(tag)) {
          return new ItemOffersWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offers_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERBANNER: {
        if ("layout/item_order_banner_0".equals(tag)) {
          return new ItemOrderBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDEREXCHANGE: {
        if ("layout/item_order_exchange_0".equals(tag)) {
          return new ItemOrderExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSMMRYGAMELEVEL: {
        if ("layout/item_order_smmry_game_level_0".equals(tag)) {
          return new ItemOrderSmmryGameLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_smmry_game_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSUMMARY: {
        if ("layout/item_order_summary_0".equals(tag)) {
          return new ItemOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSUMMARYFREEPRODUCT: {
        if ("layout/item_order_summary_free_product_0".equals(tag)) {
          return new ItemOrderSummaryFreeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary_free_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSUMMARYPRODUCT: {
        if ("layout/item_order_summary_product_0".equals(tag)) {
          return new ItemOrderSummaryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHODHEADERLAYOUT: {
        if ("layout/item_payment_method_header_layout_0".equals(tag)) {
          return new ItemPaymentMethodHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTION: {
        if ("layout/item_payment_option_0".equals(tag)) {
          return new ItemPaymentOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONCARD: {
        if ("layout/item_payment_option_card_0".equals(tag)) {
          return new ItemPaymentOptionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONCASH: {
        if ("layout/item_payment_option_cash_0".equals(tag)) {
          return new ItemPaymentOptionCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONCRED: {
        // The tag must match the layout's file name exactly, including short or odd words such as
        // "cred", "simpl" and "upi"; any rename of the layout file has to be copied into this
        // string and the message below.
        if ("layout/item_payment_option_cred_0".equals(tag)) {
          return new ItemPaymentOptionCredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_cred is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONGIFTCARD: {
        if ("layout/item_payment_option_gift_card_0".equals(tag)) {
          return new ItemPaymentOptionGiftCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONSIMPL: {
        if ("layout/item_payment_option_simpl_0".equals(tag)) {
          return new ItemPaymentOptionSimplBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_simpl is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONUPI: {
        if ("layout/item_payment_option_upi_0".equals(tag)) {
          return new ItemPaymentOptionUpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_upi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTIONWALLET: {
        if ("layout/item_payment_option_wallet_0".equals(tag)) {
          return new ItemPaymentOptionWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_option_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTSUMMARY: {
        if ("layout/item_payment_summary_0".equals(tag)) {
          return new ItemPaymentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTTOTAL: {
        if ("layout/item_payment_total_0".equals(tag)) {
          return new ItemPaymentTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDPPRODUCTSYOUMAYLIKE: {
        if ("layout/item_pdp_products_you_may_like_0".equals(tag)) {
          return new ItemPdpProductsYouMayLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdp_products_you_may_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDPQUESTION: {
        if ("layout/item_pdp_question_0".equals(tag)) {
          return new ItemPdpQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdp_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDPVIDEO: {
        if ("layout/item_pdp_video_0".equals(tag)) {
          return new ItemPdpVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdp_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDPVIDEOCHILD: {
        if ("layout/item_pdp_video_child_0".equals(tag)) {
          return new ItemPdpVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdp_video_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPENDINGSTATUS: {
        if ("layout/item_pending_status_0".equals(tag)) {
          return new ItemPendingStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERIODTRACKERCHECKBOXSELECTOR: {
        if ("layout/item_period_tracker_checkbox_selector_0".equals(tag)) {
          return new ItemPeriodTrackerCheckboxSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_period_tracker_checkbox_selector is invalid. Received: " + tag);
      }
    }
    // Any id outside 351-400 falls through the switch and yields null rather than an exception, so
    // a caller can try another lookup before giving up; only an id inside this range with a
    // mismatched tag throws.
    return null;
  }
}
