package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.DialogPreOrderIntimationBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogPreOrderInviteCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogPreOrderOutOfStockBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogPromoCodeAutoAppliedFeBindingImpl;
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBindingImpl;
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBindingImpl;
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBindingImpl;
import com.ixdaro.ecommerce.databinding.DrawerRvItemBindingImpl;
import com.ixdaro.ecommerce.databinding.FilterCategoriesFragmentBindingImpl;
import com.ixdaro.ecommerce.databinding.FilterSortFragmentBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentAccountBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentActiveOffersHostBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentAllBankOffersBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentAllReviewsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentArticleCategoryListBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentArticleListBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentAuthThankYouBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentAuthenticationBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBabyOnboardingContainerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBestPriceBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBiteSizedContentDescriptionBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBiteSizedContentTagBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBiteSizedContentTagListBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBlogBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBlogViewPagerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBlogsSearchBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBottomSheetProductDetailBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyAboutBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyContactSyncBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyGiftBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyGpBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyHomeBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyPlayBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyRewardBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyRewardHostBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBountyStateBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentBundleProductShadeSelectionBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCamSkinAnalyserBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCartBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentChangeCountryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentChangeLanguageBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentChangeSelectedCountryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentChangeSelectedLanguageBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentChooseLoginMethodOldBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentClaimConfirmationNewBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCodeCopyBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCollectionDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCollectionFiltersBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentComboProductSliderBindingImpl;

/**
 * This mapper resolves a layout id, together with the tag found on the root view, to a binding
 * class. A failed lookup ends in one of two ways. An id outside the handled range gives null. A
 * known id whose tag does not match throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  // Maps a layout id and its tag to the matching binding implementation.
  private final ViewDataBinding getLayoutDataBinding(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Only ids 51 through 100 are handled here, one case per layout. Each case is numbered one
    // higher than the previous one, and the cases follow the alphabetical order of the layout
    // names. Any other id falls out of the switch and reaches the null return below. If an id is
    // renumbered, its case must move with it, or it will build the wrong binding class.
    switch(layoutId) {
        // Every case has the same shape. It compares the tag with one exact string, "layout/" plus
        // the layout name plus "_0". On a match it returns a new binding. On any other tag it
        // throws. No case falls through to the next one, so the id decides the class and the tag
        // only confirms it.
        case  51: {
          // The call is made on the string literal, not on the tag, so a null tag never throws a
          // NullPointerException here. A null tag fails the match and reaches the
          // IllegalArgumentException below. The match is exact and case-sensitive, so a tag with a
          // different suffix is rejected even if the layout name is right.
          if ("layout/dialog_pre_order_intimation_0".equals(tag)) {
            // A new binding is created on every call, and nothing is cached in this class. Calling
            // again with the same view builds a second binding object for that view.
            return new DialogPreOrderIntimationBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and the tag that was received, for example
          // "Received: null" when the root view has no tag. This makes it clear whether the id or
          // the tag is off. It is thrown instead of returning null, so a known id with a wrong tag
          // never passes silently as "not found".
          throw new IllegalArgumentException("The tag for dialog_pre_order_intimation is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/dialog_pre_order_invite_code_0".equals(tag)) {
            return new DialogPreOrderInviteCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_order_invite_code is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/dialog_pre_order_out_of_stock_0".equals(tag)) {
            return new DialogPreOrderOutOfStockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_order_out_of_stock is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/dialog_promo_code_auto_applied_fe_0".equals(tag)) {
            return new DialogPromoCodeAutoAppliedFeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promo_code_auto_applied_fe is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/drawer_header_profile_section_0".equals(tag)) {
            return new DrawerHeaderProfileSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header_profile_section is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/drawer_header_rewards_section_0".equals(tag)) {
            return new DrawerHeaderRewardsSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header_rewards_section is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/drawer_header_share_section_0".equals(tag)) {
            return new DrawerHeaderShareSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header_share_section is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/drawer_rv_item_0".equals(tag)) {
            return new DrawerRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_rv_item is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/filter_categories_fragment_0".equals(tag)) {
            return new FilterCategoriesFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_categories_fragment is invalid. Received: " + tag);
        }
        // Two of the layout names start with "filter_" rather than "fragment_". They are still
        // numbered by the same alphabetical order, so ids 59 and 60 sit between the drawer layouts
        // and fragment_account.
        case  60: {
          if ("layout/filter_sort_fragment_0".equals(tag)) {
            return new FilterSortFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_sort_fragment is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_active_offers_host_0".equals(tag)) {
            return new FragmentActiveOffersHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_offers_host is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_all_bank_offers_bottom_sheet_0".equals(tag)) {
            return new FragmentAllBankOffersBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_bank_offers_bottom_sheet is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_all_reviews_0".equals(tag)) {
            return new FragmentAllReviewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_reviews is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_article_category_list_0".equals(tag)) {
            return new FragmentArticleCategoryListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_category_list is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_auth_thank_you_0".equals(tag)) {
            return new FragmentAuthThankYouBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_thank_you is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_authentication_bottomsheet_0".equals(tag)) {
            return new FragmentAuthenticationBottomsheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_bottomsheet is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_baby_onboarding_container_0".equals(tag)) {
            return new FragmentBabyOnboardingContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_onboarding_container is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_best_price_0".equals(tag)) {
            return new FragmentBestPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_best_price is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_bite_sized_content_description_0".equals(tag)) {
            return new FragmentBiteSizedContentDescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bite_sized_content_description is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_bite_sized_content_tag_0".equals(tag)) {
            return new FragmentBiteSizedContentTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bite_sized_content_tag is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_bite_sized_content_tag_list_0".equals(tag)) {
            return new FragmentBiteSizedContentTagListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bite_sized_content_tag_list is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_blog_bottomsheet_0".equals(tag)) {
            return new FragmentBlogBottomsheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_bottomsheet is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/fragment_blog_view_pager_0".equals(tag)) {
            return new FragmentBlogViewPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_view_pager is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_blogs_search_0".equals(tag)) {
            return new FragmentBlogsSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blogs_search is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_bottom_sheet_product_detail_0".equals(tag)) {
            return new FragmentBottomSheetProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_product_detail is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_bounty_about_0".equals(tag)) {
            return new FragmentBountyAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_about is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/fragment_bounty_contact_sync_0".equals(tag)) {
            return new FragmentBountyContactSyncBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_contact_sync is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_bounty_gift_0".equals(tag)) {
            return new FragmentBountyGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_gift is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_bounty_gp_0".equals(tag)) {
            return new FragmentBountyGpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_gp is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_bounty_home_0".equals(tag)) {
            return new FragmentBountyHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_home is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_bounty_play_0".equals(tag)) {
            return new FragmentBountyPlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_play is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_bounty_reward_0".equals(tag)) {
            return new FragmentBountyRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_reward is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_bounty_reward_host_0".equals(tag)) {
            return new FragmentBountyRewardHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_reward_host is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_bounty_state_0".equals(tag)) {
            return new FragmentBountyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bounty_state is invalid. Received: " + tag);
        }
        // Cases 78 to 86 are nine distinct bounty layouts, each with its own binding class and
        // tag. A tag that belongs to one of them is rejected under the id of another, even though
        // the names are close.
        case  87: {
          if ("layout/fragment_bundle_product_shade_selection_0".equals(tag)) {
            return new FragmentBundleProductShadeSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bundle_product_shade_selection is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_cam_skin_analyser_0".equals(tag)) {
            return new FragmentCamSkinAnalyserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cam_skin_analyser is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_change_country_0".equals(tag)) {
            return new FragmentChangeCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_country is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new FragmentChangeLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_change_selected_country_0".equals(tag)) {
            return new FragmentChangeSelectedCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_selected_country is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_change_selected_language_0".equals(tag)) {
            return new FragmentChangeSelectedLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_selected_language is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_choose_login_method_old_0".equals(tag)) {
            return new FragmentChooseLoginMethodOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_login_method_old is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_claim_confirmation_new_0".equals(tag)) {
            return new FragmentClaimConfirmationNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_confirmation_new is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/fragment_code_copy_bottom_sheet_0".equals(tag)) {
            return new FragmentCodeCopyBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_copy_bottom_sheet is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_collection_details_0".equals(tag)) {
            return new FragmentCollectionDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_details is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_collection_filters_bottom_sheet_0".equals(tag)) {
            return new FragmentCollectionFiltersBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_filters_bottom_sheet is invalid. Received: " + tag);
        }
        // Case 100 is the last id handled in this range. An id of 101 or more, or 50 or less,
        // returns null from this method and throws nothing.
        case  100: {
          if ("layout/fragment_combo_product_slider_0".equals(tag)) {
            return new FragmentComboProductSliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_combo_product_slider is invalid. Received: " + tag);
        }
      }
    // Null is reached only when the id matches no case. A tag mismatch always throws before this
    // point. Callers must therefore treat null as "this id is not handled here" and not as "the
    // tag was wrong".
    return null;
  }
  }
