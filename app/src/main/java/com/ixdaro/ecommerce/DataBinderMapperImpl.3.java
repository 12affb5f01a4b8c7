package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Picks the binding class for a layout id and checks the layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding object for one inflated layout. It returns a new binding when the layout id
   * is known and the view's tag matches. It throws when the id is known but the tag does not
   * match. It returns null when the id is not handled here. A caller must treat null as "not
   * mine", not as a failure.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each id from 501 to 550 maps to exactly one binding class. Every case either returns or
    // throws, so no case can fall through into the next. Ids must stay unique across cases; a
    // duplicate label would not compile.
    switch(layoutId) {
          // Every case follows one pattern: compare the view's tag with the literal
          // "layout/<layout name>_0", then construct the matching BindingImpl. To add a layout,
          // add a case with its id, the exact tag literal and its binding class. If the literal
          // differs from the tag on the view by even one character, that layout will always throw
          // here.
          case  501: {
        // The literal sits on the left of equals, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore reaches the throw below, and the
        // message ends in "null". The tag is checked before anything is constructed, so a view
        // whose tag does not match the id never gets a binding.
        if ("layout/item_text_module_nine_child_0".equals(tag)) {
          // A binding is constructed only after the tag check passes. Each call creates a new
          // instance; nothing is cached or reused between calls.
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleNineChildBindingImpl(bindingComponent, view);
        }
        // The message names the layout the id was expected to belong to and prints whatever tag
        // arrived. This makes a mismatch between id and view traceable. The exception propagates
        // out to whoever asked for the binding.
        throw new IllegalArgumentException("The tag for item_text_module_nine_child is invalid. Received: " + tag);
    }
          case  502: {
        // Same pattern as above. Only the exact tag "layout/item_text_module_one_0" is accepted
        // for id 502.
        if ("layout/item_text_module_one_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_one is invalid. Received: " + tag);
    }
          case  503: {
        if ("layout/item_text_module_one_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleOneChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_one_child is invalid. Received: " + tag);
    }
          case  504: {
        if ("layout/item_text_module_seven_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleSevenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_seven is invalid. Received: " + tag);
    }
          case  505: {
        if ("layout/item_text_module_seven_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleSevenChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_seven_child is invalid. Received: " + tag);
    }
          case  506: {
        if ("layout/item_text_module_six_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleSixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_six is invalid. Received: " + tag);
    }
          case  507: {
        if ("layout/item_text_module_six_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleSixChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_six_child is invalid. Received: " + tag);
    }
          case  508: {
        if ("layout/item_text_module_ten_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleTenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_ten is invalid. Received: " + tag);
    }
          case  509: {
        if ("layout/item_text_module_ten_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleTenChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_ten_child is invalid. Received: " + tag);
    }
          case  510: {
        if ("layout/item_text_module_three_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_three is invalid. Received: " + tag);
    }
          case  511: {
        if ("layout/item_text_module_three_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleThreeChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_three_child is invalid. Received: " + tag);
    }
          case  512: {
        if ("layout/item_text_module_twelve_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleTwelveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_twelve is invalid. Received: " + tag);
    }
          case  513: {
        if ("layout/item_text_module_twelve_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleTwelveChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_twelve_child is invalid. Received: " + tag);
    }
          case  514: {
        if ("layout/item_text_module_two_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_two is invalid. Received: " + tag);
    }
          case  515: {
        if ("layout/item_text_module_two_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextModuleTwoChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_module_two_child is invalid. Received: " + tag);
    }
          // The item_text_with_image and item_text_with_left_drawable cases follow the same rule.
          // The "_0" suffix is part of the required tag, so a tag without it is rejected.
          case  516: {
        if ("layout/item_text_with_image_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextWithImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_with_image is invalid. Received: " + tag);
    }
          case  517: {
        if ("layout/item_text_with_left_drawable_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTextWithLeftDrawableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_with_left_drawable is invalid. Received: " + tag);
    }
          // Ids in this range follow the alphabetical order of the layout names. Keeping new
          // entries in that order keeps each id next to its neighbours. The id values themselves
          // are not derived from the names here.
          case  518: {
        if ("layout/item_top_nav_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemTopNavBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_nav is invalid. Received: " + tag);
    }
          case  519: {
        if ("layout/item_unlock_coupons_child_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemUnlockCouponsChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unlock_coupons_child is invalid. Received: " + tag);
    }
          case  520: {
        if ("layout/item_vertical_small_banner_widget_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemVerticalSmallBannerWidgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_small_banner_widget is invalid. Received: " + tag);
    }
          // The holder layout has its own id, tag and binding class, separate from
          // item_vertical_small_banner_widget at 520. The two tags differ only by the "_holder"
          // part, so each one must be matched against its own literal.
          case  521: {
        if ("layout/item_vertical_small_banner_widget_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemVerticalSmallBannerWidgetHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_small_banner_widget_holder is invalid. Received: " + tag);
    }
          case  522: {
        if ("layout/item_weekly_calendar_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWeeklyCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_calendar is invalid. Received: " + tag);
    }
          case  523: {
        if ("layout/item_widget_banner_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetBannerHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_banner_holder is invalid. Received: " + tag);
    }
          case  524: {
        if ("layout/item_widget_bestsellers_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetBestsellersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_bestsellers is invalid. Received: " + tag);
    }
          case  525: {
        if ("layout/item_widget_dynamic_items_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetDynamicItemsHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_dynamic_items_holder is invalid. Received: " + tag);
    }
          case  526: {
        if ("layout/item_widget_grid_category_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetGridCategoryHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_grid_category_holder is invalid. Received: " + tag);
    }
          case  527: {
        if ("layout/item_widget_home_blog_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHomeBlogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_home_blog is invalid. Received: " + tag);
    }
          case  528: {
        if ("layout/item_widget_home_blog_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHomeBlogHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_home_blog_holder is invalid. Received: " + tag);
    }
          case  529: {
        if ("layout/item_widget_home_looks_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHomeLooksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_home_looks is invalid. Received: " + tag);
    }
          case  530: {
        if ("layout/item_widget_home_looks_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHomeLooksHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_home_looks_holder is invalid. Received: " + tag);
    }
          case  531: {
        if ("layout/item_widget_home_video_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHomeVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_home_video is invalid. Received: " + tag);
    }
          case  532: {
        if ("layout/item_widget_home_video_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHomeVideoHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_home_video_holder is invalid. Received: " + tag);
    }
          case  533: {
        if ("layout/item_widget_horizontal_categories_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetHorizontalCategoriesHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_horizontal_categories_holder is invalid. Received: " + tag);
    }
          case  534: {
        if ("layout/item_widget_pdp_shoppable_videos_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetPdpShoppableVideosBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_pdp_shoppable_videos is invalid. Received: " + tag);
    }
          case  535: {
        if ("layout/item_widget_products_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetProductsHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_products_holder is invalid. Received: " + tag);
    }
          case  536: {
        if ("layout/item_widget_shoppable_videos_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetShoppableVideosBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_shoppable_videos is invalid. Received: " + tag);
    }
          case  537: {
        if ("layout/item_widget_small_banner_holder_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWidgetSmallBannerHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_small_banner_holder is invalid. Received: " + tag);
    }
          case  538: {
        if ("layout/item_wishlist_product_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemWishlistProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wishlist_product is invalid. Received: " + tag);
    }
          case  539: {
        if ("layout/item_you_saved_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemYouSavedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_you_saved is invalid. Received: " + tag);
    }
          case  540: {
        if ("layout/item_your_reward_view_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.ItemYourRewardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_your_reward_view is invalid. Received: " + tag);
    }
          // From 541 onward the names start with "layout_" rather than "item_". The check is the
          // same: the tag must be "layout/" plus that full name plus "_0".
          case  541: {
        if ("layout/layout_add_gift_card_details_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutAddGiftCardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_gift_card_details is invalid. Received: " + tag);
    }
          case  542: {
        if ("layout/layout_author_detail_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutAuthorDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_author_detail is invalid. Received: " + tag);
    }
          case  543: {
        if ("layout/layout_available_offer_item_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutAvailableOfferItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_available_offer_item is invalid. Received: " + tag);
    }
          case  544: {
        if ("layout/layout_available_offers_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutAvailableOffersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_available_offers is invalid. Received: " + tag);
    }
          case  545: {
        if ("layout/layout_best_offer_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutBestOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_best_offer is invalid. Received: " + tag);
    }
          case  546: {
        if ("layout/layout_bottomsheet_upsellcart_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutBottomsheetUpsellcartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottomsheet_upsellcart is invalid. Received: " + tag);
    }
          case  547: {
        if ("layout/layout_bounty_reward_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutBountyRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bounty_reward is invalid. Received: " + tag);
    }
          case  548: {
        if ("layout/layout_bounty_rewards_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bounty_rewards is invalid. Received: " + tag);
    }
          // The binding for layout_cart_empty is created here like any other entry. This case has
          // no special handling for empty data.
          case  549: {
        if ("layout/layout_cart_empty_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutCartEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_empty is invalid. Received: " + tag);
    }
          // Id 550 is the highest id this method handles; 501 is the lowest.
          case  550: {
        if ("layout/layout_community_chip_tab_0".equals(tag)) {
          return new com.ixdaro.ecommerce.databinding.LayoutCommunityChipTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_chip_tab is invalid. Received: " + tag);
    }
          // Any id outside 501 to 550 ends up here, including negative and zero values. In that
          // case the tag is never inspected and no exception is thrown.
          default:
        // Returning null instead of throwing lets a lookup for an unknown id fail quietly. Callers
        // must check for null before using the result.
        return null;
    }
  }
}
