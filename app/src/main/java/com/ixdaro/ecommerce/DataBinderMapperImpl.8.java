package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.FragmentRewardLevelBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentSaveAddressBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentScanBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentScanResultBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentScratchCardListingBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentShadeFamilyBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentShadePickerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentShareBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentShareShareBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentShareableappListDialogBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentShareableappListDialogItemBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentSkinAnalyserBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentSkinAnalyserResultBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentSkinPreferenceBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentSupportBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentUpdateAnonymousUserBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentVenueProductBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentVenueProductBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentVerifyOtpBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentVerticalCheckoutBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentVideoSliderBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentWebViewBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentWishlistListingBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentWriteReviewBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentXoStudioHostBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentZeroPayableBindingImpl;
import com.ixdaro.ecommerce.databinding.FramentShareToAppsMasterBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartBagTotalValueBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartBrandHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartCommissionItemBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartFreeProductItemBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartGwpUpsellItemBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartOffersItemBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartOrderDetailsItemBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartOrderDetailsSubItemBagTotalValueBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartOrderDetailsSubItemMiddleBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartOrderDetailsSubItemYouPayBindingImpl;
import com.ixdaro.ecommerce.databinding.G3CartProductItemBindingImpl;
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextBindingImpl;
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextChildBindingImpl;
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextImageBindingImpl;
import com.ixdaro.ecommerce.databinding.HamburgerMenuItemTextImageChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemAccountChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemArticleCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemArticleCategoryImageBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemArticleListBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemArticleListHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBannerHorizBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemBannerProductCorouselOneBindingImpl;
import com.ixdaro.ecommerce.databinding.ShadeSelectionParentFragmentImpl;

/**
 * Binding factory that turns a layout id and the view's root tag into the matching data binding
 * object. Each case accepts exactly one tag string, and any other tag is rejected rather than
 * given a best-guess binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 201 to 250 to their data binding implementations.
  private final ViewDataBinding createBindingByLayoutId2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Ids outside 201 to 250 match no case and fall through to the null return at the end, so this
    // method alone cannot tell an unknown id from a missing one.
    switch(layoutId) {
      case  201: {
        // The constant sits on the left of equals, so a null tag simply fails the check and
        // reaches the throw, which then reports "Received: null".
        if ("layout/fragment_reward_level_0".equals(tag)) {
          return new FragmentRewardLevelBindingImpl(bindingComponent, view);
        }
        // A mismatched tag means the inflated view does not carry the tag this case expects for
        // the id. Throwing here stops a binding from being built over a view hierarchy it was not
        // made for.
        throw new IllegalArgumentException("The tag for fragment_reward_level is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_save_address_0".equals(tag)) {
          return new FragmentSaveAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_address is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_scan_result_0".equals(tag)) {
          return new FragmentScanResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_result is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_scratch_card_listing_0".equals(tag)) {
          return new FragmentScratchCardListingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scratch_card_listing is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_shade_family_0".equals(tag)) {
          return new FragmentShadeFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shade_family is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_shade_picker_0".equals(tag)) {
          return new FragmentShadePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shade_picker is invalid. Received: " + tag);
      }
      // This id is paired with the fragment_shade_selection tag but builds
      // ShadeSelectionParentFragmentImpl, which does not follow the naming used by the other
      // cases. A rename of either the tag string or the class must keep this pairing, or this id
      // will always throw.
      case  208: {
        // The tag string has to match, character for character, the tag stored on the view's root.
        // Changing one side without the other makes this case always throw.
        if ("layout/fragment_shade_selection_0".equals(tag)) {
          return new ShadeSelectionParentFragmentImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shade_selection is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new FragmentShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_share_share_0".equals(tag)) {
          return new FragmentShareShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_share is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_shareableapp_list_dialog_0".equals(tag)) {
          return new FragmentShareableappListDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shareableapp_list_dialog is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_shareableapp_list_dialog_item_0".equals(tag)) {
          return new FragmentShareableappListDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shareableapp_list_dialog_item is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_skin_analyser_0".equals(tag)) {
          return new FragmentSkinAnalyserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skin_analyser is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_skin_analyser_result_0".equals(tag)) {
          return new FragmentSkinAnalyserResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skin_analyser_result is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_skin_preference_0".equals(tag)) {
          return new FragmentSkinPreferenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skin_preference is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_update_anonymous_user_bottomsheet_0".equals(tag)) {
          return new FragmentUpdateAnonymousUserBottomsheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_anonymous_user_bottomsheet is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_venue_product_0".equals(tag)) {
          return new FragmentVenueProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_venue_product is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_venue_product_bottomsheet_0".equals(tag)) {
          return new FragmentVenueProductBottomsheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_venue_product_bottomsheet is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_verify_otp_0".equals(tag)) {
          return new FragmentVerifyOtpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_otp is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_vertical_checkout_0".equals(tag)) {
          return new FragmentVerticalCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vertical_checkout is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_video_slider_0".equals(tag)) {
          return new FragmentVideoSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_slider is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_wishlist_listing_0".equals(tag)) {
          return new FragmentWishlistListingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wishlist_listing is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_write_review_0".equals(tag)) {
          return new FragmentWriteReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_write_review is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_xo_studio_host_0".equals(tag)) {
          return new FragmentXoStudioHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xo_studio_host is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_zero_payable_0".equals(tag)) {
          return new FragmentZeroPayableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zero_payable is invalid. Received: " + tag);
      }
      // The "frament" spelling is the one the tag is checked against. Correcting it only here
      // would make every lookup of this id fail.
      case  228: {
        // The check compares the exact string, so it must keep the same spelling as the tag on the
        // view.
        if ("layout/frament_share_to_apps_master_0".equals(tag)) {
          return new FramentShareToAppsMasterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frament_share_to_apps_master is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/g3_cart_bag_total_value_0".equals(tag)) {
          return new G3CartBagTotalValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_bag_total_value is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/g3_cart_brand_header_0".equals(tag)) {
          return new G3CartBrandHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_brand_header is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/g3_cart_commission_item_0".equals(tag)) {
          return new G3CartCommissionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_commission_item is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/g3_cart_free_product_item_0".equals(tag)) {
          return new G3CartFreeProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_free_product_item is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/g3_cart_gwp_upsell_item_0".equals(tag)) {
          return new G3CartGwpUpsellItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_gwp_upsell_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/g3_cart_offers_item_0".equals(tag)) {
          return new G3CartOffersItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_offers_item is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/g3_cart_order_details_item_0".equals(tag)) {
          return new G3CartOrderDetailsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_order_details_item is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/g3_cart_order_details_sub_item_bag_total_value_0".equals(tag)) {
          return new G3CartOrderDetailsSubItemBagTotalValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_order_details_sub_item_bag_total_value is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/g3_cart_order_details_sub_item_middle_0".equals(tag)) {
          return new G3CartOrderDetailsSubItemMiddleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_order_details_sub_item_middle is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/g3_cart_order_details_sub_item_you_pay_0".equals(tag)) {
          return new G3CartOrderDetailsSubItemYouPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_order_details_sub_item_you_pay is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/g3_cart_product_item_0".equals(tag)) {
          return new G3CartProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for g3_cart_product_item is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/hamburger_menu_item_text_0".equals(tag)) {
          return new HamburgerMenuItemTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hamburger_menu_item_text is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/hamburger_menu_item_text_child_0".equals(tag)) {
          return new HamburgerMenuItemTextChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hamburger_menu_item_text_child is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/hamburger_menu_item_text_image_0".equals(tag)) {
          return new HamburgerMenuItemTextImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hamburger_menu_item_text_image is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/hamburger_menu_item_text_image_child_0".equals(tag)) {
          return new HamburgerMenuItemTextImageChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hamburger_menu_item_text_image_child is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/item_account_child_0".equals(tag)) {
          return new ItemAccountChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_child is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/item_article_category_0".equals(tag)) {
          return new ItemArticleCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article_category is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/item_article_category_image_0".equals(tag)) {
          return new ItemArticleCategoryImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article_category_image is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/item_article_list_0".equals(tag)) {
          return new ItemArticleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/item_article_list_header_0".equals(tag)) {
          return new ItemArticleListHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list_header is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/item_banner_horiz_0".equals(tag)) {
          return new ItemBannerHorizBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_horiz is invalid. Received: " + tag);
      }
      // This is the highest id handled in this method, so adding a layout past 250 needs a new
      // case here or in another range method. Otherwise the id silently yields null.
      case  250: {
        if ("layout/item_banner_product_corousel_one_0".equals(tag)) {
          return new ItemBannerProductCorouselOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_product_corousel_one is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched. Every matched case either returns a binding or throws, so
    // a null result always means the layout id itself was not in this range.
    return null;
  }
}
