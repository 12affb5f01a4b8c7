package com.ixdaro.ecommerce;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ContentProductDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutProductDetailsInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids compared directly in the multi-view getDataBinder; each must equal the value stored
   * in layoutIds for its layout.
   */
  private static final int LAYOUT_CONTENTPRODUCTDETAILS = 44;

  private static final int LAYOUT_LAYOUTPRODUCTDETAILSINFO = 580;

  /**
   * Maps a generated R.layout resource id to a local id in 1..630. The initial capacity of 630
   * matches the highest local id so the table is filled without growing.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(630);

  /**
   * Fills local ids 501 to 630, the last three blocks of 50 served by cases 10, 11 and 12 of the
   * switch. Each local id must stay unique and within 1..630, or the switch sends the view to the
   * wrong factory.
   */
  private static void putLayoutIds501To630() {
    layoutIds.put(R.layout.item_text_module_nine_child, 501);
    layoutIds.put(R.layout.item_text_module_one, 502);
    layoutIds.put(R.layout.item_text_module_one_child, 503);
    layoutIds.put(R.layout.item_text_module_seven, 504);
    layoutIds.put(R.layout.item_text_module_seven_child, 505);
    layoutIds.put(R.layout.item_text_module_six, 506);
    layoutIds.put(R.layout.item_text_module_six_child, 507);
    layoutIds.put(R.layout.item_text_module_ten, 508);
    layoutIds.put(R.layout.item_text_module_ten_child, 509);
    layoutIds.put(R.layout.item_text_module_three, 510);
    layoutIds.put(R.layout.item_text_module_three_child, 511);
    layoutIds.put(R.layout.item_text_module_twelve, 512);
    layoutIds.put(R.layout.item_text_module_twelve_child, 513);
    layoutIds.put(R.layout.item_text_module_two, 514);
    layoutIds.put(R.layout.item_text_module_two_child, 515);
    layoutIds.put(R.layout.item_text_with_image, 516);
    layoutIds.put(R.layout.item_text_with_left_drawable, 517);
    layoutIds.put(R.layout.item_top_nav, 518);
    layoutIds.put(R.layout.item_unlock_coupons_child, 519);
    layoutIds.put(R.layout.item_vertical_small_banner_widget, 520);
    layoutIds.put(R.layout.item_vertical_small_banner_widget_holder, 521);
    layoutIds.put(R.layout.item_weekly_calendar, 522);
    layoutIds.put(R.layout.item_widget_banner_holder, 523);
    layoutIds.put(R.layout.item_widget_bestsellers, 524);
    layoutIds.put(R.layout.item_widget_dynamic_items_holder, 525);
    layoutIds.put(R.layout.item_widget_grid_category_holder, 526);
    layoutIds.put(R.layout.item_widget_home_blog, 527);
    layoutIds.put(R.layout.item_widget_home_blog_holder, 528);
    layoutIds.put(R.layout.item_widget_home_looks, 529);
    layoutIds.put(R.layout.item_widget_home_looks_holder, 530);
    layoutIds.put(R.layout.item_widget_home_video, 531);
    layoutIds.put(R.layout.item_widget_home_video_holder, 532);
    layoutIds.put(R.layout.item_widget_horizontal_categories_holder, 533);
    layoutIds.put(R.layout.item_widget_pdp_shoppable_videos, 534);
    layoutIds.put(R.layout.item_widget_products_holder, 535);
    layoutIds.put(R.layout.item_widget_shoppable_videos, 536);
    layoutIds.put(R.layout.item_widget_small_banner_holder, 537);
    layoutIds.put(R.layout.item_wishlist_product, 538);
    layoutIds.put(R.layout.item_you_saved, 539);
    layoutIds.put(R.layout.item_your_reward_view, 540);
    layoutIds.put(R.layout.layout_add_gift_card_details, 541);
    layoutIds.put(R.layout.layout_author_detail, 542);
    layoutIds.put(R.layout.layout_available_offer_item, 543);
    layoutIds.put(R.layout.layout_available_offers, 544);
    layoutIds.put(R.layout.layout_best_offer, 545);
    layoutIds.put(R.layout.layout_bottomsheet_upsellcart, 546);
    layoutIds.put(R.layout.layout_bounty_reward, 547);
    layoutIds.put(R.layout.layout_bounty_rewards, 548);
    layoutIds.put(R.layout.layout_cart_empty, 549);
    layoutIds.put(R.layout.layout_community_chip_tab, 550);
    layoutIds.put(R.layout.layout_community_xo, 551);
    layoutIds.put(R.layout.layout_concern_ingredients, 552);
    layoutIds.put(R.layout.layout_country_mobile_code, 553);
    layoutIds.put(R.layout.layout_downtime_warning, 554);
    layoutIds.put(R.layout.layout_estimated_deliver, 555);
    layoutIds.put(R.layout.layout_fetch_name, 556);
    layoutIds.put(R.layout.layout_free_shipping_footer, 557);
    layoutIds.put(R.layout.layout_gamification_all_claimed, 558);
    layoutIds.put(R.layout.layout_gamification_guest_user, 559);
    layoutIds.put(R.layout.layout_gc_login_signup, 560);
    layoutIds.put(R.layout.layout_gc_otp_signup, 561);
    layoutIds.put(R.layout.layout_generic_payment_method, 562);
    layoutIds.put(R.layout.layout_gift_card_applied, 563);
    layoutIds.put(R.layout.layout_glamm_points_history, 564);
    layoutIds.put(R.layout.layout_lookbook_details, 565);
    layoutIds.put(R.layout.layout_no_product_search_result, 566);
    layoutIds.put(R.layout.layout_order_summary_item, 567);
    layoutIds.put(R.layout.layout_otp, 568);
    layoutIds.put(R.layout.layout_otp_g3, 569);
    layoutIds.put(R.layout.layout_otp_g3_registration, 570);
    layoutIds.put(R.layout.layout_pdp_rating, 571);
    layoutIds.put(R.layout.layout_pdp_share, 572);
    layoutIds.put(R.layout.layout_pdp_swipe_images, 573);
    layoutIds.put(R.layout.layout_pdp_swipe_share, 574);
    layoutIds.put(R.layout.layout_period_tracker_question, 575);
    layoutIds.put(R.layout.layout_photoslurp_video_player_controller, 576);
    layoutIds.put(R.layout.layout_pref_set_success, 577);
    layoutIds.put(R.layout.layout_product_delivery_options, 578);
    layoutIds.put(R.layout.layout_product_details_images_share_n_try, 579);
    // Uses the named constant so the multi-view overload of getDataBinder compares against the
    // same value stored here.
    layoutIds.put(R.layout.layout_product_details_info, LAYOUT_LAYOUTPRODUCTDETAILSINFO);
    layoutIds.put(R.layout.layout_product_details_pricing_color_selection, 581);
    layoutIds.put(R.layout.layout_product_lookbook_details_description, 582);
    layoutIds.put(R.layout.layout_product_looks_you_can_try, 583);
    layoutIds.put(R.layout.layout_product_ratings, 584);
    layoutIds.put(R.layout.layout_routine_pdp, 585);
    layoutIds.put(R.layout.layout_scratch_card_back, 586);
    layoutIds.put(R.layout.layout_scratch_card_front, 587);
    layoutIds.put(R.layout.layout_shade_families, 588);
    layoutIds.put(R.layout.layout_shade_item, 589);
    layoutIds.put(R.layout.layout_shade_item_makeup, 590);
    layoutIds.put(R.layout.layout_shade_selection_banners, 591);
    layoutIds.put(R.layout.layout_single_photoslurp_post, 592);
    layoutIds.put(R.layout.layout_skin_pref_header_subheader, 593);
    layoutIds.put(R.layout.layout_skin_pref_range, 594);
    layoutIds.put(R.layout.layout_skin_pref_selection, 595);
    layoutIds.put(R.layout.layout_skin_pref_selection_item, 596);
    layoutIds.put(R.layout.layout_swipe_tutorial, 597);
    layoutIds.put(R.layout.layout_track_status_item, 598);
    layoutIds.put(R.layout.layout_try_on_fav_prod, 599);
    layoutIds.put(R.layout.layout_upi_item, 600);
    layoutIds.put(R.layout.layout_virtual_try_on, 601);
    layoutIds.put(R.layout.layout_whatsapp_updates, 602);
    layoutIds.put(R.layout.layout_whatsonmind_social, 603);
    layoutIds.put(R.layout.list_group_item, 604);
    layoutIds.put(R.layout.list_knowledge_base_item, 605);
    layoutIds.put(R.layout.new_address_layout, 606);
    layoutIds.put(R.layout.no_shade_family, 607);
    layoutIds.put(R.layout.product_bottom_sheet_custom_view, 608);
    layoutIds.put(R.layout.progress_view_center, 609);
    layoutIds.put(R.layout.raw_country_code, 610);
    layoutIds.put(R.layout.raw_filter_rating, 611);
    layoutIds.put(R.layout.raw_post_images, 612);
    layoutIds.put(R.layout.rv_item_contacts_group, 613);
    layoutIds.put(R.layout.rv_items_contacts_child, 614);
    layoutIds.put(R.layout.tablayout_with_viewpager, 615);
    layoutIds.put(R.layout.tag_item, 616);
    layoutIds.put(R.layout.view_apply_coupon_code, 617);
    layoutIds.put(R.layout.view_average_rating, 618);
    layoutIds.put(R.layout.view_copy_code, 619);
    layoutIds.put(R.layout.view_dynamic_offers, 620);
    layoutIds.put(R.layout.view_generic_recyclerview, 621);
    layoutIds.put(R.layout.view_plp_item_buttons, 622);
    layoutIds.put(R.layout.view_plp_item_concern_ingredients, 623);
    layoutIds.put(R.layout.view_plp_item_offers, 624);
    layoutIds.put(R.layout.view_post_product_question, 625);
    layoutIds.put(R.layout.view_post_product_review, 626);
    layoutIds.put(R.layout.view_profile_glamm_info, 627);
    layoutIds.put(R.layout.view_question_list, 628);
    layoutIds.put(R.layout.view_review_list, 629);
    layoutIds.put(R.layout.view_write_a_review, 630);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of other modules this one depends on, so their layouts can be bound as
    // well; the capacity of 3 matches the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdaro.android.shared.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout that has a single root view, dispatching to one of thirteen factory methods
   * chosen by the local id's block of 50. Returns null for layouts this mapper does not map.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the global R.layout value into the dense local id 1..630 that the switch below
    // and the factory methods use.
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout is not one of
    // this module's bound layouts; local ids therefore must never be 0.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Bound layouts carry a tag on their root view; a mapped layout reaching here without one is
      // treated as an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each factory handles a block of 50 consecutive local layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return createBinding(component, view, localizedLayoutId, tag);
        case 1:
          return getLayoutDataBinding(component, view, localizedLayoutId, tag);
        case 2:
          return createBindingByLayoutId(component, view, localizedLayoutId, tag);
        case 3:
          return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        case 4:
          return createBindingByLayoutId2(component, view, localizedLayoutId, tag);
        case 5:
          return createBinding2(component, view, localizedLayoutId, tag);
        case 6:
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        case 7:
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        case 8:
          return createLayoutBinding5(component, view, localizedLayoutId, tag);
        case 9:
          return createItemLayoutBinding(component, view, localizedLayoutId, tag);
        case 10:
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        case 11:
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        case 12:
          return createBindingForLayoutTag(component, view, localizedLayoutId, tag);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null instead of failing, since there is no first view to read
    // a tag from.
    if(views != null && views.length != 0) {
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // The tag is read only from the first view of the array; the other views are passed to the
        // binding unchecked.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the two layouts checked here are built from several root views; every other local
        // id falls through and returns null from this overload.
        if(localizedLayoutId == LAYOUT_CONTENTPRODUCTDETAILS) {
          // The tag on the first root view must be exactly this string; a different tag on a
          // layout mapped to this id is rejected rather than bound with the wrong class.
          if (!"layout/content_product_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for content_product_details is invalid. Received: " + tag);
          }
          return new ContentProductDetailsBindingImpl(component, views);
        }
        if(localizedLayoutId == LAYOUT_LAYOUTPRODUCTDETAILSINFO) {
          if (!"layout/layout_product_details_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_product_details_info is invalid. Received: " + tag);
          }
          return new LayoutProductDetailsInfoBindingImpl(component, views);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value used for an unknown tag, so callers see a
    // single "not found" result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class so the tag map is only filled on the first getLayoutId call, and the JVM class
   * initialization makes that fill happen once across threads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 630 layouts this mapper knows; keys are layout tag strings and values are
     * layout resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(630);

    static {
      // Both populate methods run inside the static initializer, so sKeys is complete before
      // getLayoutId can read it.
      populateTagToLayoutId();
      populateLayoutIds();
    }
  }
}
