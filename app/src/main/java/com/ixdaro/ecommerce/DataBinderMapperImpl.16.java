package com.ixdaro.ecommerce;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps data-binding layout resource ids and tag strings to binding metadata; both tables are
 * static, so they are built once per class load and shared by every caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 630 is only an initial size hint; the SparseIntArray grows if more layout ids are
   * added, so the number need not match the entry count exactly.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(630);

  /**
   * Holder class keeps the name table out of the outer class's static initialization, so the map
   * is only created when this lookup class is first touched.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(630);

    // Registers the layout tags from item_text_module_nine_child through view_write_a_review.
    private static void populateLayoutIds() {
      // Local alias for the static map; entries go straight into the shared table, so calling this
      // method twice overwrites values by key and never duplicates them.
      HashMap<String, Integer> layoutIdsByName = InnerLayoutIdLookup.layoutIdsByName;
      // Each value is the R.layout id of the same file named in the key; keeping key and id paired
      // by file name is what lets a tag found on an inflated view resolve to the right layout.
      layoutIdsByName.put("layout/item_text_module_nine_child_0", R.layout.item_text_module_nine_child);
      layoutIdsByName.put("layout/item_text_module_one_0", R.layout.item_text_module_one);
      layoutIdsByName.put("layout/item_text_module_one_child_0", R.layout.item_text_module_one_child);
      layoutIdsByName.put("layout/item_text_module_seven_0", R.layout.item_text_module_seven);
      layoutIdsByName.put("layout/item_text_module_seven_child_0", R.layout.item_text_module_seven_child);
      layoutIdsByName.put("layout/item_text_module_six_0", R.layout.item_text_module_six);
      layoutIdsByName.put("layout/item_text_module_six_child_0", R.layout.item_text_module_six_child);
      layoutIdsByName.put("layout/item_text_module_ten_0", R.layout.item_text_module_ten);
      layoutIdsByName.put("layout/item_text_module_ten_child_0", R.layout.item_text_module_ten_child);
      layoutIdsByName.put("layout/item_text_module_three_0", R.layout.item_text_module_three);
      layoutIdsByName.put("layout/item_text_module_three_child_0", R.layout.item_text_module_three_child);
      layoutIdsByName.put("layout/item_text_module_twelve_0", R.layout.item_text_module_twelve);
      layoutIdsByName.put("layout/item_text_module_twelve_child_0", R.layout.item_text_module_twelve_child);
      layoutIdsByName.put("layout/item_text_module_two_0", R.layout.item_text_module_two);
      layoutIdsByName.put("layout/item_text_module_two_child_0", R.layout.item_text_module_two_child);
      layoutIdsByName.put("layout/item_text_with_image_0", R.layout.item_text_with_image);
      layoutIdsByName.put("layout/item_text_with_left_drawable_0", R.layout.item_text_with_left_drawable);
      layoutIdsByName.put("layout/item_top_nav_0", R.layout.item_top_nav);
      layoutIdsByName.put("layout/item_unlock_coupons_child_0", R.layout.item_unlock_coupons_child);
      layoutIdsByName.put("layout/item_vertical_small_banner_widget_0", R.layout.item_vertical_small_banner_widget);
      layoutIdsByName.put("layout/item_vertical_small_banner_widget_holder_0", R.layout.item_vertical_small_banner_widget_holder);
      layoutIdsByName.put("layout/item_weekly_calendar_0", R.layout.item_weekly_calendar);
      layoutIdsByName.put("layout/item_widget_banner_holder_0", R.layout.item_widget_banner_holder);
      layoutIdsByName.put("layout/item_widget_bestsellers_0", R.layout.item_widget_bestsellers);
      layoutIdsByName.put("layout/item_widget_dynamic_items_holder_0", R.layout.item_widget_dynamic_items_holder);
      layoutIdsByName.put("layout/item_widget_grid_category_holder_0", R.layout.item_widget_grid_category_holder);
      layoutIdsByName.put("layout/item_widget_home_blog_0", R.layout.item_widget_home_blog);
      layoutIdsByName.put("layout/item_widget_home_blog_holder_0", R.layout.item_widget_home_blog_holder);
      layoutIdsByName.put("layout/item_widget_home_looks_0", R.layout.item_widget_home_looks);
      layoutIdsByName.put("layout/item_widget_home_looks_holder_0", R.layout.item_widget_home_looks_holder);
      layoutIdsByName.put("layout/item_widget_home_video_0", R.layout.item_widget_home_video);
      layoutIdsByName.put("layout/item_widget_home_video_holder_0", R.layout.item_widget_home_video_holder);
      layoutIdsByName.put("layout/item_widget_horizontal_categories_holder_0", R.layout.item_widget_horizontal_categories_holder);
      layoutIdsByName.put("layout/item_widget_pdp_shoppable_videos_0", R.layout.item_widget_pdp_shoppable_videos);
      layoutIdsByName.put("layout/item_widget_products_holder_0", R.layout.item_widget_products_holder);
      layoutIdsByName.put("layout/item_widget_shoppable_videos_0", R.layout.item_widget_shoppable_videos);
      layoutIdsByName.put("layout/item_widget_small_banner_holder_0", R.layout.item_widget_small_banner_holder);
      layoutIdsByName.put("layout/item_wishlist_product_0", R.layout.item_wishlist_product);
      layoutIdsByName.put("layout/item_you_saved_0", R.layout.item_you_saved);
      layoutIdsByName.put("layout/item_your_reward_view_0", R.layout.item_your_reward_view);
      // Entries stay in alphabetical order by file name, which keeps a missing or doubled layout
      // easy to spot; HashMap itself does not depend on the order.
      layoutIdsByName.put("layout/layout_add_gift_card_details_0", R.layout.layout_add_gift_card_details);
      layoutIdsByName.put("layout/layout_author_detail_0", R.layout.layout_author_detail);
      layoutIdsByName.put("layout/layout_available_offer_item_0", R.layout.layout_available_offer_item);
      layoutIdsByName.put("layout/layout_available_offers_0", R.layout.layout_available_offers);
      layoutIdsByName.put("layout/layout_best_offer_0", R.layout.layout_best_offer);
      layoutIdsByName.put("layout/layout_bottomsheet_upsellcart_0", R.layout.layout_bottomsheet_upsellcart);
      layoutIdsByName.put("layout/layout_bounty_reward_0", R.layout.layout_bounty_reward);
      layoutIdsByName.put("layout/layout_bounty_rewards_0", R.layout.layout_bounty_rewards);
      layoutIdsByName.put("layout/layout_cart_empty_0", R.layout.layout_cart_empty);
      layoutIdsByName.put("layout/layout_community_chip_tab_0", R.layout.layout_community_chip_tab);
      layoutIdsByName.put("layout/layout_community_xo_0", R.layout.layout_community_xo);
      layoutIdsByName.put("layout/layout_concern_ingredients_0", R.layout.layout_concern_ingredients);
      layoutIdsByName.put("layout/layout_country_mobile_code_0", R.layout.layout_country_mobile_code);
      layoutIdsByName.put("layout/layout_downtime_warning_0", R.layout.layout_downtime_warning);
      layoutIdsByName.put("layout/layout_estimated_deliver_0", R.layout.layout_estimated_deliver);
      layoutIdsByName.put("layout/layout_fetch_name_0", R.layout.layout_fetch_name);
      layoutIdsByName.put("layout/layout_free_shipping_footer_0", R.layout.layout_free_shipping_footer);
      layoutIdsByName.put("layout/layout_gamification_all_claimed_0", R.layout.layout_gamification_all_claimed);
      layoutIdsByName.put("layout/layout_gamification_guest_user_0", R.layout.layout_gamification_guest_user);
      layoutIdsByName.put("layout/layout_gc_login_signup_0", R.layout.layout_gc_login_signup);
      layoutIdsByName.put("layout/layout_gc_otp_signup_0", R.layout.layout_gc_otp_signup);
      layoutIdsByName.put("layout/layout_generic_payment_method_0", R.layout.layout_generic_payment_method);
      layoutIdsByName.put("layout/layout_gift_card_applied_0", R.layout.layout_gift_card_applied);
      layoutIdsByName.put("layout/layout_glamm_points_history_0", R.layout.layout_glamm_points_history);
      layoutIdsByName.put("layout/layout_lookbook_details_0", R.layout.layout_lookbook_details);
      layoutIdsByName.put("layout/layout_no_product_search_result_0", R.layout.layout_no_product_search_result);
      layoutIdsByName.put("layout/layout_order_summary_item_0", R.layout.layout_order_summary_item);
      layoutIdsByName.put("layout/layout_otp_0", R.layout.layout_otp);
      layoutIdsByName.put("layout/layout_otp_g3_0", R.layout.layout_otp_g3);
      layoutIdsByName.put("layout/layout_otp_g3_registration_0", R.layout.layout_otp_g3_registration);
      layoutIdsByName.put("layout/layout_pdp_rating_0", R.layout.layout_pdp_rating);
      layoutIdsByName.put("layout/layout_pdp_share_0", R.layout.layout_pdp_share);
      layoutIdsByName.put("layout/layout_pdp_swipe_images_0", R.layout.layout_pdp_swipe_images);
      layoutIdsByName.put("layout/layout_pdp_swipe_share_0", R.layout.layout_pdp_swipe_share);
      layoutIdsByName.put("layout/layout_period_tracker_question_0", R.layout.layout_period_tracker_question);
      layoutIdsByName.put("layout/layout_photoslurp_video_player_controller_0", R.layout.layout_photoslurp_video_player_controller);
      layoutIdsByName.put("layout/layout_pref_set_success_0", R.layout.layout_pref_set_success);
      layoutIdsByName.put("layout/layout_product_delivery_options_0", R.layout.layout_product_delivery_options);
      layoutIdsByName.put("layout/layout_product_details_images_share_n_try_0", R.layout.layout_product_details_images_share_n_try);
      layoutIdsByName.put("layout/layout_product_details_info_0", R.layout.layout_product_details_info);
      layoutIdsByName.put("layout/layout_product_details_pricing_color_selection_0", R.layout.layout_product_details_pricing_color_selection);
      layoutIdsByName.put("layout/layout_product_lookbook_details_description_0", R.layout.layout_product_lookbook_details_description);
      layoutIdsByName.put("layout/layout_product_looks_you_can_try_0", R.layout.layout_product_looks_you_can_try);
      layoutIdsByName.put("layout/layout_product_ratings_0", R.layout.layout_product_ratings);
      layoutIdsByName.put("layout/layout_routine_pdp_0", R.layout.layout_routine_pdp);
      layoutIdsByName.put("layout/layout_scratch_card_back_0", R.layout.layout_scratch_card_back);
      layoutIdsByName.put("layout/layout_scratch_card_front_0", R.layout.layout_scratch_card_front);
      layoutIdsByName.put("layout/layout_shade_families_0", R.layout.layout_shade_families);
      layoutIdsByName.put("layout/layout_shade_item_0", R.layout.layout_shade_item);
      layoutIdsByName.put("layout/layout_shade_item_makeup_0", R.layout.layout_shade_item_makeup);
      layoutIdsByName.put("layout/layout_shade_selection_banners_0", R.layout.layout_shade_selection_banners);
      layoutIdsByName.put("layout/layout_single_photoslurp_post_0", R.layout.layout_single_photoslurp_post);
      layoutIdsByName.put("layout/layout_skin_pref_header_subheader_0", R.layout.layout_skin_pref_header_subheader);
      layoutIdsByName.put("layout/layout_skin_pref_range_0", R.layout.layout_skin_pref_range);
      layoutIdsByName.put("layout/layout_skin_pref_selection_0", R.layout.layout_skin_pref_selection);
      layoutIdsByName.put("layout/layout_skin_pref_selection_item_0", R.layout.layout_skin_pref_selection_item);
      layoutIdsByName.put("layout/layout_swipe_tutorial_0", R.layout.layout_swipe_tutorial);
      layoutIdsByName.put("layout/layout_track_status_item_0", R.layout.layout_track_status_item);
      layoutIdsByName.put("layout/layout_try_on_fav_prod_0", R.layout.layout_try_on_fav_prod);
      layoutIdsByName.put("layout/layout_upi_item_0", R.layout.layout_upi_item);
      layoutIdsByName.put("layout/layout_virtual_try_on_0", R.layout.layout_virtual_try_on);
      layoutIdsByName.put("layout/layout_whatsapp_updates_0", R.layout.layout_whatsapp_updates);
      layoutIdsByName.put("layout/layout_whatsonmind_social_0", R.layout.layout_whatsonmind_social);
      layoutIdsByName.put("layout/list_group_item_0", R.layout.list_group_item);
      layoutIdsByName.put("layout/list_knowledge_base_item_0", R.layout.list_knowledge_base_item);
      layoutIdsByName.put("layout/new_address_layout_0", R.layout.new_address_layout);
      layoutIdsByName.put("layout/no_shade_family_0", R.layout.no_shade_family);
      layoutIdsByName.put("layout/product_bottom_sheet_custom_view_0", R.layout.product_bottom_sheet_custom_view);
      layoutIdsByName.put("layout/progress_view_center_0", R.layout.progress_view_center);
      layoutIdsByName.put("layout/raw_country_code_0", R.layout.raw_country_code);
      layoutIdsByName.put("layout/raw_filter_rating_0", R.layout.raw_filter_rating);
      layoutIdsByName.put("layout/raw_post_images_0", R.layout.raw_post_images);
      layoutIdsByName.put("layout/rv_item_contacts_group_0", R.layout.rv_item_contacts_group);
      layoutIdsByName.put("layout/rv_items_contacts_child_0", R.layout.rv_items_contacts_child);
      layoutIdsByName.put("layout/tablayout_with_viewpager_0", R.layout.tablayout_with_viewpager);
      layoutIdsByName.put("layout/tag_item_0", R.layout.tag_item);
      layoutIdsByName.put("layout/view_apply_coupon_code_0", R.layout.view_apply_coupon_code);
      layoutIdsByName.put("layout/view_average_rating_0", R.layout.view_average_rating);
      layoutIdsByName.put("layout/view_copy_code_0", R.layout.view_copy_code);
      layoutIdsByName.put("layout/view_dynamic_offers_0", R.layout.view_dynamic_offers);
      layoutIdsByName.put("layout/view_generic_recyclerview_0", R.layout.view_generic_recyclerview);
      layoutIdsByName.put("layout/view_plp_item_buttons_0", R.layout.view_plp_item_buttons);
      layoutIdsByName.put("layout/view_plp_item_concern_ingredients_0", R.layout.view_plp_item_concern_ingredients);
      layoutIdsByName.put("layout/view_plp_item_offers_0", R.layout.view_plp_item_offers);
      layoutIdsByName.put("layout/view_post_product_question_0", R.layout.view_post_product_question);
      layoutIdsByName.put("layout/view_post_product_review_0", R.layout.view_post_product_review);
      layoutIdsByName.put("layout/view_profile_glamm_info_0", R.layout.view_profile_glamm_info);
      layoutIdsByName.put("layout/view_question_list_0", R.layout.view_question_list);
      layoutIdsByName.put("layout/view_review_list_0", R.layout.view_review_list);
      // Last entry of this range. A layout that is inflated through data binding but has no key
      // here cannot be found by its tag string.
      layoutIdsByName.put("layout/view_write_a_review_0", R.layout.view_write_a_review);
    }
  }

  /**
   * Maps binding variable ids back to their names. The index is the variable id, so entry n must
   * hold the name whose id is n.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 42 equals the entry count below, ids 0 through 41.
     */
    static final SparseArray<String> variableNames = new SparseArray<String>(42);

    static {
      // Id 0 is "_all", the reserved id that stands for every variable at once rather than one
      // named variable.
      variableNames.put(0, "_all");
      // Ids 1 to 41 are consecutive with no gaps and the names are sorted alphabetically. Adding a
      // variable in the middle shifts every id after it, so each id here must keep matching the id
      // the bindings use.
      variableNames.put(1, "addToBagKey");
      variableNames.put(2, "addToBagStringRes");
      variableNames.put(3, "amountToPay");
      variableNames.put(4, "appNotLaunched");
      variableNames.put(5, "approvePaymentWithin");
      variableNames.put(6, "bannerAdapter");
      variableNames.put(7, "cartItem");
      variableNames.put(8, "choiceData");
      variableNames.put(9, "contestant");
      variableNames.put(10, "coupon");
      variableNames.put(11, "imageLoader");
      variableNames.put(12, "isLongPressed");
      variableNames.put(13, "isProductInStock");
      variableNames.put(14, "isScratchSurfaceVisible");
      variableNames.put(15, "isWishlisted");
      // A name beginning with "m" is stored exactly as it is written; the key is the literal
      // variable name, with no prefix stripped.
      variableNames.put(16, "mPrefs");
      variableNames.put(17, "notifyKey");
      variableNames.put(18, "notifyStringRes");
      variableNames.put(19, "offer");
      variableNames.put(20, "offerText");
      variableNames.put(21, "openCredPayButtonText");
      variableNames.put(22, "parentViewModel");
      variableNames.put(23, "payButtonText");
      variableNames.put(24, "paymentPage");
      variableNames.put(25, "preOrderKey");
      variableNames.put(26, "preOrderStringRes");
      variableNames.put(27, "product");
      variableNames.put(28, "productData");
      variableNames.put(29, "productTag");
      variableNames.put(30, "questionId");
      variableNames.put(31, "scratchCardCouponVisibility");
      variableNames.put(32, "scratchCardRefundVisibility");
      variableNames.put(33, "scratchMGXOPointsVisibility");
      variableNames.put(34, "securePayments");
      variableNames.put(35, "shadeItemAdapter");
      variableNames.put(36, "skinPrefViewModel");
      variableNames.put(37, "title");
      variableNames.put(38, "trackingData");
      variableNames.put(39, "user");
      variableNames.put(40, "viewHolder");
      // Highest id is 41. A get() for an id with no entry returns null, not an exception.
      variableNames.put(41, "vm");
    }
  }
}
