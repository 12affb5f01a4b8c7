package com.ixdaro.ecommerce;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.databinding.ActivityAuthenticationBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityBiteSizedContentBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityBlogSearchBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityBlogWebViewBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityBountyBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityCheckoutBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityCollectionDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityDrawerAppBarBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityForceUpdateBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityFullscreenBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityGlammStudioWebViewBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityImageCarouselBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityImageCropperBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityLookBookDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityMakeupCamBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityNewDrawerBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityOffersBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityPeriodTrackerBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityPhotoslurpBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityProductDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityReferEarnBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityReviewImageDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityReviewsFilterBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityScratchCardBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivitySearchBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivitySkinAnalyserBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivitySkinPreferencesBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivitySplashBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityV2GlammStudioViewAllBindingImpl;
import com.ixdaro.ecommerce.databinding.ActivityVideoPlayerBindingImpl;
import com.ixdaro.ecommerce.databinding.AppBarDrawerBindingImpl;
import com.ixdaro.ecommerce.databinding.AppBarDrawerNormalToolbarBindingImpl;
import com.ixdaro.ecommerce.databinding.AppBarNoScrollBindingImpl;
import com.ixdaro.ecommerce.databinding.AppBarWithScrollBindingImpl;
import com.ixdaro.ecommerce.databinding.BannerImage200dpBindingImpl;
import com.ixdaro.ecommerce.databinding.BannerImageBindingImpl;
import com.ixdaro.ecommerce.databinding.BottomSheetFreeGiftBindingImpl;
import com.ixdaro.ecommerce.databinding.BottomSheetPostProductReviewBindingImpl;
import com.ixdaro.ecommerce.databinding.CancelOrderFragmentBindingImpl;
import com.ixdaro.ecommerce.databinding.CarouselBannerImageBindingImpl;
import com.ixdaro.ecommerce.databinding.ContactsPermissionBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.ContactsSentBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.ContentProductDetailsBindingImpl;
import com.ixdaro.ecommerce.databinding.CustomViewAskForHelpBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogCustomAlertBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogFilterBottomSheetBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogNoShadeAvailableBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogNotifyMeBindingImpl;
import com.ixdaro.ecommerce.databinding.DialogPermissionBindingImpl;

/**
 * Maps a layout's internal id and its root view tag to the binding class that layout needs. Ids 1
 * to 50 run in the sort order of the layout names, so "activity__search", with its double
 * underscore, sorts first and takes id 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Filled by the static initializer below.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(630);

  static {
    // Both registration calls run once, when the class is initialized, before any lookup can read
    // LAYOUT_IDS. Any method that reads LAYOUT_IDS sees the table already filled.
    registerFirstLayouts();
    registerMoreLayouts();
  }

  /**
   * Builds the binding for one inflated layout. The id picks the layout, and the tag must then
   * match that layout's expected "layout/<name>_0" string exactly. A matching id with a tag that
   * does not match throws instead of guessing. An id outside 1 to 50 falls through the switch and
   * returns null, so callers must treat null as "not handled here".
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case checks the tag with a string literal's equals, so a null tag never matches. It
    // reaches the throw, and the message reads "Received: null". Adding a layout means giving it
    // the next free id and a case here with the same tag string and binding class. A mismatch
    // between the two makes every inflation of that layout throw.
    switch (internalId) {
          case 1: {
            // The layout name here has a double underscore. The tag has to keep it exactly,
            // because equals does not ignore extra characters.
            if ("layout/activity__search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(component, view);
            }
            // Reaching this line means the id named this layout but the view's tag named some
            // other layout or none. Building the binding anyway would tie fields to views that may
            // not exist.
            throw new IllegalArgumentException("The tag for activity__search is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_authentication_0".equals(tag)) {
              return new ActivityAuthenticationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_bite_sized_content_0".equals(tag)) {
              return new ActivityBiteSizedContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_bite_sized_content is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/activity_blog_search_0".equals(tag)) {
              return new ActivityBlogSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_blog_search is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/activity_blog_web_view_0".equals(tag)) {
              return new ActivityBlogWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_blog_web_view is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_bounty_0".equals(tag)) {
              return new ActivityBountyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_bounty is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_checkout_0".equals(tag)) {
              return new ActivityCheckoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_collection_details_0".equals(tag)) {
              return new ActivityCollectionDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_collection_details is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/activity_drawer_app_bar_0".equals(tag)) {
              return new ActivityDrawerAppBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_drawer_app_bar is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/activity_drawer_sliding_0".equals(tag)) {
              return new ActivityDrawerSlidingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_drawer_sliding is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/activity_force_update_0".equals(tag)) {
              return new ActivityForceUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/activity_fullscreen_0".equals(tag)) {
              return new ActivityFullscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/activity_glamm_studio_web_view_0".equals(tag)) {
              return new ActivityGlammStudioWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_glamm_studio_web_view is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/activity_image_carousel_0".equals(tag)) {
              return new ActivityImageCarouselBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_carousel is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/activity_image_cropper_0".equals(tag)) {
              return new ActivityImageCropperBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_cropper is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/activity_look_book_details_0".equals(tag)) {
              return new ActivityLookBookDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_look_book_details is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/activity_makeup_cam_0".equals(tag)) {
              return new ActivityMakeupCamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_makeup_cam is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/activity_new_drawer_0".equals(tag)) {
              return new ActivityNewDrawerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_drawer is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/activity_offers_0".equals(tag)) {
              return new ActivityOffersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/activity_period_tracker_0".equals(tag)) {
              return new ActivityPeriodTrackerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_period_tracker is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/activity_photoslurp_0".equals(tag)) {
              return new ActivityPhotoslurpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_photoslurp is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/activity_product_details_0".equals(tag)) {
              return new ActivityProductDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/activity_refer_earn_0".equals(tag)) {
              return new ActivityReferEarnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/activity_review_image_details_0".equals(tag)) {
              return new ActivityReviewImageDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_review_image_details is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/activity_reviews_filter_0".equals(tag)) {
              return new ActivityReviewsFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reviews_filter is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/activity_scratch_card_0".equals(tag)) {
              return new ActivityScratchCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_scratch_card is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/activity_skin_analyser_0".equals(tag)) {
              return new ActivitySkinAnalyserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_skin_analyser is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/activity_skin_preferences_0".equals(tag)) {
              return new ActivitySkinPreferencesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_skin_preferences is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/activity_v2_glamm_studio_view_all_0".equals(tag)) {
              return new ActivityV2GlammStudioViewAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_v2_glamm_studio_view_all is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/activity_video_player_0".equals(tag)) {
              return new ActivityVideoPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/app_bar_drawer_0".equals(tag)) {
              return new AppBarDrawerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_bar_drawer is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/app_bar_drawer_normal_toolbar_0".equals(tag)) {
              return new AppBarDrawerNormalToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_bar_drawer_normal_toolbar is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/app_bar_no_scroll_0".equals(tag)) {
              return new AppBarNoScrollBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_bar_no_scroll is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/app_bar_with_scroll_0".equals(tag)) {
              return new AppBarWithScrollBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for app_bar_with_scroll is invalid. Received: " + tag);
          }
          // Ids 36 and 37 follow name order, where "banner_image" sorts before
          // "banner_image_200dp". The class names sort the other way, so the case order tracks
          // layout names, not class names.
          case 36: {
            if ("layout/banner_image_0".equals(tag)) {
              return new BannerImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_image is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/banner_image_200dp_0".equals(tag)) {
              return new BannerImage200dpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_image_200dp is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/bottom_sheet_free_gift_0".equals(tag)) {
              return new BottomSheetFreeGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_free_gift is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/bottom_sheet_post_product_review_0".equals(tag)) {
              return new BottomSheetPostProductReviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_post_product_review is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/cancel_order_fragment_0".equals(tag)) {
              return new CancelOrderFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cancel_order_fragment is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/carousel_banner_image_0".equals(tag)) {
              return new CarouselBannerImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for carousel_banner_image is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/contacts_permission_bottom_sheet_0".equals(tag)) {
              return new ContactsPermissionBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for contacts_permission_bottom_sheet is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/contacts_sent_bottom_sheet_0".equals(tag)) {
              return new ContactsSentBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for contacts_sent_bottom_sheet is invalid. Received: " + tag);
          }
          // This is the only case shown that passes the view inside a one-element array.
          // ContentProductDetailsBindingImpl's constructor takes a View array, so handing it the
          // bare view would not compile. The array always has length 1 here.
          case 44: {
            if ("layout/content_product_details_0".equals(tag)) {
              // The array is built fresh on every call, so no two bindings share it.
              return new ContentProductDetailsBindingImpl(component, new android.view.View[]{view});
            }
            // This throws for a wrong tag just like the single-view cases. Wrapping the view in an
            // array does not change the tag check.
            throw new IllegalArgumentException("The tag for content_product_details is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/custom_view_ask_for_help_0".equals(tag)) {
              return new CustomViewAskForHelpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_view_ask_for_help is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/dialog_custom_alert_0".equals(tag)) {
              return new DialogCustomAlertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_custom_alert is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/dialog_filter_bottom_sheet_0".equals(tag)) {
              return new DialogFilterBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_filter_bottom_sheet is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/dialog_no_shade_available_0".equals(tag)) {
              return new DialogNoShadeAvailableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_no_shade_available is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/dialog_notify_me_0".equals(tag)) {
              return new DialogNotifyMeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_notify_me is invalid. Received: " + tag);
          }
          case 50: {
            if ("layout/dialog_permission_0".equals(tag)) {
              return new DialogPermissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
          }
    }
    // Reached for any id with no case, including 0, negative values and ids above 50. Returning
    // null rather than throwing leaves the choice of what to do to the caller.
    return null;
  }

}
