package com.ixdaro.ecommerce;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ItemPeriodTrackerImageSelectorBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPeriodTrackerSettingBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPersonalizedTopViewBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpCarouselBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridTwoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridTwoChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpHomepageBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpListHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpPdpBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpProductTileBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemPlpProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductAddressBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCartClickableHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCartGlammPointsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCartPromoCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCartSmallHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCartUpsellBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCartUpsellHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductCircularColorBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductDetailsLooksBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductHomeCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductHomeImageHeaderFooterBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductHomeInspireUsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductHomeLooksBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductHomeProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductHomeWrappedMakeupBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductLiveBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductLooksProductDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductOfferTextWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductOffersItemBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductReviewBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductShoppingBagBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductShoppingBagFreeV2BindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductShoppingBagV2BindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductSquareColorSelectionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProductsYouMayLikeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemProgressBarBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemQuestionnaireCalendarBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemRecommendedCouponBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemRecommendedCouponHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemRedeemedRewardsChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardEmptyBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardFreeMakeupBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardIntroBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemReferralDashboardRegisteredOnlyBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemReferralInfoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemReviewImageCollectionBindingImpl;

/**
 * Extends the androidx DataBinderMapper. This class maps integer layout ids and view tags to
 * concrete ViewDataBinding subclasses, and every binding class it builds is imported above. The
 * private method here holds no state, so each call builds a new binding object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the generated binding class for a layout id from the range 401 to 450,
   * checks the view tag, and returns a new binding instance, or null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case accepts exactly one tag, "layout/<name>_0", and builds exactly one binding class.
    // Adding, removing or renaming a layout means changing the id, the tag literal, the
    // constructor and the message together. If the pieces disagree, the tag check rejects a valid
    // view or the wrong binding class is built for it.
    switch(internalId) {
      // Case 401 is the lower end of the handled ids. An id of 400 or less skips every case and
      // returns null, the same as an id above 450.
      case 401: {
        // The string literal is the receiver of equals, so a null tag does not throw a
        // NullPointerException here. A null tag fails the check and falls through to the
        // IllegalArgumentException below, and its message then reads "Received: null".
        if ("layout/item_period_tracker_image_selector_0".equals(tag)) {
          // A new binding instance is built on every successful call, with the given component and
          // view. Nothing is cached or reused, so two calls with the same view yield two distinct
          // objects.
          return new ItemPeriodTrackerImageSelectorBindingImpl(bindingComponent, view);
        }
        // A known id with a mismatched tag is treated as an error rather than a miss. Only ids
        // outside 401 to 450 give null. A caller that checks for null will not see this case and
        // must expect the exception instead.
        throw new IllegalArgumentException("The tag for item_period_tracker_image_selector is invalid. Received: " + tag);
      }
      case 402: {
        // The "_0" suffix is part of the literal the tag must equal. A tag with the same layout
        // name but any other suffix fails this check and throws.
        if ("layout/item_period_tracker_setting_0".equals(tag)) {
          return new ItemPeriodTrackerSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_period_tracker_setting is invalid. Received: " + tag);
      }
      case 403: {
        // The comparison is exact and case-sensitive, because String.equals does no trimming or
        // case folding. A tag with extra whitespace or different letter case is rejected.
        if ("layout/item_personalized_top_view_0".equals(tag)) {
          return new ItemPersonalizedTopViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personalized_top_view is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/item_photoslurp_carousel_0".equals(tag)) {
          return new ItemPhotoslurpCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_carousel is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/item_photoslurp_grid_0".equals(tag)) {
          return new ItemPhotoslurpGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_grid is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/item_photoslurp_grid_child_0".equals(tag)) {
          return new ItemPhotoslurpGridChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_grid_child is invalid. Received: " + tag);
      }
      case 407: {
        // The "grid_two" tags in cases 407 and 408 share a prefix with the "grid" tags in cases
        // 405 and 406. Because equals compares whole strings, a prefix never matches by accident.
        if ("layout/item_photoslurp_grid_two_0".equals(tag)) {
          return new ItemPhotoslurpGridTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_grid_two is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/item_photoslurp_grid_two_child_0".equals(tag)) {
          return new ItemPhotoslurpGridTwoChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_grid_two_child is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/item_photoslurp_homepage_0".equals(tag)) {
          return new ItemPhotoslurpHomepageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_homepage is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/item_photoslurp_list_header_0".equals(tag)) {
          return new ItemPhotoslurpListHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_list_header is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/item_photoslurp_pdp_0".equals(tag)) {
          return new ItemPhotoslurpPdpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_pdp is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/item_photoslurp_product_tile_0".equals(tag)) {
          return new ItemPhotoslurpProductTileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photoslurp_product_tile is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/item_plp_product_0".equals(tag)) {
          return new ItemPlpProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_product is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/item_product_address_0".equals(tag)) {
          return new ItemProductAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_address is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/item_product_cart_clickable_header_0".equals(tag)) {
          return new ItemProductCartClickableHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_clickable_header is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/item_product_cart_glamm_points_0".equals(tag)) {
          return new ItemProductCartGlammPointsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_glamm_points is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/item_product_cart_promo_code_0".equals(tag)) {
          return new ItemProductCartPromoCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_promo_code is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/item_product_cart_small_header_0".equals(tag)) {
          return new ItemProductCartSmallHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_small_header is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/item_product_cart_upsell_0".equals(tag)) {
          return new ItemProductCartUpsellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_upsell is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/item_product_cart_upsell_header_0".equals(tag)) {
          return new ItemProductCartUpsellHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_upsell_header is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/item_product_category_0".equals(tag)) {
          return new ItemProductCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_category is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/item_product_circular_color_0".equals(tag)) {
          return new ItemProductCircularColorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_circular_color is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/item_product_details_looks_0".equals(tag)) {
          return new ItemProductDetailsLooksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_details_looks is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/item_product_home_category_0".equals(tag)) {
          return new ItemProductHomeCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home_category is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/item_product_home_image_header_footer_0".equals(tag)) {
          return new ItemProductHomeImageHeaderFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home_image_header_footer is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/item_product_home_inspire_us_0".equals(tag)) {
          return new ItemProductHomeInspireUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home_inspire_us is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/item_product_home_looks_0".equals(tag)) {
          return new ItemProductHomeLooksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home_looks is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/item_product_home_product_0".equals(tag)) {
          return new ItemProductHomeProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home_product is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/item_product_home_wrapped_makeup_0".equals(tag)) {
          return new ItemProductHomeWrappedMakeupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_home_wrapped_makeup is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/item_product_live_0".equals(tag)) {
          return new ItemProductLiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_live is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/item_product_looks_product_details_0".equals(tag)) {
          return new ItemProductLooksProductDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_looks_product_details is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/item_product_offer_text_widget_0".equals(tag)) {
          return new ItemProductOfferTextWidgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_offer_text_widget is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/item_product_offers_item_0".equals(tag)) {
          return new ItemProductOffersItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_offers_item is invalid. Received: " + tag);
      }
      case 434: {
        if ("layout/item_product_review_0".equals(tag)) {
          return new ItemProductReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/item_product_shopping_bag_0".equals(tag)) {
          return new ItemProductShoppingBagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_shopping_bag is invalid. Received: " + tag);
      }
      case 436: {
        // This "free_v2" layout and the plain "v2" layout in case 437 differ only by an infix, and
        // each must keep its own id. Swapping the literals between the two cases would build the
        // wrong binding class without any error, as long as the tags still matched.
        if ("layout/item_product_shopping_bag_free_v2_0".equals(tag)) {
          return new ItemProductShoppingBagFreeV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_shopping_bag_free_v2 is invalid. Received: " + tag);
      }
      case 437: {
        // This case is kept separate from case 435, whose tag has no "_v2", so the older and newer
        // shopping bag layouts each build their own binding class.
        if ("layout/item_product_shopping_bag_v2_0".equals(tag)) {
          return new ItemProductShoppingBagV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_shopping_bag_v2 is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/item_product_square_color_selection_0".equals(tag)) {
          return new ItemProductSquareColorSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_square_color_selection is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/item_products_you_may_like_0".equals(tag)) {
          return new ItemProductsYouMayLikeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_products_you_may_like is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/item_progress_bar_0".equals(tag)) {
          return new ItemProgressBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_bar is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/item_questionnaire_calendar_0".equals(tag)) {
          return new ItemQuestionnaireCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_questionnaire_calendar is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/item_recommended_coupon_0".equals(tag)) {
          return new ItemRecommendedCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommended_coupon is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/item_recommended_coupon_header_0".equals(tag)) {
          return new ItemRecommendedCouponHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommended_coupon_header is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/item_redeemed_rewards_child_0".equals(tag)) {
          return new ItemRedeemedRewardsChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_redeemed_rewards_child is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/item_referral_dashboard_empty_0".equals(tag)) {
          return new ItemReferralDashboardEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_dashboard_empty is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/item_referral_dashboard_free_makeup_0".equals(tag)) {
          return new ItemReferralDashboardFreeMakeupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_dashboard_free_makeup is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/item_referral_dashboard_intro_0".equals(tag)) {
          return new ItemReferralDashboardIntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_dashboard_intro is invalid. Received: " + tag);
      }
      case 448: {
        // This is the longest tag in the range. The message text below drops the "layout/" prefix
        // and the "_0" suffix, so the error shows the bare layout name beside the full tag that
        // was received.
        if ("layout/item_referral_dashboard_registered_only_0".equals(tag)) {
          return new ItemReferralDashboardRegisteredOnlyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_dashboard_registered_only is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/item_referral_info_0".equals(tag)) {
          return new ItemReferralInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_info is invalid. Received: " + tag);
      }
      case 450: {
        // Case 450 is the upper end of the ids this method handles. An id of 451 or more skips
        // every case and returns null.
        if ("layout/item_review_image_collection_0".equals(tag)) {
          return new ItemReviewImageCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_image_collection is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases 401 to 450. A tag is never checked on
    // this path, so any tag, including null, gives null. Tag problems only surface for ids the
    // switch handles.
    return null;
  }
}
