package com.ixdaro.ecommerce;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ItemBannerProductCorouselOneChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBannerProductCorouselTwoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBestPriceOfferBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBestsellersBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBiteSizedContentBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBiteSizedContentDescriptionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBlogBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBlogCateogyBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBountyBuzzContactBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBountyGiftBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBountyGpBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBrandCartHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBucketProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBucketProductCartBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBucketUpsellBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBundleProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBundleProductChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCancelOrderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCancelOrderHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCartAddressBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCartChildProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCartG3ChildProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCartWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCartWidgetProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemChangeSelectedCountryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemClaimedFriendsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCollectionCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCollectionFilterBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCollectionProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCollectionWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemComboChildProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCommissionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCommunityBannerBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemContestContestantBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemContestLeaderboardBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemContestLeaderboardWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemContestRewardBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCountryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCountryMobileCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemCountryMobileCodeIdleBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDailyTipsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDailyTipsLoggedInBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDailyTipsLoggedOutBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDashboardShareBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDeliveryMethodBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDeliveryTypeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDonationBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemDynamicOfferCouponBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemEmptySearchBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemEmptySearchImageBindingImpl;

/**
 * Maps layout ids to generated binding classes for the data binding library. Each id has its own
 * case, and that case builds exactly one binding class. A binding is created only when the view's
 * tag names the matching layout file.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for layout ids 251 to 300, checking the view's layout tag
   * before building it. Returns null for ids outside this range.
   */
  private final ViewDataBinding createBindingForLayouts251To300(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case compares the tag with a literal string that ends in "_0". A mismatch throws
    // IllegalArgumentException; it never falls back to another binding. When a layout is renamed,
    // the id, the tag string and the binding class must all change together, or inflating that
    // layout fails at runtime.
    switch(layoutId) {
      // Ids here run in the same order as the layout names, 251 to 300. An id outside that range
      // reaches the default case and returns null, so the caller must be ready to look in another
      // range or treat the layout as unbound.
      case 251: {
        // The literal is the receiver of equals, so a null tag gives false and does not throw
        // NullPointerException. A view with no tag therefore lands on the throw below, and the
        // message says "Received: null".
        if ("layout/item_banner_product_corousel_one_child_0".equals(tag)) {
          return new ItemBannerProductCorouselOneChildBindingImpl(component, view);
        }
        // The exception text includes the received tag. This helps show when a view was inflated
        // from a different layout than its id suggests.
        throw new IllegalArgumentException("The tag for item_banner_product_corousel_one_child is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/item_banner_product_corousel_two_0".equals(tag)) {
          return new ItemBannerProductCorouselTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_product_corousel_two is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/item_best_price_offer_0".equals(tag)) {
          return new ItemBestPriceOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_best_price_offer is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/item_bestsellers_0".equals(tag)) {
          return new ItemBestsellersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bestsellers is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/item_bite_sized_content_0".equals(tag)) {
          return new ItemBiteSizedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bite_sized_content is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/item_bite_sized_content_description_0".equals(tag)) {
          return new ItemBiteSizedContentDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bite_sized_content_description is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/item_blog_0".equals(tag)) {
          return new ItemBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blog is invalid. Received: " + tag);
      }
      case 258: {
        // The misspelling "cateogy" is spelled the same in the tag, the class name and the
        // message. It has to stay identical in all three, or this case throws for every view.
        if ("layout/item_blog_cateogy_0".equals(tag)) {
          return new ItemBlogCateogyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blog_cateogy is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/item_bounty_buzz_contact_0".equals(tag)) {
          return new ItemBountyBuzzContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty_buzz_contact is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/item_bounty_gift_0".equals(tag)) {
          return new ItemBountyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty_gift is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/item_bounty_gp_0".equals(tag)) {
          return new ItemBountyGpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bounty_gp is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/item_brand_cart_header_0".equals(tag)) {
          return new ItemBrandCartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_cart_header is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/item_bucket_product_0".equals(tag)) {
          return new ItemBucketProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bucket_product is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/item_bucket_product_cart_0".equals(tag)) {
          return new ItemBucketProductCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bucket_product_cart is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/item_bucket_upsell_0".equals(tag)) {
          return new ItemBucketUpsellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bucket_upsell is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/item_bundle_product_0".equals(tag)) {
          return new ItemBundleProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bundle_product is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/item_bundle_product_child_0".equals(tag)) {
          return new ItemBundleProductChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bundle_product_child is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/item_cancel_order_0".equals(tag)) {
          return new ItemCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/item_cancel_order_header_0".equals(tag)) {
          return new ItemCancelOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_order_header is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/item_cart_address_0".equals(tag)) {
          return new ItemCartAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_address is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/item_cart_child_product_0".equals(tag)) {
          return new ItemCartChildProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_child_product is invalid. Received: " + tag);
      }
      case 272: {
        // This tag and the binding class name must match the layout name exactly, including "g3".
        // This rule holds for every case in the switch.
        if ("layout/item_cart_g3_child_product_0".equals(tag)) {
          return new ItemCartG3ChildProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_g3_child_product is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/item_cart_widget_0".equals(tag)) {
          return new ItemCartWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_widget is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/item_cart_widget_product_0".equals(tag)) {
          return new ItemCartWidgetProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_widget_product is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/item_change_selected_country_0".equals(tag)) {
          return new ItemChangeSelectedCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_selected_country is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/item_claimed_friends_0".equals(tag)) {
          return new ItemClaimedFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_claimed_friends is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/item_collection_category_0".equals(tag)) {
          return new ItemCollectionCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_category is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/item_collection_filter_0".equals(tag)) {
          return new ItemCollectionFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_filter is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/item_collection_product_0".equals(tag)) {
          return new ItemCollectionProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_product is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/item_collection_widget_0".equals(tag)) {
          return new ItemCollectionWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_widget is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/item_combo_child_product_0".equals(tag)) {
          return new ItemComboChildProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combo_child_product is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/item_commission_0".equals(tag)) {
          return new ItemCommissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commission is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/item_community_banner_0".equals(tag)) {
          return new ItemCommunityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/item_contest_contestant_0".equals(tag)) {
          return new ItemContestContestantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_contestant is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/item_contest_leaderboard_0".equals(tag)) {
          return new ItemContestLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_leaderboard is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/item_contest_leaderboard_widget_0".equals(tag)) {
          return new ItemContestLeaderboardWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_leaderboard_widget is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/item_contest_reward_0".equals(tag)) {
          return new ItemContestRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_reward is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/item_country_mobile_code_0".equals(tag)) {
          return new ItemCountryMobileCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_mobile_code is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/item_country_mobile_code_idle_0".equals(tag)) {
          return new ItemCountryMobileCodeIdleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_mobile_code_idle is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/item_daily_tips_0".equals(tag)) {
          return new ItemDailyTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_tips is invalid. Received: " + tag);
      }
      case 292: {
        // The logged-in and logged-out layouts sit next to each other, at ids 292 and 293. Each
        // has its own binding class, so a view tagged for one is never accepted under the other's
        // id.
        if ("layout/item_daily_tips_logged_in_0".equals(tag)) {
          return new ItemDailyTipsLoggedInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_tips_logged_in is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/item_daily_tips_logged_out_0".equals(tag)) {
          return new ItemDailyTipsLoggedOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_tips_logged_out is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/item_dashboard_share_0".equals(tag)) {
          return new ItemDashboardShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_share is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/item_delivery_method_0".equals(tag)) {
          return new ItemDeliveryMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_method is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/item_delivery_type_0".equals(tag)) {
          return new ItemDeliveryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_type is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/item_donation_0".equals(tag)) {
          return new ItemDonationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_donation is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/item_dynamic_offer_coupon_0".equals(tag)) {
          return new ItemDynamicOfferCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_offer_coupon is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/item_empty_search_0".equals(tag)) {
          return new ItemEmptySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_search is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/item_empty_search_image_0".equals(tag)) {
          return new ItemEmptySearchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_search_image is invalid. Received: " + tag);
      }
      // Returning null here, and not throwing, marks an id as out of this range. An id inside the
      // range with a bad tag throws instead.
      default: {
        return null;
      }
    }
  }
}
