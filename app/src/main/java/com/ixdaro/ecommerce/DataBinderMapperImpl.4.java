package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ChoiceItemBindingImpl;
import com.ixdaro.ecommerce.databinding.EstimatedDeliveryTrackingItemBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutCommunityXoBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutConcernIngredientsBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutDowntimeWarningBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutFetchNameBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutFreeShippingFooterBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGamificationAllClaimedBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGamificationGuestUserBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGcLoginSignupBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGcOtpSignupBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGenericPaymentMethodBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGiftCardAppliedBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutGlammPointsHistoryBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutLookbookDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutNoProductSearchResultBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutOtpBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutOtpG3BindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutOtpG3RegistrationBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPdpRatingBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPdpShareBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPdpSwipeImagesBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPdpSwipeShareBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPeriodTrackerQuestionBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPhotoslurpVideoPlayerControllerBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutPrefSetSuccessBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductDeliveryOptionsBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductDetailsImagesShareNTryBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductDetailsInfoBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductDetailsPricingColorSelectionBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductLookbookDetailsDescriptionBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductRatingsBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutRoutinePdpBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutScratchCardBackBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutScratchCardFrontBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutShadeFamiliesBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutShadeItemBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutShadeItemMakeupBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutShadeSelectionBannersBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutSinglePhotoslurpPostBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutSkinPrefHeaderSubheaderBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutSkinPrefRangeBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutSkinPrefSelectionBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutSwipeTutorialBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutTryOnFavProdBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutUpiItemBindingImpl;
import com.ixdaro.ecommerce.databinding.TrackingStatusDataBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an internal layout id plus the root view's tag to a new binding instance. Each id accepts
   * exactly one tag string. If the tag differs in any character, including the trailing "_0"
   * suffix, the call throws. A layout whose root carries some other suffix therefore fails here
   * even when its id matches.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Only the ids 551 through 600 are handled in this method. Any other id skips the switch and
    // reaches the null return below, so a caller can pass ids from other ranges here without an
    // exception.
    switch(internalId) {
          case  551: {
              // The comparison is written as literal.equals(tag), so a null tag or a non-String
              // tag compares false instead of throwing a NullPointerException. Either one ends in
              // the IllegalArgumentException below, whose message then shows "null" or the
              // object's toString.
              if ("layout/layout_community_xo_0".equals(tag)) {
                  return new LayoutCommunityXoBindingImpl(component, view);
              }
              // Every case throws on a mismatch rather than breaking out of the switch. Without
              // these throws, a bad tag would reach the shared null return and look the same as an
              // unknown id.
              throw new IllegalArgumentException("The tag for layout_community_xo is invalid. Received: " + tag);
          }
          case  552: {
              if ("layout/layout_concern_ingredients_0".equals(tag)) {
                  return new LayoutConcernIngredientsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_concern_ingredients is invalid. Received: " + tag);
          }
          case  553: {
              if ("layout/layout_country_mobile_code_0".equals(tag)) {
                  return new LayoutCountryMobileCodeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_country_mobile_code is invalid. Received: " + tag);
          }
          case  554: {
              if ("layout/layout_downtime_warning_0".equals(tag)) {
                  return new LayoutDowntimeWarningBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_downtime_warning is invalid. Received: " + tag);
          }
          case  555: {
              // The tag and the binding class names do not follow the same pattern in this case.
              // "layout_estimated_deliver" maps to EstimatedDeliveryTrackingItemBindingImpl, so
              // renaming either one means editing both the tag string and the error text.
              if ("layout/layout_estimated_deliver_0".equals(tag)) {
                  return new EstimatedDeliveryTrackingItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_estimated_deliver is invalid. Received: " + tag);
          }
          case  556: {
              if ("layout/layout_fetch_name_0".equals(tag)) {
                  return new LayoutFetchNameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_fetch_name is invalid. Received: " + tag);
          }
          case  557: {
              if ("layout/layout_free_shipping_footer_0".equals(tag)) {
                  return new LayoutFreeShippingFooterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_free_shipping_footer is invalid. Received: " + tag);
          }
          case  558: {
              if ("layout/layout_gamification_all_claimed_0".equals(tag)) {
                  return new LayoutGamificationAllClaimedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_gamification_all_claimed is invalid. Received: " + tag);
          }
          case  559: {
              if ("layout/layout_gamification_guest_user_0".equals(tag)) {
                  return new LayoutGamificationGuestUserBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_gamification_guest_user is invalid. Received: " + tag);
          }
          case  560: {
              if ("layout/layout_gc_login_signup_0".equals(tag)) {
                  return new LayoutGcLoginSignupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_gc_login_signup is invalid. Received: " + tag);
          }
          case  561: {
              if ("layout/layout_gc_otp_signup_0".equals(tag)) {
                  return new LayoutGcOtpSignupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_gc_otp_signup is invalid. Received: " + tag);
          }
          case  562: {
              if ("layout/layout_generic_payment_method_0".equals(tag)) {
                  return new LayoutGenericPaymentMethodBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_generic_payment_method is invalid. Received: " + tag);
          }
          case  563: {
              if ("layout/layout_gift_card_applied_0".equals(tag)) {
                  return new LayoutGiftCardAppliedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_gift_card_applied is invalid. Received: " + tag);
          }
          case  564: {
              if ("layout/layout_glamm_points_history_0".equals(tag)) {
                  return new LayoutGlammPointsHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_glamm_points_history is invalid. Received: " + tag);
          }
          case  565: {
              if ("layout/layout_lookbook_details_0".equals(tag)) {
                  return new LayoutLookbookDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_lookbook_details is invalid. Received: " + tag);
          }
          case  566: {
              if ("layout/layout_no_product_search_result_0".equals(tag)) {
                  return new LayoutNoProductSearchResultBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_no_product_search_result is invalid. Received: " + tag);
          }
          case  567: {
              if ("layout/layout_order_summary_item_0".equals(tag)) {
                  return new LayoutOrderSummaryItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_order_summary_item is invalid. Received: " + tag);
          }
          case  568: {
              // Cases 568, 569 and 570 differ only by their suffixes (layout_otp, layout_otp_g3,
              // layout_otp_g3_registration). Each needs its full exact string, because one is a
              // prefix of another and a partial match would pick the wrong binding.
              if ("layout/layout_otp_0".equals(tag)) {
                  return new LayoutOtpBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_otp is invalid. Received: " + tag);
          }
          case  569: {
              // The tag here must be exactly "layout/layout_otp_g3_0". The registration variant in
              // case 570 carries a longer tag and is not accepted by this case.
              if ("layout/layout_otp_g3_0".equals(tag)) {
                  return new LayoutOtpG3BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_otp_g3 is invalid. Received: " + tag);
          }
          case  570: {
              if ("layout/layout_otp_g3_registration_0".equals(tag)) {
                  return new LayoutOtpG3RegistrationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_otp_g3_registration is invalid. Received: " + tag);
          }
          case  571: {
              if ("layout/layout_pdp_rating_0".equals(tag)) {
                  return new LayoutPdpRatingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_pdp_rating is invalid. Received: " + tag);
          }
          case  572: {
              // Cases 572 and 574 both end in "share" but are separate layouts (pdp_share and
              // pdp_swipe_share), each with its own binding class.
              if ("layout/layout_pdp_share_0".equals(tag)) {
                  return new LayoutPdpShareBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_pdp_share is invalid. Received: " + tag);
          }
          case  573: {
              if ("layout/layout_pdp_swipe_images_0".equals(tag)) {
                  return new LayoutPdpSwipeImagesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_pdp_swipe_images is invalid. Received: " + tag);
          }
          case  574: {
              if ("layout/layout_pdp_swipe_share_0".equals(tag)) {
                  return new LayoutPdpSwipeShareBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_pdp_swipe_share is invalid. Received: " + tag);
          }
          case  575: {
              if ("layout/layout_period_tracker_question_0".equals(tag)) {
                  return new LayoutPeriodTrackerQuestionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_period_tracker_question is invalid. Received: " + tag);
          }
          case  576: {
              if ("layout/layout_photoslurp_video_player_controller_0".equals(tag)) {
                  return new LayoutPhotoslurpVideoPlayerControllerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_photoslurp_video_player_controller is invalid. Received: " + tag);
          }
          case  577: {
              if ("layout/layout_pref_set_success_0".equals(tag)) {
                  return new LayoutPrefSetSuccessBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_pref_set_success is invalid. Received: " + tag);
          }
          case  578: {
              if ("layout/layout_product_delivery_options_0".equals(tag)) {
                  return new LayoutProductDeliveryOptionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_product_delivery_options is invalid. Received: " + tag);
          }
          case  579: {
              // The class name ends in ShareNTry, and the layout name spells the same part as
              // share_n_try. The tag string and the class name have to be kept in step by hand.
              if ("layout/layout_product_details_images_share_n_try_0".equals(tag)) {
                  return new LayoutProductDetailsImagesShareNTryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_product_details_images_share_n_try is invalid. Received: " + tag);
          }
          case  580: {
              if ("layout/layout_product_details_info_0".equals(tag)) {
                  return new LayoutProductDetailsInfoBindingImpl(component, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for layout_product_details_info is invalid. Received: " + tag);
          }
          case  581: {
              if ("layout/layout_product_details_pricing_color_selection_0".equals(tag)) {
                  return new LayoutProductDetailsPricingColorSelectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_product_details_pricing_color_selection is invalid. Received: " + tag);
          }
          case  582: {
              if ("layout/layout_product_lookbook_details_description_0".equals(tag)) {
                  return new LayoutProductLookbookDetailsDescriptionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_product_lookbook_details_description is invalid. Received: " + tag);
          }
          case  583: {
              if ("layout/layout_product_looks_you_can_try_0".equals(tag)) {
                  return new LayoutProductLooksYouCanTryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_product_looks_you_can_try is invalid. Received: " + tag);
          }
          case  584: {
              if ("layout/layout_product_ratings_0".equals(tag)) {
                  return new LayoutProductRatingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_product_ratings is invalid. Received: " + tag);
          }
          case  585: {
              if ("layout/layout_routine_pdp_0".equals(tag)) {
                  return new LayoutRoutinePdpBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_routine_pdp is invalid. Received: " + tag);
          }
          case  586: {
              if ("layout/layout_scratch_card_back_0".equals(tag)) {
                  return new LayoutScratchCardBackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_scratch_card_back is invalid. Received: " + tag);
          }
          case  587: {
              if ("layout/layout_scratch_card_front_0".equals(tag)) {
                  return new LayoutScratchCardFrontBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_scratch_card_front is invalid. Received: " + tag);
          }
          case  588: {
              if ("layout/layout_shade_families_0".equals(tag)) {
                  return new LayoutShadeFamiliesBindingImpl(component, view);
              }
              // The shade layouts in cases 588 to 591 share a common prefix but have distinct
              // classes. For example, layout_shade_item in case 589 and layout_shade_item_makeup
              // in case 590 must each keep their own exact tag.
              throw new IllegalArgumentException("The tag for layout_shade_families is invalid. Received: " + tag);
          }
          case  589: {
              // "layout/layout_shade_item_0" does not match the makeup variant's tag
              // "layout/layout_shade_item_makeup_0". The two cases stay independent as long as the
              // comparison remains whole-string equality.
              if ("layout/layout_shade_item_0".equals(tag)) {
                  return new LayoutShadeItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_shade_item is invalid. Received: " + tag);
          }
          case  590: {
              if ("layout/layout_shade_item_makeup_0".equals(tag)) {
                  return new LayoutShadeItemMakeupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_shade_item_makeup is invalid. Received: " + tag);
          }
          case  591: {
              if ("layout/layout_shade_selection_banners_0".equals(tag)) {
                  return new LayoutShadeSelectionBannersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_shade_selection_banners is invalid. Received: " + tag);
          }
          case  592: {
              if ("layout/layout_single_photoslurp_post_0".equals(tag)) {
                  return new LayoutSinglePhotoslurpPostBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_single_photoslurp_post is invalid. Received: " + tag);
          }
          case  593: {
              if ("layout/layout_skin_pref_header_subheader_0".equals(tag)) {
                  return new LayoutSkinPrefHeaderSubheaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_skin_pref_header_subheader is invalid. Received: " + tag);
          }
          case  594: {
              if ("layout/layout_skin_pref_range_0".equals(tag)) {
                  return new LayoutSkinPrefRangeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_skin_pref_range is invalid. Received: " + tag);
          }
          case  595: {
              if ("layout/layout_skin_pref_selection_0".equals(tag)) {
                  return new LayoutSkinPrefSelectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_skin_pref_selection is invalid. Received: " + tag);
          }
          case  596: {
              if ("layout/layout_skin_pref_selection_item_0".equals(tag)) {
                  // This layout name maps to ChoiceItemBindingImpl, not to a class derived from
                  // layout_skin_pref_selection_item. Case 595 handles the similarly named
                  // layout_skin_pref_selection with its own class, so the two ids must not be
                  // swapped.
                  return new ChoiceItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_skin_pref_selection_item is invalid. Received: " + tag);
          }
          case  597: {
              if ("layout/layout_swipe_tutorial_0".equals(tag)) {
                  return new LayoutSwipeTutorialBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_swipe_tutorial is invalid. Received: " + tag);
          }
          case  598: {
              // The layout layout_track_status_item is bound by TrackingStatusDataBindingImpl. The
              // class name cannot be used to find this case by layout name.
              if ("layout/layout_track_status_item_0".equals(tag)) {
                  return new TrackingStatusDataBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_track_status_item is invalid. Received: " + tag);
          }
          case  599: {
              if ("layout/layout_try_on_fav_prod_0".equals(tag)) {
                  return new LayoutTryOnFavProdBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_try_on_fav_prod is invalid. Received: " + tag);
          }
          case  600: {
              if ("layout/layout_upi_item_0".equals(tag)) {
                  return new LayoutUpiItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_upi_item is invalid. Received: " + tag);
          }
      }
    // Reached only when internalId is outside 551 to 600. A null result means "not in this range",
    // unlike a known id with a wrong tag, which throws instead of returning null.
    return null;
  }

}
