package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.FragmentNewRewardPointsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetSwipeRefreshBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOfferDescriptionBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOffersBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrderConfimationBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrderConfirmationNewBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrderExchangeBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrderSummaryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrderSummaryGameBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrderTrackingBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOrdersBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentOutOfStockBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPDPViewPagerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPageRootBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentParentingLifestageBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPartnershipCouponBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPaymentFailedBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPaymentMethodBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPendingOrderBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeopleAlsoBoughtSliderBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerDashboardBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerDatePickerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerHistoryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerRangeSelectorBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerRouteBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerSelectorBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerSettingBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPhotoslurpDetailBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPhotoslurpListBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentProductDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentProductDetailsParentBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentProductListingOfSubCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentProductReviewsParentBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentProductSearchBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentPromoCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentQuestionnaireContainerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentRecentlyViewedProductBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentRedeemGoodpointsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentRedeemedRewardsBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReferEarnUpdatedBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReferEarnUpdatedHostBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReferralDashboardBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReferralDashboardFreeMakeupBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReferralDashboardRegisteredBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentRegistrationThankYouBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentRemoteComfigValuesBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentRemoveProductBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReviewImagesCollectionListBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentReviewsFilterBindingImpl;

/**
 * Maps a view's layout id to its generated binding class. The mapper is split into methods by id
 * range, and this one covers ids 151 to 200. Each case accepts exactly one tag string and builds
 * exactly one binding class. Adding or removing a layout shifts these numbers, so the case labels,
 * tag literals and binding classes have to be changed together. Otherwise an id could build a
 * binding for the wrong view hierarchy.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 151..200 after validating the view's tag;
  // returns null for ids outside this range.
  private final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch has no fall-through: every case either returns a new binding or throws. A
    // mismatched tag for a known id therefore never reaches the default branch.
    switch(localizedLayoutId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag does not throw
        // NullPointerException. It fails the check and reaches the IllegalArgumentException below,
        // and the message reads "Received: null". The "_0" suffix is part of the expected tag, so
        // a tag that differs only in that suffix is rejected just like an unrelated one.
        if ("layout/fragment_new_reward_points_0".equals(tag)) {
          // The component and view are passed through unchanged to the binding constructor. This
          // method neither inspects nor stores them, and only the tag is checked before
          // construction.
          return new FragmentNewRewardPointsBindingImpl(component, view);
        }
        // A wrong tag for a recognised id is treated as a hard error rather than a null result.
        // Returning null here would make the caller treat the id as unknown, which hides a view
        // whose tag does not match its layout. The message includes the received tag so the
        // mismatch can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for fragment_new_reward_points is invalid. Received: " + tag);
      }
      case 152: {
        // Every case repeats the same pattern: check the tag against the one expected literal,
        // construct the binding with the same component and view, and otherwise throw with the
        // layout name in the message. New cases should follow this shape so that all ids fail the
        // same way.
        if ("layout/fragment_new_widget_0".equals(tag)) {
          return new FragmentNewWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_widget is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_new_widget_swipe_refresh_0".equals(tag)) {
          return new FragmentNewWidgetSwipeRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_widget_swipe_refresh is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_offer_description_0".equals(tag)) {
          return new FragmentOfferDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_description is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_offers_0".equals(tag)) {
          return new FragmentOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
      }
      case 156: {
        // The tag literal, the error text and the binding class name all use this exact spelling.
        // The tag comparison is an exact string match, so changing the spelling in only one place
        // would make every inflation of this layout throw.
        if ("layout/fragment_order_confimation_0".equals(tag)) {
          return new FragmentOrderConfimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confimation is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_order_confirmation_new_0".equals(tag)) {
          return new FragmentOrderConfirmationNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirmation_new is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_order_exchange_0".equals(tag)) {
          return new FragmentOrderExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_exchange is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_order_summary_0".equals(tag)) {
          return new FragmentOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_order_summary_game_0".equals(tag)) {
          return new FragmentOrderSummaryGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_summary_game is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_order_tracking_0".equals(tag)) {
          return new FragmentOrderTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracking is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new FragmentOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_out_of_stock_0".equals(tag)) {
          return new FragmentOutOfStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_out_of_stock is invalid. Received: " + tag);
      }
      case 164: {
        // The tag has an underscore between each letter of the short prefix, matching the binding
        // class name FragmentPDPViewPagerBindingImpl. The comparison is exact, so the tag must
        // keep this form to be accepted.
        if ("layout/fragment_p_d_p_view_pager_0".equals(tag)) {
          return new FragmentPDPViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_p_d_p_view_pager is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_page_root_0".equals(tag)) {
          return new FragmentPageRootBindingImpl(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix and the "_0" suffix. If
        // the tag literal above changes, keep this text in step so the error still names the right
        // layout.
        throw new IllegalArgumentException("The tag for fragment_page_root is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_parenting_lifestage_0".equals(tag)) {
          // Two similar layouts, at ids 156 and 157, share a stem in their names. Each id still
          // accepts only its own tag, so a view from one cannot produce the binding of the other.
          return new FragmentParentingLifestageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parenting_lifestage is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_partnership_coupon_bottom_sheet_0".equals(tag)) {
          return new FragmentPartnershipCouponBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partnership_coupon_bottom_sheet is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_payment_failed_0".equals(tag)) {
          return new FragmentPaymentFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_failed is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_pending_order_0".equals(tag)) {
          return new FragmentPendingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_order is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_people_also_bought_slider_0".equals(tag)) {
          return new FragmentPeopleAlsoBoughtSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_people_also_bought_slider is invalid. Received: " + tag);
      }
      case 172: {
        // Ids 191 and 192 differ only by the "_host" suffix in their tags. The exact match keeps
        // them apart, so a host view tagged for 191 is rejected here rather than being bound as
        // the wrong class.
        if ("layout/fragment_period_tracker_dashboard_0".equals(tag)) {
          return new FragmentPeriodTrackerDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_dashboard is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_period_tracker_date_picker_0".equals(tag)) {
          return new FragmentPeriodTrackerDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_date_picker is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_period_tracker_history_0".equals(tag)) {
          return new FragmentPeriodTrackerHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_history is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_period_tracker_range_selector_0".equals(tag)) {
          return new FragmentPeriodTrackerRangeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_range_selector is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_period_tracker_route_0".equals(tag)) {
          return new FragmentPeriodTrackerRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_route is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_period_tracker_selector_0".equals(tag)) {
          return new FragmentPeriodTrackerSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_selector is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_period_tracker_setting_0".equals(tag)) {
          return new FragmentPeriodTrackerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_period_tracker_setting is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_photoslurp_detail_0".equals(tag)) {
          return new FragmentPhotoslurpDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photoslurp_detail is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_photoslurp_list_0".equals(tag)) {
          return new FragmentPhotoslurpListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photoslurp_list is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_product_details_0".equals(tag)) {
          return new FragmentProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_product_details_parent_0".equals(tag)) {
          return new FragmentProductDetailsParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_parent is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_product_listing_of_sub_category_0".equals(tag)) {
          return new FragmentProductListingOfSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_listing_of_sub_category is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_product_reviews_parent_0".equals(tag)) {
          return new FragmentProductReviewsParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_reviews_parent is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_product_search_0".equals(tag)) {
          return new FragmentProductSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_promo_code_0".equals(tag)) {
          return new FragmentPromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_code is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_questionnaire_container_0".equals(tag)) {
          return new FragmentQuestionnaireContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_questionnaire_container is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_recently_viewed_product_0".equals(tag)) {
          return new FragmentRecentlyViewedProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_viewed_product is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_redeem_goodpoints_0".equals(tag)) {
          return new FragmentRedeemGoodpointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_goodpoints is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_redeemed_rewards_bottomsheet_0".equals(tag)) {
          return new FragmentRedeemedRewardsBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeemed_rewards_bottomsheet is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_refer_earn_updated_0".equals(tag)) {
          return new FragmentReferEarnUpdatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_updated is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_refer_earn_updated_host_0".equals(tag)) {
          return new FragmentReferEarnUpdatedHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn_updated_host is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_referral_dashboard_0".equals(tag)) {
          return new FragmentReferralDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_dashboard is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_referral_dashboard_free_makeup_0".equals(tag)) {
          return new FragmentReferralDashboardFreeMakeupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_dashboard_free_makeup is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_referral_dashboard_registered_0".equals(tag)) {
          return new FragmentReferralDashboardRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_dashboard_registered is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_registration_thank_you_0".equals(tag)) {
          return new FragmentRegistrationThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_thank_you is invalid. Received: " + tag);
      }
      case 197: {
        // As with the other cases, the tag must match character for character, including the
        // spelling of each word. Renaming the layout means updating this literal, the message and
        // the class together.
        if ("layout/fragment_remote_comfig_values_0".equals(tag)) {
          return new FragmentRemoteComfigValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_comfig_values is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_remove_product_bottomsheet_0".equals(tag)) {
          return new FragmentRemoveProductBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_product_bottomsheet is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_review_images_collection_list_0".equals(tag)) {
          return new FragmentReviewImagesCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_images_collection_list is invalid. Received: " + tag);
      }
      case 200: {
        // This is the last id this method handles. A layout placed after it belongs in the method
        // for the next range. Extending this switch past 200 instead would break the range split
        // described at the top of the method.
        if ("layout/fragment_reviews_filter_0".equals(tag)) {
          return new FragmentReviewsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews_filter is invalid. Received: " + tag);
      }
      // Any id outside 151 to 200 lands here and gets null instead of an exception. This lets the
      // caller try the method for the next id range, or conclude that no binding exists.
      default:
        return null;
    }
  }
}
