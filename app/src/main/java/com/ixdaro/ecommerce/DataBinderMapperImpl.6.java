package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.FragmentCommunityWishlistBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCommunityXoHostBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContactsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContestLandingBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContestLeaderboardBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContestRewardsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContestThankYouBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContestantDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentContestantListBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCreateProfileBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCredIntentBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentCrossBorderChargesBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentDashboardBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentDeveloperOptionsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentEachMakeUpBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentEditProfileBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentEditSavedCardBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentFilterBrandsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentFilterMakeUpBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentFilterPageBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentFilterPriceBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentFrequentlyBoughtProductBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentG3CartBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentGamificationTrackingNewBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentGenderSelectionBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentGiftCardBottomsheetBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentGlammCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentGlammStudioCategoryBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentHamburgerMenuBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentHomeBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentJourneyLoginMethodBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentKnowledgebaseBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLevelBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLifestageParentBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLifestagePregnantBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLoginBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLookBookDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLookbookBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLookbookContainerBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLooksSearchBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentLooksSliderBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentManagePaymentMethodBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentMiddleEastSaveAddressBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentMoreOffersBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentMyAccountsBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentMyActivityHostBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentNewMyNetworkBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentNewProfileBindingImpl;
import com.ixdaro.ecommerce.databinding.FragmentNewRewardLevelBindingImpl;

/**
 * Maps the fragment layout ids below to their generated binding classes. Each id has exactly one
 * case in createBindingByLayoutId, and a binding is created only when the view's tag names the
 * matching layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The layout ids run from 101 to 150 without gaps, one per imported binding class. They must
   * stay distinct, because Java rejects duplicate case labels in the switch. A new layout needs
   * its own unused id plus a matching case.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYWISHLIST = 101;

  private static final int LAYOUT_FRAGMENTCOMMUNITYXOHOST = 102;

  private static final int LAYOUT_FRAGMENTCONTACTS = 103;

  private static final int LAYOUT_FRAGMENTCONTESTLANDING = 104;

  private static final int LAYOUT_FRAGMENTCONTESTLEADERBOARD = 105;

  private static final int LAYOUT_FRAGMENTCONTESTREWARDS = 106;

  private static final int LAYOUT_FRAGMENTCONTESTTHANKYOU = 107;

  private static final int LAYOUT_FRAGMENTCONTESTANTDETAILS = 108;

  private static final int LAYOUT_FRAGMENTCONTESTANTLIST = 109;

  private static final int LAYOUT_FRAGMENTCREATEPROFILE = 110;

  private static final int LAYOUT_FRAGMENTCREDINTENT = 111;

  private static final int LAYOUT_FRAGMENTCROSSBORDERCHARGESBOTTOMSHEET = 112;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 113;

  private static final int LAYOUT_FRAGMENTDEVELOPEROPTIONS = 114;

  private static final int LAYOUT_FRAGMENTDIALOGDASHBOARD = 115;

  private static final int LAYOUT_FRAGMENTEACHMAKEUP = 116;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 117;

  private static final int LAYOUT_FRAGMENTEDITSAVEDCARDBOTTOMSHEET = 118;

  private static final int LAYOUT_FRAGMENTFILTERBRANDS = 119;

  private static final int LAYOUT_FRAGMENTFILTERMAKEUP = 120;

  private static final int LAYOUT_FRAGMENTFILTERPAGE = 121;

  private static final int LAYOUT_FRAGMENTFILTERPRICE = 122;

  private static final int LAYOUT_FRAGMENTFREQUENTLYBOUGHTPRODUCTBOTTOMSHEET = 123;

  private static final int LAYOUT_FRAGMENTG3CART = 124;

  private static final int LAYOUT_FRAGMENTGAMIFICATIONTRACKINGNEW = 125;

  private static final int LAYOUT_FRAGMENTGENDERSELECTION = 126;

  private static final int LAYOUT_FRAGMENTGIFTCARDBOTTOMSHEET = 127;

  private static final int LAYOUT_FRAGMENTGLAMMCATEGORY = 128;

  private static final int LAYOUT_FRAGMENTGLAMMSTUDIOCATEGORY = 129;

  private static final int LAYOUT_FRAGMENTHAMBURGERMENU = 130;

  private static final int LAYOUT_FRAGMENTHOME = 131;

  private static final int LAYOUT_FRAGMENTJOURNEYLOGINMETHOD = 132;

  private static final int LAYOUT_FRAGMENTKNOWLEDGEBASE = 133;

  private static final int LAYOUT_FRAGMENTLEVEL = 134;

  private static final int LAYOUT_FRAGMENTLIFESTAGEPARENT = 135;

  private static final int LAYOUT_FRAGMENTLIFESTAGEPREGNANT = 136;

  private static final int LAYOUT_FRAGMENTLOGIN = 137;

  private static final int LAYOUT_FRAGMENTLOOKBOOKDETAILS = 138;

  private static final int LAYOUT_FRAGMENTLOOKBOOK = 139;

  private static final int LAYOUT_FRAGMENTLOOKBOOKCONTAINER = 140;

  private static final int LAYOUT_FRAGMENTLOOKSSEARCH = 141;

  private static final int LAYOUT_FRAGMENTLOOKSSLIDER = 142;

  private static final int LAYOUT_FRAGMENTMANAGEPAYMENTMETHOD = 143;

  private static final int LAYOUT_FRAGMENTMIDDLEEASTSAVEADDRESS = 144;

  private static final int LAYOUT_FRAGMENTMOREOFFERS = 145;

  private static final int LAYOUT_FRAGMENTMYACCOUNTS = 146;

  private static final int LAYOUT_FRAGMENTMYACTIVITYHOST = 147;

  private static final int LAYOUT_FRAGMENTNEWMYNETWORK = 148;

  private static final int LAYOUT_FRAGMENTNEWPROFILE = 149;

  /**
   * This is the last id handled here, 150. Any id outside 101..150 falls through the switch and
   * gets null.
   */
  private static final int LAYOUT_FRAGMENTNEWREWARDLEVEL = 150;

  /*
   * Creates the generated binding for a fragment layout id after checking the view's tag;
   * returns null for layout ids not handled here.
   */
  private final ViewDataBinding createBindingByLayoutId(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next
    // one. Only an id without a case reaches the null return at the end.
    switch(layoutId) {
      case LAYOUT_FRAGMENTCOMMUNITYWISHLIST: {
        // The literal is compared against the tag, not the tag against the literal, so a null tag
        // makes equals return false instead of throwing NullPointerException. A null or mismatched
        // tag therefore always ends in the IllegalArgumentException below. The "_0" suffix must
        // match the tag exactly; a tag for the same layout with any other suffix is rejected here.
        if ("layout/fragment_community_wishlist_0".equals(tag)) {
          return new FragmentCommunityWishlistBindingImpl(bindingComponent, view);
        }
        // The received tag is concatenated into the message, so a null tag shows up as "null". An
        // id that matches but comes with a wrong tag is an error, unlike an unknown id, which
        // yields null.
        throw new IllegalArgumentException("The tag for fragment_community_wishlist is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOMMUNITYXOHOST: {
        if ("layout/fragment_community_xo_host_0".equals(tag)) {
          return new FragmentCommunityXoHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_xo_host is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTESTLANDING: {
        if ("layout/fragment_contest_landing_0".equals(tag)) {
          return new FragmentContestLandingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_landing is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTESTLEADERBOARD: {
        if ("layout/fragment_contest_leaderboard_0".equals(tag)) {
          return new FragmentContestLeaderboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_leaderboard is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTESTREWARDS: {
        if ("layout/fragment_contest_rewards_0".equals(tag)) {
          return new FragmentContestRewardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_rewards is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTESTTHANKYOU: {
        if ("layout/fragment_contest_thank_you_0".equals(tag)) {
          return new FragmentContestThankYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_thank_you is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTESTANTDETAILS: {
        if ("layout/fragment_contestant_details_0".equals(tag)) {
          return new FragmentContestantDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contestant_details is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCONTESTANTLIST: {
        if ("layout/fragment_contestant_list_0".equals(tag)) {
          return new FragmentContestantListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contestant_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEPROFILE: {
        if ("layout/fragment_create_profile_0".equals(tag)) {
          return new FragmentCreateProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_profile is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREDINTENT: {
        if ("layout/fragment_cred_intent_0".equals(tag)) {
          return new FragmentCredIntentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cred_intent is invalid. Received: " + tag);
      }
      // This follows the same rule as every case: the id chooses the binding class, and the tag
      // must match that same layout's name, or the call throws.
      case LAYOUT_FRAGMENTCROSSBORDERCHARGESBOTTOMSHEET: {
        if ("layout/fragment_cross_border_charges_bottom_sheet_0".equals(tag)) {
          return new FragmentCrossBorderChargesBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cross_border_charges_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEVELOPEROPTIONS: {
        if ("layout/fragment_developer_options_0".equals(tag)) {
          return new FragmentDeveloperOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_developer_options is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDIALOGDASHBOARD: {
        if ("layout/fragment_dialog_dashboard_0".equals(tag)) {
          return new FragmentDialogDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_dashboard is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEACHMAKEUP: {
        if ("layout/fragment_each_make_up_0".equals(tag)) {
          return new FragmentEachMakeUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_each_make_up is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEDITSAVEDCARDBOTTOMSHEET: {
        if ("layout/fragment_edit_saved_card_bottomsheet_0".equals(tag)) {
          return new FragmentEditSavedCardBottomsheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_saved_card_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILTERBRANDS: {
        if ("layout/fragment_filter_brands_0".equals(tag)) {
          return new FragmentFilterBrandsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_brands is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILTERMAKEUP: {
        if ("layout/fragment_filter_make_up_0".equals(tag)) {
          return new FragmentFilterMakeUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_make_up is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILTERPAGE: {
        if ("layout/fragment_filter_page_0".equals(tag)) {
          return new FragmentFilterPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILTERPRICE: {
        if ("layout/fragment_filter_price_0".equals(tag)) {
          return new FragmentFilterPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_price is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFREQUENTLYBOUGHTPRODUCTBOTTOMSHEET: {
        if ("layout/fragment_frequently_bought_product_bottom_sheet_0".equals(tag)) {
          return new FragmentFrequentlyBoughtProductBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frequently_bought_product_bottom_sheet is invalid. Received: " + tag);
      }
      // The tag string and the binding class name follow the same layout name. Renaming one
      // without the other makes every call for this id throw.
      case LAYOUT_FRAGMENTG3CART: {
        if ("layout/fragment_g3_cart_0".equals(tag)) {
          return new FragmentG3CartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g3_cart is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGAMIFICATIONTRACKINGNEW: {
        if ("layout/fragment_gamification_tracking_new_0".equals(tag)) {
          return new FragmentGamificationTrackingNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gamification_tracking_new is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGENDERSELECTION: {
        if ("layout/fragment_gender_selection_0".equals(tag)) {
          return new FragmentGenderSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender_selection is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGIFTCARDBOTTOMSHEET: {
        if ("layout/fragment_gift_card_bottomsheet_0".equals(tag)) {
          return new FragmentGiftCardBottomsheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGLAMMCATEGORY: {
        if ("layout/fragment_glamm_category_0".equals(tag)) {
          return new FragmentGlammCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_glamm_category is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGLAMMSTUDIOCATEGORY: {
        if ("layout/fragment_glamm_studio_category_0".equals(tag)) {
          return new FragmentGlammStudioCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_glamm_studio_category is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHAMBURGERMENU: {
        if ("layout/fragment_hamburger_menu_0".equals(tag)) {
          return new FragmentHamburgerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hamburger_menu is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTJOURNEYLOGINMETHOD: {
        if ("layout/fragment_journey_login_method_0".equals(tag)) {
          return new FragmentJourneyLoginMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_login_method is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTKNOWLEDGEBASE: {
        if ("layout/fragment_knowledgebase_0".equals(tag)) {
          return new FragmentKnowledgebaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knowledgebase is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLEVEL: {
        if ("layout/fragment_level_0".equals(tag)) {
          return new FragmentLevelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_level is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLIFESTAGEPARENT: {
        if ("layout/fragment_lifestage_parent_0".equals(tag)) {
          return new FragmentLifestageParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifestage_parent is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLIFESTAGEPREGNANT: {
        if ("layout/fragment_lifestage_pregnant_0".equals(tag)) {
          return new FragmentLifestagePregnantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lifestage_pregnant is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // The layout name here is spelled "look_book", while the lookbook cases below use
      // "lookbook". Each tag must match its own layout exactly, so the two spellings are not
      // interchangeable.
      case LAYOUT_FRAGMENTLOOKBOOKDETAILS: {
        if ("layout/fragment_look_book_details_0".equals(tag)) {
          return new FragmentLookBookDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_look_book_details is invalid. Received: " + tag);
      }
      // This case and LAYOUT_FRAGMENTLOOKBOOKCONTAINER check different tags, "fragment_lookbook_0"
      // and "fragment_lookbook_container_0". equals requires the whole string to match, so a
      // prefix match does not count.
      case LAYOUT_FRAGMENTLOOKBOOK: {
        if ("layout/fragment_lookbook_0".equals(tag)) {
          return new FragmentLookbookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lookbook is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOOKBOOKCONTAINER: {
        if ("layout/fragment_lookbook_container_0".equals(tag)) {
          return new FragmentLookbookContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lookbook_container is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOOKSSEARCH: {
        if ("layout/fragment_looks_search_0".equals(tag)) {
          return new FragmentLooksSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_looks_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOOKSSLIDER: {
        if ("layout/fragment_looks_slider_0".equals(tag)) {
          return new FragmentLooksSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_looks_slider is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMANAGEPAYMENTMETHOD: {
        if ("layout/fragment_manage_payment_method_0".equals(tag)) {
          return new FragmentManagePaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_payment_method is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMIDDLEEASTSAVEADDRESS: {
        if ("layout/fragment_middle_east_save_address_0".equals(tag)) {
          return new FragmentMiddleEastSaveAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_middle_east_save_address is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMOREOFFERS: {
        if ("layout/fragment_more_offers_0".equals(tag)) {
          return new FragmentMoreOffersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_offers is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYACCOUNTS: {
        if ("layout/fragment_my_accounts_0".equals(tag)) {
          return new FragmentMyAccountsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_accounts is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYACTIVITYHOST: {
        if ("layout/fragment_my_activity_host_0".equals(tag)) {
          return new FragmentMyActivityHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_activity_host is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWMYNETWORK: {
        if ("layout/fragment_new_my_network_0".equals(tag)) {
          return new FragmentNewMyNetworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_my_network is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWPROFILE: {
        if ("layout/fragment_new_profile_0".equals(tag)) {
          return new FragmentNewProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_profile is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWREWARDLEVEL: {
        if ("layout/fragment_new_reward_level_0".equals(tag)) {
          return new FragmentNewRewardLevelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_reward_level is invalid. Received: " + tag);
      }
    }
    // Null is returned only for layout ids with no case above; every handled id either returns a
    // binding or throws. Callers must treat null as meaning the layout is not handled by this
    // mapper.
    return null;
  }

}
