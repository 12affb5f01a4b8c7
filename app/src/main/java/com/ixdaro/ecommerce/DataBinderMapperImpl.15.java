package com.ixdaro.ecommerce;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Binding mapper for the app module. It ties layout resource ids and layout tag strings to binding
 * classes through two lookup tables sized for the same number of layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is preallocated for 630 int-to-int pairs, so filling it with up to 630 layout ids
   * causes no regrowth. More entries still work, but the backing arrays then get copied when they
   * grow. SparseIntArray.get returns 0 for a missing key, so 0 cannot serve as a real mapped value
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(630);

  /**
   * Holds the string-keyed table apart from the outer class. Its static map is only created when
   * this nested class is first used, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 630 gives HashMap a 1024-bucket table with a resize threshold of 768
     * at the default 0.75 load factor. The 500 entries put below therefore never trigger a rehash.
     * Going past 768 keys would cause one doubling. A lookup for a key that was never put returns
     * null, not 0, so callers must check for null before unboxing to int.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(630);

    // Maps layout tag names to their layout resource ids.
    private static void putLayoutKeys() {
      // The double underscore in this name is part of the layout file name and must be kept in
      // both the key and the resource reference.
      sKeys.put("layout/activity__search_0", R.layout.activity__search);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_bite_sized_content_0", R.layout.activity_bite_sized_content);
      sKeys.put("layout/activity_blog_search_0", R.layout.activity_blog_search);
      sKeys.put("layout/activity_blog_web_view_0", R.layout.activity_blog_web_view);
      sKeys.put("layout/activity_bounty_0", R.layout.activity_bounty);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_collection_details_0", R.layout.activity_collection_details);
      sKeys.put("layout/activity_drawer_app_bar_0", R.layout.activity_drawer_app_bar);
      sKeys.put("layout/activity_drawer_sliding_0", R.layout.activity_drawer_sliding);
      sKeys.put("layout/activity_force_update_0", R.layout.activity_force_update);
      sKeys.put("layout/activity_fullscreen_0", R.layout.activity_fullscreen);
      // Names containing "glamm" are spelled as the layout files are, and the key must match them
      // exactly.
      sKeys.put("layout/activity_glamm_studio_web_view_0", R.layout.activity_glamm_studio_web_view);
      sKeys.put("layout/activity_image_carousel_0", R.layout.activity_image_carousel);
      sKeys.put("layout/activity_image_cropper_0", R.layout.activity_image_cropper);
      sKeys.put("layout/activity_look_book_details_0", R.layout.activity_look_book_details);
      sKeys.put("layout/activity_makeup_cam_0", R.layout.activity_makeup_cam);
      sKeys.put("layout/activity_new_drawer_0", R.layout.activity_new_drawer);
      sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
      sKeys.put("layout/activity_period_tracker_0", R.layout.activity_period_tracker);
      sKeys.put("layout/activity_photoslurp_0", R.layout.activity_photoslurp);
      sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
      sKeys.put("layout/activity_refer_earn_0", R.layout.activity_refer_earn);
      sKeys.put("layout/activity_review_image_details_0", R.layout.activity_review_image_details);
      sKeys.put("layout/activity_reviews_filter_0", R.layout.activity_reviews_filter);
      sKeys.put("layout/activity_scratch_card_0", R.layout.activity_scratch_card);
      sKeys.put("layout/activity_skin_analyser_0", R.layout.activity_skin_analyser);
      sKeys.put("layout/activity_skin_preferences_0", R.layout.activity_skin_preferences);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // The "v2" segment belongs to the file name itself; it is not a version suffix appended by
      // the key format.
      sKeys.put("layout/activity_v2_glamm_studio_view_all_0", R.layout.activity_v2_glamm_studio_view_all);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/app_bar_drawer_0", R.layout.app_bar_drawer);
      sKeys.put("layout/app_bar_drawer_normal_toolbar_0", R.layout.app_bar_drawer_normal_toolbar);
      sKeys.put("layout/app_bar_no_scroll_0", R.layout.app_bar_no_scroll);
      sKeys.put("layout/app_bar_with_scroll_0", R.layout.app_bar_with_scroll);
      sKeys.put("layout/banner_image_0", R.layout.banner_image);
      // The "200dp" text is part of the file name. The key only adds the "layout/" prefix and the
      // "_0" suffix around it.
      sKeys.put("layout/banner_image_200dp_0", R.layout.banner_image_200dp);
      sKeys.put("layout/bottom_sheet_free_gift_0", R.layout.bottom_sheet_free_gift);
      sKeys.put("layout/bottom_sheet_post_product_review_0", R.layout.bottom_sheet_post_product_review);
      sKeys.put("layout/cancel_order_fragment_0", R.layout.cancel_order_fragment);
      sKeys.put("layout/carousel_banner_image_0", R.layout.carousel_banner_image);
      sKeys.put("layout/contacts_permission_bottom_sheet_0", R.layout.contacts_permission_bottom_sheet);
      sKeys.put("layout/contacts_sent_bottom_sheet_0", R.layout.contacts_sent_bottom_sheet);
      sKeys.put("layout/content_product_details_0", R.layout.content_product_details);
      sKeys.put("layout/custom_view_ask_for_help_0", R.layout.custom_view_ask_for_help);
      sKeys.put("layout/dialog_custom_alert_0", R.layout.dialog_custom_alert);
      sKeys.put("layout/dialog_filter_bottom_sheet_0", R.layout.dialog_filter_bottom_sheet);
      sKeys.put("layout/dialog_no_shade_available_0", R.layout.dialog_no_shade_available);
      sKeys.put("layout/dialog_notify_me_0", R.layout.dialog_notify_me);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_pre_order_intimation_0", R.layout.dialog_pre_order_intimation);
      sKeys.put("layout/dialog_pre_order_invite_code_0", R.layout.dialog_pre_order_invite_code);
      sKeys.put("layout/dialog_pre_order_out_of_stock_0", R.layout.dialog_pre_order_out_of_stock);
      // The "_fe" ending belongs to the file name. It is followed by the usual "_0" tag suffix, so
      // the key ends in "_fe_0".
      sKeys.put("layout/dialog_promo_code_auto_applied_fe_0", R.layout.dialog_promo_code_auto_applied_fe);
      sKeys.put("layout/drawer_header_profile_section_0", R.layout.drawer_header_profile_section);
      sKeys.put("layout/drawer_header_rewards_section_0", R.layout.drawer_header_rewards_section);
      sKeys.put("layout/drawer_header_share_section_0", R.layout.drawer_header_share_section);
      sKeys.put("layout/drawer_rv_item_0", R.layout.drawer_rv_item);
      sKeys.put("layout/filter_categories_fragment_0", R.layout.filter_categories_fragment);
      sKeys.put("layout/filter_sort_fragment_0", R.layout.filter_sort_fragment);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_active_offers_host_0", R.layout.fragment_active_offers_host);
      sKeys.put("layout/fragment_all_bank_offers_bottom_sheet_0", R.layout.fragment_all_bank_offers_bottom_sheet);
      sKeys.put("layout/fragment_all_reviews_0", R.layout.fragment_all_reviews);
      sKeys.put("layout/fragment_article_category_list_0", R.layout.fragment_article_category_list);
      sKeys.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
      sKeys.put("layout/fragment_auth_thank_you_0", R.layout.fragment_auth_thank_you);
      sKeys.put("layout/fragment_authentication_bottomsheet_0", R.layout.fragment_authentication_bottomsheet);
      sKeys.put("layout/fragment_baby_onboarding_container_0", R.layout.fragment_baby_onboarding_container);
      sKeys.put("layout/fragment_best_price_0", R.layout.fragment_best_price);
      sKeys.put("layout/fragment_bite_sized_content_description_0", R.layout.fragment_bite_sized_content_description);
      sKeys.put("layout/fragment_bite_sized_content_tag_0", R.layout.fragment_bite_sized_content_tag);
      sKeys.put("layout/fragment_bite_sized_content_tag_list_0", R.layout.fragment_bite_sized_content_tag_list);
      sKeys.put("layout/fragment_blog_bottomsheet_0", R.layout.fragment_blog_bottomsheet);
      sKeys.put("layout/fragment_blog_view_pager_0", R.layout.fragment_blog_view_pager);
      sKeys.put("layout/fragment_blogs_search_0", R.layout.fragment_blogs_search);
      sKeys.put("layout/fragment_bottom_sheet_product_detail_0", R.layout.fragment_bottom_sheet_product_detail);
      sKeys.put("layout/fragment_bounty_about_0", R.layout.fragment_bounty_about);
      sKeys.put("layout/fragment_bounty_contact_sync_0", R.layout.fragment_bounty_contact_sync);
      sKeys.put("layout/fragment_bounty_gift_0", R.layout.fragment_bounty_gift);
      sKeys.put("layout/fragment_bounty_gp_0", R.layout.fragment_bounty_gp);
      sKeys.put("layout/fragment_bounty_home_0", R.layout.fragment_bounty_home);
      sKeys.put("layout/fragment_bounty_play_0", R.layout.fragment_bounty_play);
      sKeys.put("layout/fragment_bounty_reward_0", R.layout.fragment_bounty_reward);
      sKeys.put("layout/fragment_bounty_reward_host_0", R.layout.fragment_bounty_reward_host);
      sKeys.put("layout/fragment_bounty_state_0", R.layout.fragment_bounty_state);
      sKeys.put("layout/fragment_bundle_product_shade_selection_0", R.layout.fragment_bundle_product_shade_selection);
      sKeys.put("layout/fragment_cam_skin_analyser_0", R.layout.fragment_cam_skin_analyser);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_change_country_0", R.layout.fragment_change_country);
      sKeys.put("layout/fragment_change_language_0", R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_selected_country_0", R.layout.fragment_change_selected_country);
      sKeys.put("layout/fragment_change_selected_language_0", R.layout.fragment_change_selected_language);
      // The "_old" ending is part of this layout's name. It is a separate entry from any similarly
      // named layout and does not replace one.
      sKeys.put("layout/fragment_choose_login_method_old_0", R.layout.fragment_choose_login_method_old);
      sKeys.put("layout/fragment_claim_confirmation_new_0", R.layout.fragment_claim_confirmation_new);
      sKeys.put("layout/fragment_code_copy_bottom_sheet_0", R.layout.fragment_code_copy_bottom_sheet);
      sKeys.put("layout/fragment_collection_details_0", R.layout.fragment_collection_details);
      sKeys.put("layout/fragment_collection_filters_bottom_sheet_0", R.layout.fragment_collection_filters_bottom_sheet);
      sKeys.put("layout/fragment_combo_product_slider_0", R.layout.fragment_combo_product_slider);
      sKeys.put("layout/fragment_community_wishlist_0", R.layout.fragment_community_wishlist);
      sKeys.put("layout/fragment_community_xo_host_0", R.layout.fragment_community_xo_host);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_contest_landing_0", R.layout.fragment_contest_landing);
      sKeys.put("layout/fragment_contest_leaderboard_0", R.layout.fragment_contest_leaderboard);
      sKeys.put("layout/fragment_contest_rewards_0", R.layout.fragment_contest_rewards);
      sKeys.put("layout/fragment_contest_thank_you_0", R.layout.fragment_contest_thank_you);
      sKeys.put("layout/fragment_contestant_details_0", R.layout.fragment_contestant_details);
      sKeys.put("layout/fragment_contestant_list_0", R.layout.fragment_contestant_list);
      sKeys.put("layout/fragment_create_profile_0", R.layout.fragment_create_profile);
      sKeys.put("layout/fragment_cred_intent_0", R.layout.fragment_cred_intent);
      sKeys.put("layout/fragment_cross_border_charges_bottom_sheet_0", R.layout.fragment_cross_border_charges_bottom_sheet);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_developer_options_0", R.layout.fragment_developer_options);
      sKeys.put("layout/fragment_dialog_dashboard_0", R.layout.fragment_dialog_dashboard);
      sKeys.put("layout/fragment_each_make_up_0", R.layout.fragment_each_make_up);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_saved_card_bottomsheet_0", R.layout.fragment_edit_saved_card_bottomsheet);
      sKeys.put("layout/fragment_filter_brands_0", R.layout.fragment_filter_brands);
      sKeys.put("layout/fragment_filter_make_up_0", R.layout.fragment_filter_make_up);
      sKeys.put("layout/fragment_filter_page_0", R.layout.fragment_filter_page);
      sKeys.put("layout/fragment_filter_price_0", R.layout.fragment_filter_price);
      sKeys.put("layout/fragment_frequently_bought_product_bottom_sheet_0", R.layout.fragment_frequently_bought_product_bottom_sheet);
      // The "g3" segment names a distinct layout, so this key does not collide with
      // "layout/fragment_cart_0" above.
      sKeys.put("layout/fragment_g3_cart_0", R.layout.fragment_g3_cart);
      sKeys.put("layout/fragment_gamification_tracking_new_0", R.layout.fragment_gamification_tracking_new);
      sKeys.put("layout/fragment_gender_selection_0", R.layout.fragment_gender_selection);
      sKeys.put("layout/fragment_gift_card_bottomsheet_0", R.layout.fragment_gift_card_bottomsheet);
      sKeys.put("layout/fragment_glamm_category_0", R.layout.fragment_glamm_category);
      sKeys.put("layout/fragment_glamm_studio_category_0", R.layout.fragment_glamm_studio_category);
      sKeys.put("layout/fragment_hamburger_menu_0", R.layout.fragment_hamburger_menu);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_journey_login_method_0", R.layout.fragment_journey_login_method);
      sKeys.put("layout/fragment_knowledgebase_0", R.layout.fragment_knowledgebase);
      sKeys.put("layout/fragment_level_0", R.layout.fragment_level);
      sKeys.put("layout/fragment_lifestage_parent_0", R.layout.fragment_lifestage_parent);
      sKeys.put("layout/fragment_lifestage_pregnant_0", R.layout.fragment_lifestage_pregnant);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_look_book_details_0", R.layout.fragment_look_book_details);
      sKeys.put("layout/fragment_lookbook_0", R.layout.fragment_lookbook);
      sKeys.put("layout/fragment_lookbook_container_0", R.layout.fragment_lookbook_container);
      sKeys.put("layout/fragment_looks_search_0", R.layout.fragment_looks_search);
      sKeys.put("layout/fragment_looks_slider_0", R.layout.fragment_looks_slider);
      sKeys.put("layout/fragment_manage_payment_method_0", R.layout.fragment_manage_payment_method);
      sKeys.put("layout/fragment_middle_east_save_address_0", R.layout.fragment_middle_east_save_address);
      sKeys.put("layout/fragment_more_offers_0", R.layout.fragment_more_offers);
      sKeys.put("layout/fragment_my_accounts_0", R.layout.fragment_my_accounts);
      sKeys.put("layout/fragment_my_activity_host_0", R.layout.fragment_my_activity_host);
      sKeys.put("layout/fragment_new_my_network_0", R.layout.fragment_new_my_network);
      sKeys.put("layout/fragment_new_profile_0", R.layout.fragment_new_profile);
      sKeys.put("layout/fragment_new_reward_level_0", R.layout.fragment_new_reward_level);
      sKeys.put("layout/fragment_new_reward_points_0", R.layout.fragment_new_reward_points);
      sKeys.put("layout/fragment_new_widget_0", R.layout.fragment_new_widget);
      sKeys.put("layout/fragment_new_widget_swipe_refresh_0", R.layout.fragment_new_widget_swipe_refresh);
      sKeys.put("layout/fragment_offer_description_0", R.layout.fragment_offer_description);
      sKeys.put("layout/fragment_offers_0", R.layout.fragment_offers);
      // The spelling "confimation" matches the layout file name. Correcting it here alone would
      // break the lookup, because the key text and the R.layout field must both match the file.
      sKeys.put("layout/fragment_order_confimation_0", R.layout.fragment_order_confimation);
      // This is a separate layout from the one above. The two keys differ, so both stay in the
      // map.
      sKeys.put("layout/fragment_order_confirmation_new_0", R.layout.fragment_order_confirmation_new);
      sKeys.put("layout/fragment_order_exchange_0", R.layout.fragment_order_exchange);
      sKeys.put("layout/fragment_order_summary_0", R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_order_summary_game_0", R.layout.fragment_order_summary_game);
      sKeys.put("layout/fragment_order_tracking_0", R.layout.fragment_order_tracking);
      sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
      sKeys.put("layout/fragment_out_of_stock_0", R.layout.fragment_out_of_stock);
      // The single letters separated by underscores are part of the file name and are kept exactly
      // as written.
      sKeys.put("layout/fragment_p_d_p_view_pager_0", R.layout.fragment_p_d_p_view_pager);
      sKeys.put("layout/fragment_page_root_0", R.layout.fragment_page_root);
      sKeys.put("layout/fragment_parenting_lifestage_0", R.layout.fragment_parenting_lifestage);
      sKeys.put("layout/fragment_partnership_coupon_bottom_sheet_0", R.layout.fragment_partnership_coupon_bottom_sheet);
      sKeys.put("layout/fragment_payment_failed_0", R.layout.fragment_payment_failed);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_pending_order_0", R.layout.fragment_pending_order);
      sKeys.put("layout/fragment_people_also_bought_slider_0", R.layout.fragment_people_also_bought_slider);
      sKeys.put("layout/fragment_period_tracker_dashboard_0", R.layout.fragment_period_tracker_dashboard);
      sKeys.put("layout/fragment_period_tracker_date_picker_0", R.layout.fragment_period_tracker_date_picker);
      sKeys.put("layout/fragment_period_tracker_history_0", R.layout.fragment_period_tracker_history);
      sKeys.put("layout/fragment_period_tracker_range_selector_0", R.layout.fragment_period_tracker_range_selector);
      sKeys.put("layout/fragment_period_tracker_route_0", R.layout.fragment_period_tracker_route);
      sKeys.put("layout/fragment_period_tracker_selector_0", R.layout.fragment_period_tracker_selector);
      sKeys.put("layout/fragment_period_tracker_setting_0", R.layout.fragment_period_tracker_setting);
      sKeys.put("layout/fragment_photoslurp_detail_0", R.layout.fragment_photoslurp_detail);
      sKeys.put("layout/fragment_photoslurp_list_0", R.layout.fragment_photoslurp_list);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_product_details_parent_0", R.layout.fragment_product_details_parent);
      sKeys.put("layout/fragment_product_listing_of_sub_category_0", R.layout.fragment_product_listing_of_sub_category);
      sKeys.put("layout/fragment_product_reviews_parent_0", R.layout.fragment_product_reviews_parent);
      sKeys.put("layout/fragment_product_search_0", R.layout.fragment_product_search);
      sKeys.put("layout/fragment_promo_code_0", R.layout.fragment_promo_code);
      sKeys.put("layout/fragment_questionnaire_container_0", R.layout.fragment_questionnaire_container);
      sKeys.put("layout/fragment_recently_viewed_product_0", R.layout.fragment_recently_viewed_product);
      sKeys.put("layout/fragment_redeem_goodpoints_0", R.layout.fragment_redeem_goodpoints);
      sKeys.put("layout/fragment_redeemed_rewards_bottomsheet_0", R.layout.fragment_redeemed_rewards_bottomsheet);
      sKeys.put("layout/fragment_refer_earn_updated_0", R.layout.fragment_refer_earn_updated);
      sKeys.put("layout/fragment_refer_earn_updated_host_0", R.layout.fragment_refer_earn_updated_host);
      sKeys.put("layout/fragment_referral_dashboard_0", R.layout.fragment_referral_dashboard);
      sKeys.put("layout/fragment_referral_dashboard_free_makeup_0", R.layout.fragment_referral_dashboard_free_makeup);
      sKeys.put("layout/fragment_referral_dashboard_registered_0", R.layout.fragment_referral_dashboard_registered);
      sKeys.put("layout/fragment_registration_thank_you_0", R.layout.fragment_registration_thank_you);
      // The spelling "comfig" matches the layout file name and its R.layout field. The key has to
      // keep it to stay in step with the file.
      sKeys.put("layout/fragment_remote_comfig_values_0", R.layout.fragment_remote_comfig_values);
      sKeys.put("layout/fragment_remove_product_bottomsheet_0", R.layout.fragment_remove_product_bottomsheet);
      sKeys.put("layout/fragment_review_images_collection_list_0", R.layout.fragment_review_images_collection_list);
      sKeys.put("layout/fragment_reviews_filter_0", R.layout.fragment_reviews_filter);
      sKeys.put("layout/fragment_reward_level_0", R.layout.fragment_reward_level);
      sKeys.put("layout/fragment_save_address_0", R.layout.fragment_save_address);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_scan_result_0", R.layout.fragment_scan_result);
      sKeys.put("layout/fragment_scratch_card_listing_0", R.layout.fragment_scratch_card_listing);
      sKeys.put("layout/fragment_shade_family_0", R.layout.fragment_shade_family);
      sKeys.put("layout/fragment_shade_picker_0", R.layout.fragment_shade_picker);
      sKeys.put("layout/fragment_shade_selection_0", R.layout.fragment_shade_selection);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      // The repeated "share_share" is the file name as it stands. It is a separate key from
      // "layout/fragment_share_0" on the line above.
      sKeys.put("layout/fragment_share_share_0", R.layout.fragment_share_share);
      sKeys.put("layout/fragment_shareableapp_list_dialog_0", R.layout.fragment_shareableapp_list_dialog);
      // This key is a longer name sharing a prefix with the one above. Exact string matching keeps
      // the two entries apart.
      sKeys.put("layout/fragment_shareableapp_list_dialog_item_0", R.layout.fragment_shareableapp_list_dialog_item);
      sKeys.put("layout/fragment_skin_analyser_0", R.layout.fragment_skin_analyser);
      sKeys.put("layout/fragment_skin_analyser_result_0", R.layout.fragment_skin_analyser_result);
      sKeys.put("layout/fragment_skin_preference_0", R.layout.fragment_skin_preference);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_update_anonymous_user_bottomsheet_0", R.layout.fragment_update_anonymous_user_bottomsheet);
      sKeys.put("layout/fragment_venue_product_0", R.layout.fragment_venue_product);
      sKeys.put("layout/fragment_venue_product_bottomsheet_0", R.layout.fragment_venue_product_bottomsheet);
      sKeys.put("layout/fragment_verify_otp_0", R.layout.fragment_verify_otp);
      sKeys.put("layout/fragment_vertical_checkout_0", R.layout.fragment_vertical_checkout);
      sKeys.put("layout/fragment_video_slider_0", R.layout.fragment_video_slider);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_wishlist_listing_0", R.layout.fragment_wishlist_listing);
      sKeys.put("layout/fragment_write_review_0", R.layout.fragment_write_review);
      sKeys.put("layout/fragment_xo_studio_host_0", R.layout.fragment_xo_studio_host);
      sKeys.put("layout/fragment_zero_payable_0", R.layout.fragment_zero_payable);
      // The spelling "frament" comes from the file name. The key and the resource reference must
      // use the same text.
      sKeys.put("layout/frament_share_to_apps_master_0", R.layout.frament_share_to_apps_master);
      // The g3_cart_* layouts below are separate entries. Their shared prefix has no meaning to
      // the map.
      sKeys.put("layout/g3_cart_bag_total_value_0", R.layout.g3_cart_bag_total_value);
      sKeys.put("layout/g3_cart_brand_header_0", R.layout.g3_cart_brand_header);
      sKeys.put("layout/g3_cart_commission_item_0", R.layout.g3_cart_commission_item);
      sKeys.put("layout/g3_cart_free_product_item_0", R.layout.g3_cart_free_product_item);
      sKeys.put("layout/g3_cart_gwp_upsell_item_0", R.layout.g3_cart_gwp_upsell_item);
      sKeys.put("layout/g3_cart_offers_item_0", R.layout.g3_cart_offers_item);
      sKeys.put("layout/g3_cart_order_details_item_0", R.layout.g3_cart_order_details_item);
      // This is the longest key in the list, and HashMap puts no limit on key length. It still has
      // to match the tag text in full.
      sKeys.put("layout/g3_cart_order_details_sub_item_bag_total_value_0", R.layout.g3_cart_order_details_sub_item_bag_total_value);
      sKeys.put("layout/g3_cart_order_details_sub_item_middle_0", R.layout.g3_cart_order_details_sub_item_middle);
      sKeys.put("layout/g3_cart_order_details_sub_item_you_pay_0", R.layout.g3_cart_order_details_sub_item_you_pay);
      sKeys.put("layout/g3_cart_product_item_0", R.layout.g3_cart_product_item);
      sKeys.put("layout/hamburger_menu_item_text_0", R.layout.hamburger_menu_item_text);
      sKeys.put("layout/hamburger_menu_item_text_child_0", R.layout.hamburger_menu_item_text_child);
      sKeys.put("layout/hamburger_menu_item_text_image_0", R.layout.hamburger_menu_item_text_image);
      sKeys.put("layout/hamburger_menu_item_text_image_child_0", R.layout.hamburger_menu_item_text_image_child);
      sKeys.put("layout/item_account_child_0", R.layout.item_account_child);
      sKeys.put("layout/item_article_category_0", R.layout.item_article_category);
      sKeys.put("layout/item_article_category_image_0", R.layout.item_article_category_image);
      sKeys.put("layout/item_article_list_0", R.layout.item_article_list);
      sKeys.put("layout/item_article_list_header_0", R.layout.item_article_list_header);
      sKeys.put("layout/item_banner_horiz_0", R.layout.item_banner_horiz);
      // The spelling "corousel" matches the layout file names on this line and the next two, so it
      // is kept as is.
      sKeys.put("layout/item_banner_product_corousel_one_0", R.layout.item_banner_product_corousel_one);
      sKeys.put("layout/item_banner_product_corousel_one_child_0", R.layout.item_banner_product_corousel_one_child);
      sKeys.put("layout/item_banner_product_corousel_two_0", R.layout.item_banner_product_corousel_two);
      sKeys.put("layout/item_best_price_offer_0", R.layout.item_best_price_offer);
      sKeys.put("layout/item_bestsellers_0", R.layout.item_bestsellers);
      sKeys.put("layout/item_bite_sized_content_0", R.layout.item_bite_sized_content);
      sKeys.put("layout/item_bite_sized_content_description_0", R.layout.item_bite_sized_content_description);
      sKeys.put("layout/item_blog_0", R.layout.item_blog);
      // The spelling "cateogy" matches the layout file name and is kept in the key.
      sKeys.put("layout/item_blog_cateogy_0", R.layout.item_blog_cateogy);
      sKeys.put("layout/item_bounty_buzz_contact_0", R.layout.item_bounty_buzz_contact);
      sKeys.put("layout/item_bounty_gift_0", R.layout.item_bounty_gift);
      sKeys.put("layout/item_bounty_gp_0", R.layout.item_bounty_gp);
      sKeys.put("layout/item_brand_cart_header_0", R.layout.item_brand_cart_header);
      sKeys.put("layout/item_bucket_product_0", R.layout.item_bucket_product);
      sKeys.put("layout/item_bucket_product_cart_0", R.layout.item_bucket_product_cart);
      sKeys.put("layout/item_bucket_upsell_0", R.layout.item_bucket_upsell);
      sKeys.put("layout/item_bundle_product_0", R.layout.item_bundle_product);
      sKeys.put("layout/item_bundle_product_child_0", R.layout.item_bundle_product_child);
      sKeys.put("layout/item_cancel_order_0", R.layout.item_cancel_order);
      sKeys.put("layout/item_cancel_order_header_0", R.layout.item_cancel_order_header);
      sKeys.put("layout/item_cart_address_0", R.layout.item_cart_address);
      sKeys.put("layout/item_cart_child_product_0", R.layout.item_cart_child_product);
      // This "g3" child-product layout is distinct from "layout/item_cart_child_product_0" on the
      // line above.
      sKeys.put("layout/item_cart_g3_child_product_0", R.layout.item_cart_g3_child_product);
      sKeys.put("layout/item_cart_widget_0", R.layout.item_cart_widget);
      sKeys.put("layout/item_cart_widget_product_0", R.layout.item_cart_widget_product);
      sKeys.put("layout/item_change_selected_country_0", R.layout.item_change_selected_country);
      sKeys.put("layout/item_claimed_friends_0", R.layout.item_claimed_friends);
      sKeys.put("layout/item_collection_category_0", R.layout.item_collection_category);
      sKeys.put("layout/item_collection_filter_0", R.layout.item_collection_filter);
      sKeys.put("layout/item_collection_product_0", R.layout.item_collection_product);
      sKeys.put("layout/item_collection_widget_0", R.layout.item_collection_widget);
      sKeys.put("layout/item_combo_child_product_0", R.layout.item_combo_child_product);
      sKeys.put("layout/item_commission_0", R.layout.item_commission);
      sKeys.put("layout/item_community_banner_0", R.layout.item_community_banner);
      sKeys.put("layout/item_contest_contestant_0", R.layout.item_contest_contestant);
      sKeys.put("layout/item_contest_leaderboard_0", R.layout.item_contest_leaderboard);
      sKeys.put("layout/item_contest_leaderboard_widget_0", R.layout.item_contest_leaderboard_widget);
      sKeys.put("layout/item_contest_reward_0", R.layout.item_contest_reward);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_country_mobile_code_0", R.layout.item_country_mobile_code);
      // The "_idle" ending makes this a separate key from the mobile-code layout above. Dropping
      // it would turn this line into a replacement of that entry.
      sKeys.put("layout/item_country_mobile_code_idle_0", R.layout.item_country_mobile_code_idle);
      sKeys.put("layout/item_daily_tips_0", R.layout.item_daily_tips);
      sKeys.put("layout/item_daily_tips_logged_in_0", R.layout.item_daily_tips_logged_in);
      sKeys.put("layout/item_daily_tips_logged_out_0", R.layout.item_daily_tips_logged_out);
      sKeys.put("layout/item_dashboard_share_0", R.layout.item_dashboard_share);
      sKeys.put("layout/item_delivery_method_0", R.layout.item_delivery_method);
      sKeys.put("layout/item_delivery_type_0", R.layout.item_delivery_type);
      sKeys.put("layout/item_donation_0", R.layout.item_donation);
      sKeys.put("layout/item_dynamic_offer_coupon_0", R.layout.item_dynamic_offer_coupon);
      sKeys.put("layout/item_empty_search_0", R.layout.item_empty_search);
      sKeys.put("layout/item_empty_search_image_0", R.layout.item_empty_search_image);
      sKeys.put("layout/item_face_name_center_0", R.layout.item_face_name_center);
      sKeys.put("layout/item_favourite_product_0", R.layout.item_favourite_product);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_brands_0", R.layout.item_filter_brands);
      sKeys.put("layout/item_filter_category_0", R.layout.item_filter_category);
      sKeys.put("layout/item_filter_price_0", R.layout.item_filter_price);
      sKeys.put("layout/item_flash_sale_homepage_widget_0", R.layout.item_flash_sale_homepage_widget);
      sKeys.put("layout/item_flash_sale_strip_horizontal_0", R.layout.item_flash_sale_strip_horizontal);
      sKeys.put("layout/item_flash_sale_strip_vertical_0", R.layout.item_flash_sale_strip_vertical);
      sKeys.put("layout/item_frequently_bought_new_0", R.layout.item_frequently_bought_new);
      sKeys.put("layout/item_gamification_tracking_new_0", R.layout.item_gamification_tracking_new);
      sKeys.put("layout/item_glamm_studio_0", R.layout.item_glamm_studio);
      // The spelling "prodcut" matches the layout file name and its R.layout field.
      sKeys.put("layout/item_home_prodcut_category_0", R.layout.item_home_prodcut_category);
      // The spelling "subraing" matches the layout file name and is used as it stands.
      sKeys.put("layout/item_horizontal_subraing_0", R.layout.item_horizontal_subraing);
      sKeys.put("layout/item_image_carousel_0", R.layout.item_image_carousel);
      sKeys.put("layout/item_independent_coupons_0", R.layout.item_independent_coupons);
      sKeys.put("layout/item_independent_pdp_look_0", R.layout.item_independent_pdp_look);
      sKeys.put("layout/item_independent_redeemed_rewards_0", R.layout.item_independent_redeemed_rewards);
      sKeys.put("layout/item_independent_rewards_0", R.layout.item_independent_rewards);
      sKeys.put("layout/item_independent_rewards_child_0", R.layout.item_independent_rewards_child);
      sKeys.put("layout/item_invite_options_0", R.layout.item_invite_options);
      sKeys.put("layout/item_language_selection_0", R.layout.item_language_selection);
      sKeys.put("layout/item_layout_photoslurp_community_0", R.layout.item_layout_photoslurp_community);
      sKeys.put("layout/item_lookbook_0", R.layout.item_lookbook);
      sKeys.put("layout/item_make_up_filter_child_0", R.layout.item_make_up_filter_child);
      sKeys.put("layout/item_make_up_filter_parent_0", R.layout.item_make_up_filter_parent);
      sKeys.put("layout/item_manage_saved_cards_0", R.layout.item_manage_saved_cards);
      sKeys.put("layout/item_market_place_ratings_0", R.layout.item_market_place_ratings);
      sKeys.put("layout/item_mm_category_0", R.layout.item_mm_category);
      sKeys.put("layout/item_mm_collection_0", R.layout.item_mm_collection);
      sKeys.put("layout/item_mm_share_0", R.layout.item_mm_share);
      sKeys.put("layout/item_mm_video_0", R.layout.item_mm_video);
      sKeys.put("layout/item_module_html_content_0", R.layout.item_module_html_content);
      // The multimedia module layouts come in pairs: a parent layout and a "_child" layout, each
      // with its own key. Adding one half of a pair does not add the other.
      sKeys.put("layout/item_multimedia_module_chips_0", R.layout.item_multimedia_module_chips);
      sKeys.put("layout/item_multimedia_module_eight_0", R.layout.item_multimedia_module_eight);
      sKeys.put("layout/item_multimedia_module_eight_child_0", R.layout.item_multimedia_module_eight_child);
      sKeys.put("layout/item_multimedia_module_eleven_0", R.layout.item_multimedia_module_eleven);
      sKeys.put("layout/item_multimedia_module_eleven_child_0", R.layout.item_multimedia_module_eleven_child);
      sKeys.put("layout/item_multimedia_module_five_0", R.layout.item_multimedia_module_five);
      sKeys.put("layout/item_multimedia_module_five_child_0", R.layout.item_multimedia_module_five_child);
      sKeys.put("layout/item_multimedia_module_four_0", R.layout.item_multimedia_module_four);
      sKeys.put("layout/item_multimedia_module_four_child_0", R.layout.item_multimedia_module_four_child);
      sKeys.put("layout/item_multimedia_module_grid_five_0", R.layout.item_multimedia_module_grid_five);
      sKeys.put("layout/item_multimedia_module_grid_five_child_0", R.layout.item_multimedia_module_grid_five_child);
      sKeys.put("layout/item_multimedia_module_grid_four_0", R.layout.item_multimedia_module_grid_four);
      sKeys.put("layout/item_multimedia_module_grid_four_child_0", R.layout.item_multimedia_module_grid_four_child);
      // This grid entry has no "_child" partner in the list. A lookup for
      // "layout/item_multimedia_module_grid_two_child_0" returns null.
      sKeys.put("layout/item_multimedia_module_grid_two_0", R.layout.item_multimedia_module_grid_two);
      sKeys.put("layout/item_multimedia_module_nine_0", R.layout.item_multimedia_module_nine);
      sKeys.put("layout/item_multimedia_module_nine_child_0", R.layout.item_multimedia_module_nine_child);
      sKeys.put("layout/item_multimedia_module_one_0", R.layout.item_multimedia_module_one);
      sKeys.put("layout/item_multimedia_module_one_child_0", R.layout.item_multimedia_module_one_child);
      sKeys.put("layout/item_multimedia_module_seven_0", R.layout.item_multimedia_module_seven);
      sKeys.put("layout/item_multimedia_module_seven_child_0", R.layout.item_multimedia_module_seven_child);
      sKeys.put("layout/item_multimedia_module_six_0", R.layout.item_multimedia_module_six);
      sKeys.put("layout/item_multimedia_module_six_child_0", R.layout.item_multimedia_module_six_child);
      sKeys.put("layout/item_multimedia_module_ten_0", R.layout.item_multimedia_module_ten);
      sKeys.put("layout/item_multimedia_module_ten_child_0", R.layout.item_multimedia_module_ten_child);
      sKeys.put("layout/item_multimedia_module_three_0", R.layout.item_multimedia_module_three);
      sKeys.put("layout/item_multimedia_module_three_child_0", R.layout.item_multimedia_module_three_child);
      sKeys.put("layout/item_multimedia_module_twelve_0", R.layout.item_multimedia_module_twelve);
      sKeys.put("layout/item_multimedia_module_twelve_child_0", R.layout.item_multimedia_module_twelve_child);
      sKeys.put("layout/item_multimedia_module_two_0", R.layout.item_multimedia_module_two);
      sKeys.put("layout/item_multimedia_module_two_child_0", R.layout.item_multimedia_module_two_child);
      sKeys.put("layout/item_multimedia_single_banner_0", R.layout.item_multimedia_single_banner);
      sKeys.put("layout/item_multiple_videos_0", R.layout.item_multiple_videos);
      sKeys.put("layout/item_my_account_label_count_0", R.layout.item_my_account_label_count);
      sKeys.put("layout/item_my_network_list_item_0", R.layout.item_my_network_list_item);
      sKeys.put("layout/item_my_profile_details_0", R.layout.item_my_profile_details);
      sKeys.put("layout/item_mynetwork_list_header_0", R.layout.item_mynetwork_list_header);
      sKeys.put("layout/item_mystery_rewards_0", R.layout.item_mystery_rewards);
      sKeys.put("layout/item_mystery_rewards_child_0", R.layout.item_mystery_rewards_child);
      sKeys.put("layout/item_mystery_rewards_text_0", R.layout.item_mystery_rewards_text);
      sKeys.put("layout/item_netbanking_0", R.layout.item_netbanking);
      sKeys.put("layout/item_netbanking_payment_option_0", R.layout.item_netbanking_payment_option);
      sKeys.put("layout/item_offer_0", R.layout.item_offer);
      sKeys.put("layout/item_offer_item_0", R.layout.item_offer_item);
      sKeys.put("layout/item_offers_widget_0", R.layout.item_offers_widget);
      sKeys.put("layout/item_order_banner_0", R.layout.item_order_banner);
      sKeys.put("layout/item_order_exchange_0", R.layout.item_order_exchange);
      // The spelling "smmry" matches the layout file name and is kept in the key.
      sKeys.put("layout/item_order_smmry_game_level_0", R.layout.item_order_smmry_game_level);
      sKeys.put("layout/item_order_summary_0", R.layout.item_order_summary);
      sKeys.put("layout/item_order_summary_free_product_0", R.layout.item_order_summary_free_product);
      sKeys.put("layout/item_order_summary_product_0", R.layout.item_order_summary_product);
      sKeys.put("layout/item_payment_method_header_layout_0", R.layout.item_payment_method_header_layout);
      sKeys.put("layout/item_payment_option_0", R.layout.item_payment_option);
      sKeys.put("layout/item_payment_option_card_0", R.layout.item_payment_option_card);
      sKeys.put("layout/item_payment_option_cash_0", R.layout.item_payment_option_cash);
      sKeys.put("layout/item_payment_option_cred_0", R.layout.item_payment_option_cred);
      sKeys.put("layout/item_payment_option_gift_card_0", R.layout.item_payment_option_gift_card);
      sKeys.put("layout/item_payment_option_simpl_0", R.layout.item_payment_option_simpl);
      sKeys.put("layout/item_payment_option_upi_0", R.layout.item_payment_option_upi);
      sKeys.put("layout/item_payment_option_wallet_0", R.layout.item_payment_option_wallet);
      sKeys.put("layout/item_payment_summary_0", R.layout.item_payment_summary);
      sKeys.put("layout/item_payment_total_0", R.layout.item_payment_total);
      sKeys.put("layout/item_pdp_products_you_may_like_0", R.layout.item_pdp_products_you_may_like);
      sKeys.put("layout/item_pdp_question_0", R.layout.item_pdp_question);
      sKeys.put("layout/item_pdp_video_0", R.layout.item_pdp_video);
      sKeys.put("layout/item_pdp_video_child_0", R.layout.item_pdp_video_child);
      sKeys.put("layout/item_pending_status_0", R.layout.item_pending_status);
      sKeys.put("layout/item_period_tracker_checkbox_selector_0", R.layout.item_period_tracker_checkbox_selector);
      sKeys.put("layout/item_period_tracker_image_selector_0", R.layout.item_period_tracker_image_selector);
      sKeys.put("layout/item_period_tracker_setting_0", R.layout.item_period_tracker_setting);
      sKeys.put("layout/item_personalized_top_view_0", R.layout.item_personalized_top_view);
      sKeys.put("layout/item_photoslurp_carousel_0", R.layout.item_photoslurp_carousel);
      sKeys.put("layout/item_photoslurp_grid_0", R.layout.item_photoslurp_grid);
      sKeys.put("layout/item_photoslurp_grid_child_0", R.layout.item_photoslurp_grid_child);
      sKeys.put("layout/item_photoslurp_grid_two_0", R.layout.item_photoslurp_grid_two);
      sKeys.put("layout/item_photoslurp_grid_two_child_0", R.layout.item_photoslurp_grid_two_child);
      sKeys.put("layout/item_photoslurp_homepage_0", R.layout.item_photoslurp_homepage);
      sKeys.put("layout/item_photoslurp_list_header_0", R.layout.item_photoslurp_list_header);
      sKeys.put("layout/item_photoslurp_pdp_0", R.layout.item_photoslurp_pdp);
      sKeys.put("layout/item_photoslurp_product_tile_0", R.layout.item_photoslurp_product_tile);
      sKeys.put("layout/item_plp_product_0", R.layout.item_plp_product);
      sKeys.put("layout/item_product_address_0", R.layout.item_product_address);
      sKeys.put("layout/item_product_cart_clickable_header_0", R.layout.item_product_cart_clickable_header);
      sKeys.put("layout/item_product_cart_glamm_points_0", R.layout.item_product_cart_glamm_points);
      sKeys.put("layout/item_product_cart_promo_code_0", R.layout.item_product_cart_promo_code);
      sKeys.put("layout/item_product_cart_small_header_0", R.layout.item_product_cart_small_header);
      sKeys.put("layout/item_product_cart_upsell_0", R.layout.item_product_cart_upsell);
      sKeys.put("layout/item_product_cart_upsell_header_0", R.layout.item_product_cart_upsell_header);
      sKeys.put("layout/item_product_category_0", R.layout.item_product_category);
      sKeys.put("layout/item_product_circular_color_0", R.layout.item_product_circular_color);
      sKeys.put("layout/item_product_details_looks_0", R.layout.item_product_details_looks);
      sKeys.put("layout/item_product_home_category_0", R.layout.item_product_home_category);
      sKeys.put("layout/item_product_home_image_header_footer_0", R.layout.item_product_home_image_header_footer);
      sKeys.put("layout/item_product_home_inspire_us_0", R.layout.item_product_home_inspire_us);
      sKeys.put("layout/item_product_home_looks_0", R.layout.item_product_home_looks);
      sKeys.put("layout/item_product_home_product_0", R.layout.item_product_home_product);
      sKeys.put("layout/item_product_home_wrapped_makeup_0", R.layout.item_product_home_wrapped_makeup);
      sKeys.put("layout/item_product_live_0", R.layout.item_product_live);
      sKeys.put("layout/item_product_looks_product_details_0", R.layout.item_product_looks_product_details);
      sKeys.put("layout/item_product_offer_text_widget_0", R.layout.item_product_offer_text_widget);
      sKeys.put("layout/item_product_offers_item_0", R.layout.item_product_offers_item);
      sKeys.put("layout/item_product_review_0", R.layout.item_product_review);
      sKeys.put("layout/item_product_shopping_bag_0", R.layout.item_product_shopping_bag);
      // The "free_v2" and "v2" entries here are separate layouts with separate keys, next to the
      // plain shopping-bag layout above.
      sKeys.put("layout/item_product_shopping_bag_free_v2_0", R.layout.item_product_shopping_bag_free_v2);
      sKeys.put("layout/item_product_shopping_bag_v2_0", R.layout.item_product_shopping_bag_v2);
      sKeys.put("layout/item_product_square_color_selection_0", R.layout.item_product_square_color_selection);
      sKeys.put("layout/item_products_you_may_like_0", R.layout.item_products_you_may_like);
      sKeys.put("layout/item_progress_bar_0", R.layout.item_progress_bar);
      sKeys.put("layout/item_questionnaire_calendar_0", R.layout.item_questionnaire_calendar);
      sKeys.put("layout/item_recommended_coupon_0", R.layout.item_recommended_coupon);
      sKeys.put("layout/item_recommended_coupon_header_0", R.layout.item_recommended_coupon_header);
      sKeys.put("layout/item_redeemed_rewards_child_0", R.layout.item_redeemed_rewards_child);
      sKeys.put("layout/item_referral_dashboard_empty_0", R.layout.item_referral_dashboard_empty);
      sKeys.put("layout/item_referral_dashboard_free_makeup_0", R.layout.item_referral_dashboard_free_makeup);
      sKeys.put("layout/item_referral_dashboard_intro_0", R.layout.item_referral_dashboard_intro);
      sKeys.put("layout/item_referral_dashboard_registered_only_0", R.layout.item_referral_dashboard_registered_only);
      sKeys.put("layout/item_referral_info_0", R.layout.item_referral_info);
      sKeys.put("layout/item_review_image_collection_0", R.layout.item_review_image_collection);
      sKeys.put("layout/item_review_image_detail_0", R.layout.item_review_image_detail);
      sKeys.put("layout/item_saved_cards_0", R.layout.item_saved_cards);
      sKeys.put("layout/item_scratch_card_coupon_code_0", R.layout.item_scratch_card_coupon_code);
      sKeys.put("layout/item_scratch_card_glamm_points_0", R.layout.item_scratch_card_glamm_points);
      sKeys.put("layout/item_scratch_card_listing_coupon_code_0", R.layout.item_scratch_card_listing_coupon_code);
      sKeys.put("layout/item_scratch_card_listing_expired_0", R.layout.item_scratch_card_listing_expired);
      sKeys.put("layout/item_scratch_card_listing_glamm_points_0", R.layout.item_scratch_card_listing_glamm_points);
      sKeys.put("layout/item_scratch_card_listing_header_0", R.layout.item_scratch_card_listing_header);
      sKeys.put("layout/item_scratch_card_listing_hidden_0", R.layout.item_scratch_card_listing_hidden);
      sKeys.put("layout/item_scratch_card_listing_redeemed_0", R.layout.item_scratch_card_listing_redeemed);
      sKeys.put("layout/item_scratch_card_listing_refund_code_0", R.layout.item_scratch_card_listing_refund_code);
      sKeys.put("layout/item_scratch_card_refund_0", R.layout.item_scratch_card_refund);
      sKeys.put("layout/item_search_autosuggestion_0", R.layout.item_search_autosuggestion);
      sKeys.put("layout/item_search_tag_0", R.layout.item_search_tag);
      sKeys.put("layout/item_searched_product_header_0", R.layout.item_searched_product_header);
      sKeys.put("layout/item_shade_picker_0", R.layout.item_shade_picker);
      sKeys.put("layout/item_shade_selection_product_0", R.layout.item_shade_selection_product);
      sKeys.put("layout/item_shimmer_for_payment_0", R.layout.item_shimmer_for_payment);
      sKeys.put("layout/item_shop_category_header_0", R.layout.item_shop_category_header);
      sKeys.put("layout/item_shop_category_title_0", R.layout.item_shop_category_title);
      sKeys.put("layout/item_show_cart_product_0", R.layout.item_show_cart_product);
      sKeys.put("layout/item_single_image_0", R.layout.item_single_image);
      sKeys.put("layout/item_single_product_on_collection_0", R.layout.item_single_product_on_collection);
      sKeys.put("layout/item_skin_analyser_result_0", R.layout.item_skin_analyser_result);
      sKeys.put("layout/item_skin_scale_0", R.layout.item_skin_scale);
      sKeys.put("layout/item_small_banner_horiz_0", R.layout.item_small_banner_horiz);
      sKeys.put("layout/item_sort_0", R.layout.item_sort);
      sKeys.put("layout/item_spinner_reward_points_view_option_0", R.layout.item_spinner_reward_points_view_option);
      sKeys.put("layout/item_storyly_bar_0", R.layout.item_storyly_bar);
      sKeys.put("layout/item_subrating_circular_progress_indicator_0", R.layout.item_subrating_circular_progress_indicator);
      sKeys.put("layout/item_subscription_product_0", R.layout.item_subscription_product);
      sKeys.put("layout/item_subscription_secret_store_products_0", R.layout.item_subscription_secret_store_products);
      sKeys.put("layout/item_subscription_subscribed_header_0", R.layout.item_subscription_subscribed_header);
      sKeys.put("layout/item_subscription_view_0", R.layout.item_subscription_view);
      // The text module layouts below follow the same parent-and-"_child" pattern as the
      // multimedia ones, with one key per layout file.
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_text_module_eight_0", R.layout.item_text_module_eight);
      sKeys.put("layout/item_text_module_eight_child_0", R.layout.item_text_module_eight_child);
      sKeys.put("layout/item_text_module_five_0", R.layout.item_text_module_five);
      sKeys.put("layout/item_text_module_five_child_0", R.layout.item_text_module_five_child);
      sKeys.put("layout/item_text_module_four_0", R.layout.item_text_module_four);
      sKeys.put("layout/item_text_module_four_child_0", R.layout.item_text_module_four_child);
      sKeys.put("layout/item_text_module_grid_four_0", R.layout.item_text_module_grid_four);
      sKeys.put("layout/item_text_module_grid_four_child_0", R.layout.item_text_module_grid_four_child);
      sKeys.put("layout/item_text_module_grid_one_0", R.layout.item_text_module_grid_one);
      sKeys.put("layout/item_text_module_grid_one_child_0", R.layout.item_text_module_grid_one_child);
      sKeys.put("layout/item_text_module_grid_three_0", R.layout.item_text_module_grid_three);
      sKeys.put("layout/item_text_module_grid_three_child_0", R.layout.item_text_module_grid_three_child);
      sKeys.put("layout/item_text_module_grid_two_0", R.layout.item_text_module_grid_two);
      sKeys.put("layout/item_text_module_grid_two_child_0", R.layout.item_text_module_grid_two_child);
      // This is the last entry put, bringing the count to 500 keys, well below both the 630
      // capacity hint and the 768 resize threshold. A lookup for
      // "layout/item_text_module_nine_child_0" returns null, because no such key is put.
      sKeys.put("layout/item_text_module_nine_0", R.layout.item_text_module_nine);
    }
  }
}
