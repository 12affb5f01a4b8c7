package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ItemFaceNameCenterBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFavouriteProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFilterBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFilterBrandsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFilterCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFilterPriceBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFlashSaleHomepageWidgetBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFlashSaleStripHorizontalBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFlashSaleStripVerticalBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemFrequentlyBoughtNewBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemGamificationTrackingNewBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemGlammStudioBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemHomeProdcutCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemHorizontalSubraingBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemImageCarouselBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemIndependentCouponsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemIndependentPdpLookBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemIndependentRedeemedRewardsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemIndependentRewardsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemIndependentRewardsChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemInviteOptionsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemLanguageSelectionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemLayoutPhotoslurpCommunityBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemLookbookBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMakeUpFilterChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMakeUpFilterParentBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemManageSavedCardsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMarketPlaceRatingsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMmCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMmCollectionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMmShareBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMmVideoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemModuleHtmlContentBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleChipsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleEightBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleEightChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleElevenBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleElevenChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFiveBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFiveChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFourBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFourChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFiveBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFiveChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFourBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridFourChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleGridTwoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleNineBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleNineChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleOneBindingImpl;

/**
 * Maps a layout's internal id and its root view tag to the generated binding class that owns that
 * layout. This part covers ids 301 to 350; each id is paired with exactly one layout name, and
 * that pairing must stay in step with the tag baked into the layout's root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout in the 301 to 350 range. The id picks the layout and the tag
   * confirms that the inflated view really came from that layout. An id outside this range falls
   * through the switch and returns null, so the caller has to treat null as "not handled here" and
   * try another range or fail. A tag that does not match the id throws instead of returning null,
   * because that means the view and the id disagree.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switching on the id first means only one string comparison runs per call, whatever the
    // number of layouts. Adding a layout means adding a case with the next id and its own tag
    // string. Reusing an id would make two layouts collide, and Java rejects a duplicate case
    // label at compile time.
    switch(internalId) {
      case  301: {
        // The literal is written first so that a null tag reaches equals as its argument rather
        // than as the receiver. A null tag therefore never throws a NullPointerException here; it
        // simply fails the match and ends up in the IllegalArgumentException below. The trailing
        // "_0" is part of the expected text. A tag such as "layout/item_face_name_center" without
        // that suffix, or one with a different suffix, does not match and is rejected.
        if ("layout/item_face_name_center_0".equals(tag)) {
          return new ItemFaceNameCenterBindingImpl(component, view);
        }
          // The message puts the received tag next to the expected layout name. When an id and a
          // view get out of step, the log then shows both sides of the mismatch, including "null"
          // when the view carried no tag at all.
          throw new IllegalArgumentException("The tag for item_face_name_center is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_favourite_product_0".equals(tag)) {
          return new ItemFavouriteProductBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_favourite_product is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_filter_brands_0".equals(tag)) {
          return new ItemFilterBrandsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_filter_brands is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_filter_category_0".equals(tag)) {
          return new ItemFilterCategoryBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_filter_category is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_filter_price_0".equals(tag)) {
          return new ItemFilterPriceBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_filter_price is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_flash_sale_homepage_widget_0".equals(tag)) {
          return new ItemFlashSaleHomepageWidgetBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_flash_sale_homepage_widget is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_flash_sale_strip_horizontal_0".equals(tag)) {
          return new ItemFlashSaleStripHorizontalBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_flash_sale_strip_horizontal is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/item_flash_sale_strip_vertical_0".equals(tag)) {
          return new ItemFlashSaleStripVerticalBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_flash_sale_strip_vertical is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_frequently_bought_new_0".equals(tag)) {
          return new ItemFrequentlyBoughtNewBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_frequently_bought_new is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_gamification_tracking_new_0".equals(tag)) {
          return new ItemGamificationTrackingNewBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_gamification_tracking_new is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_glamm_studio_0".equals(tag)) {
          return new ItemGlammStudioBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_glamm_studio is invalid. Received: " + tag);
      }
      case  313: {
        // The expected tag keeps the spelling "prodcut" as it stands. Renaming the layout file
        // means changing this literal, the layout name in the message and the class name together,
        // or every view of this layout will fail the check.
        if ("layout/item_home_prodcut_category_0".equals(tag)) {
          return new ItemHomeProdcutCategoryBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_home_prodcut_category is invalid. Received: " + tag);
      }
      case  314: {
        // The expected tag keeps the spelling "subraing" as it stands, and the same rule applies:
        // the literal, the message and the class name must change together with the layout name.
        if ("layout/item_horizontal_subraing_0".equals(tag)) {
          return new ItemHorizontalSubraingBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_horizontal_subraing is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_image_carousel_0".equals(tag)) {
          return new ItemImageCarouselBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_image_carousel is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_independent_coupons_0".equals(tag)) {
          return new ItemIndependentCouponsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_independent_coupons is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_independent_pdp_look_0".equals(tag)) {
          return new ItemIndependentPdpLookBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_independent_pdp_look is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_independent_redeemed_rewards_0".equals(tag)) {
          return new ItemIndependentRedeemedRewardsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_independent_redeemed_rewards is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_independent_rewards_0".equals(tag)) {
          return new ItemIndependentRewardsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_independent_rewards is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_independent_rewards_child_0".equals(tag)) {
          return new ItemIndependentRewardsChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_independent_rewards_child is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_invite_options_0".equals(tag)) {
          return new ItemInviteOptionsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_invite_options is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_language_selection_0".equals(tag)) {
          return new ItemLanguageSelectionBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_language_selection is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/item_layout_photoslurp_community_0".equals(tag)) {
          return new ItemLayoutPhotoslurpCommunityBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_layout_photoslurp_community is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_lookbook_0".equals(tag)) {
          return new ItemLookbookBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_lookbook is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_make_up_filter_child_0".equals(tag)) {
          return new ItemMakeUpFilterChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_make_up_filter_child is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_make_up_filter_parent_0".equals(tag)) {
          return new ItemMakeUpFilterParentBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_make_up_filter_parent is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_manage_saved_cards_0".equals(tag)) {
          return new ItemManageSavedCardsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_manage_saved_cards is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_market_place_ratings_0".equals(tag)) {
          return new ItemMarketPlaceRatingsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_market_place_ratings is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_mm_category_0".equals(tag)) {
          return new ItemMmCategoryBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_mm_category is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/item_mm_collection_0".equals(tag)) {
          return new ItemMmCollectionBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_mm_collection is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/item_mm_share_0".equals(tag)) {
          return new ItemMmShareBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_mm_share is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_mm_video_0".equals(tag)) {
          return new ItemMmVideoBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_mm_video is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_module_html_content_0".equals(tag)) {
          return new ItemModuleHtmlContentBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_module_html_content is invalid. Received: " + tag);
      }
      case  334: {
        // From here on several layouts share the "item_multimedia_module_" prefix and differ only
        // by a suffix such as "eight" versus "eight_child". The comparison is exact, so a parent
        // tag never matches a child case or the reverse. Each id must still point at the right
        // member of the pair.
        if ("layout/item_multimedia_module_chips_0".equals(tag)) {
          return new ItemMultimediaModuleChipsBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_chips is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/item_multimedia_module_eight_0".equals(tag)) {
          return new ItemMultimediaModuleEightBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_eight is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/item_multimedia_module_eight_child_0".equals(tag)) {
          return new ItemMultimediaModuleEightChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_eight_child is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/item_multimedia_module_eleven_0".equals(tag)) {
          return new ItemMultimediaModuleElevenBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_eleven is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/item_multimedia_module_eleven_child_0".equals(tag)) {
          return new ItemMultimediaModuleElevenChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_eleven_child is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/item_multimedia_module_five_0".equals(tag)) {
          return new ItemMultimediaModuleFiveBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_five is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/item_multimedia_module_five_child_0".equals(tag)) {
          return new ItemMultimediaModuleFiveChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_five_child is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/item_multimedia_module_four_0".equals(tag)) {
          return new ItemMultimediaModuleFourBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_four is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/item_multimedia_module_four_child_0".equals(tag)) {
          return new ItemMultimediaModuleFourChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_four_child is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/item_multimedia_module_grid_five_0".equals(tag)) {
          return new ItemMultimediaModuleGridFiveBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_grid_five is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/item_multimedia_module_grid_five_child_0".equals(tag)) {
          return new ItemMultimediaModuleGridFiveChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_grid_five_child is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/item_multimedia_module_grid_four_0".equals(tag)) {
          return new ItemMultimediaModuleGridFourBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_grid_four is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/item_multimedia_module_grid_four_child_0".equals(tag)) {
          return new ItemMultimediaModuleGridFourChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_grid_four_child is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/item_multimedia_module_grid_two_0".equals(tag)) {
          return new ItemMultimediaModuleGridTwoBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_grid_two is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/item_multimedia_module_nine_0".equals(tag)) {
          return new ItemMultimediaModuleNineBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_nine is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/item_multimedia_module_nine_child_0".equals(tag)) {
          return new ItemMultimediaModuleNineChildBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_nine_child is invalid. Received: " + tag);
      }
      // Id 350 is the last one this method handles. A larger id, even one next to it, skips every
      // case and gets the null below, not an exception.
      case  350: {
        if ("layout/item_multimedia_module_one_0".equals(tag)) {
          return new ItemMultimediaModuleOneBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for item_multimedia_module_one is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched the id, never when a case matched but the tag was wrong,
    // since every case either returns or throws. Returning null instead of throwing lets the
    // caller hand the id to whatever covers the other ranges.
    return null;
  }

}
