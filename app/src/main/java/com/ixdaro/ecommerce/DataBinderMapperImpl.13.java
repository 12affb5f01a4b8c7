package com.ixdaro.ecommerce;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.ItemReviewImageDetailBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSavedCardsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardCouponCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardGlammPointsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingCouponCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingExpiredBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingGlammPointsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingHiddenBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingRedeemedBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardListingRefundCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemScratchCardRefundBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSearchAutosuggestionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSearchTagBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSearchedProductHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemShadePickerBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemShadeSelectionProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemShimmerForPaymentBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemShopCategoryHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemShopCategoryTitleBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemShowCartProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSingleImageBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSingleProductOnCollectionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSkinAnalyserResultBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSkinScaleBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSmallBannerHorizBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSortBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSpinnerRewardPointsViewOptionBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemStorylyBarBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSubratingCircularProgressIndicatorBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSubscriptionProductBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSubscriptionSecretStoreProductsBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSubscriptionSubscribedHeaderBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemSubscriptionViewBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleEightBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleEightChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleFiveBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleFiveChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleFourBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleFourChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridFourBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridFourChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridOneBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridOneChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridThreeBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridThreeChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridTwoBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleGridTwoChildBindingImpl;
import com.ixdaro.ecommerce.databinding.ItemTextModuleNineBindingImpl;

/**
 * Binding mapper for one block of item layouts. Each supported layout id has exactly one case, and
 * each case builds exactly one concrete binding class. A wrong id-to-class pairing would compile
 * but bind the view with the wrong generated fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps a range of item layout ids to the binding constructors for those item layouts,
    // checking each tag first.
    private final ViewDataBinding createItemLayoutBinding(DataBindingComponent component, View view, int layoutResource, Object tag) {
        // The ids handled here form an unbroken run from 451 to 500, one per item layout, in the
        // same order as the imports. Adding, removing or renaming a layout shifts this numbering,
        // so the cases and their binding classes have to move together.
        switch (layoutResource) {
            // The same pattern repeats in every case. The view's tag must equal the layout's
            // tagged name before a binding is built. Any other tag, including null, ends in an
            // exception instead of a binding.
            case 451: {
                // The constant is on the left of equals so that a null tag yields false rather
                // than a NullPointerException. A view with no tag then reaches the throw below
                // like any other mismatch.
                if ("layout/item_review_image_detail_0".equals(tag)) {
                    // The binding receives the component and view as given. Nothing here checks
                    // the view's type or children, so the tag match is the only guard that the
                    // view came from this layout.
                    return new ItemReviewImageDetailBindingImpl(component, view);
                }
                // The message includes the received tag, so a null tag shows up as "null". This
                // separates a view with no tag from one inflated from a different layout under the
                // same id.
                throw new IllegalArgumentException("The tag for item_review_image_detail is invalid. Received: " + tag);
            }
            case 452: {
                if ("layout/item_saved_cards_0".equals(tag)) {
                    return new ItemSavedCardsBindingImpl(component, view);
                }
                // This case and the ones after it follow the same rule. A matching tag returns a
                // new binding; any mismatch throws with the layout name in the message.
                throw new IllegalArgumentException("The tag for item_saved_cards is invalid. Received: " + tag);
            }
            case 453: {
                if ("layout/item_scratch_card_coupon_code_0".equals(tag)) {
                    return new ItemScratchCardCouponCodeBindingImpl(component, view);
                }
                // The scratch card layouts from here to the refund case each have their own tag
                // and binding class. They are not interchangeable even though their names share a
                // prefix.
                throw new IllegalArgumentException("The tag for item_scratch_card_coupon_code is invalid. Received: " + tag);
            }
            case 454: {
                if ("layout/item_scratch_card_glamm_points_0".equals(tag)) {
                    return new ItemScratchCardGlammPointsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_glamm_points is invalid. Received: " + tag);
            }
            case 455: {
                if ("layout/item_scratch_card_listing_coupon_code_0".equals(tag)) {
                    return new ItemScratchCardListingCouponCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_coupon_code is invalid. Received: " + tag);
            }
            case 456: {
                if ("layout/item_scratch_card_listing_expired_0".equals(tag)) {
                    return new ItemScratchCardListingExpiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_expired is invalid. Received: " + tag);
            }
            case 457: {
                if ("layout/item_scratch_card_listing_glamm_points_0".equals(tag)) {
                    return new ItemScratchCardListingGlammPointsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_glamm_points is invalid. Received: " + tag);
            }
            case 458: {
                if ("layout/item_scratch_card_listing_header_0".equals(tag)) {
                    return new ItemScratchCardListingHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_header is invalid. Received: " + tag);
            }
            case 459: {
                if ("layout/item_scratch_card_listing_hidden_0".equals(tag)) {
                    return new ItemScratchCardListingHiddenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_hidden is invalid. Received: " + tag);
            }
            case 460: {
                if ("layout/item_scratch_card_listing_redeemed_0".equals(tag)) {
                    return new ItemScratchCardListingRedeemedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_redeemed is invalid. Received: " + tag);
            }
            case 461: {
                if ("layout/item_scratch_card_listing_refund_code_0".equals(tag)) {
                    return new ItemScratchCardListingRefundCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scratch_card_listing_refund_code is invalid. Received: " + tag);
            }
            case 462: {
                if ("layout/item_scratch_card_refund_0".equals(tag)) {
                    return new ItemScratchCardRefundBindingImpl(component, view);
                }
                // The refund layout uses "item_scratch_card_refund", while case 461 uses
                // "item_scratch_card_listing_refund_code". The tags differ only in the middle, so
                // a swap between them would still throw here.
                throw new IllegalArgumentException("The tag for item_scratch_card_refund is invalid. Received: " + tag);
            }
            case 463: {
                if ("layout/item_search_autosuggestion_0".equals(tag)) {
                    return new ItemSearchAutosuggestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_autosuggestion is invalid. Received: " + tag);
            }
            case 464: {
                if ("layout/item_search_tag_0".equals(tag)) {
                    return new ItemSearchTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
            }
            case 465: {
                if ("layout/item_searched_product_header_0".equals(tag)) {
                    return new ItemSearchedProductHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_searched_product_header is invalid. Received: " + tag);
            }
            case 466: {
                if ("layout/item_shade_picker_0".equals(tag)) {
                    return new ItemShadePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shade_picker is invalid. Received: " + tag);
            }
            case 467: {
                if ("layout/item_shade_selection_product_0".equals(tag)) {
                    return new ItemShadeSelectionProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shade_selection_product is invalid. Received: " + tag);
            }
            case 468: {
                if ("layout/item_shimmer_for_payment_0".equals(tag)) {
                    return new ItemShimmerForPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_for_payment is invalid. Received: " + tag);
            }
            case 469: {
                if ("layout/item_shop_category_header_0".equals(tag)) {
                    return new ItemShopCategoryHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_category_header is invalid. Received: " + tag);
            }
            case 470: {
                if ("layout/item_shop_category_title_0".equals(tag)) {
                    return new ItemShopCategoryTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_category_title is invalid. Received: " + tag);
            }
            case 471: {
                if ("layout/item_show_cart_product_0".equals(tag)) {
                    return new ItemShowCartProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_cart_product is invalid. Received: " + tag);
            }
            case 472: {
                if ("layout/item_single_image_0".equals(tag)) {
                    return new ItemSingleImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_image is invalid. Received: " + tag);
            }
            case 473: {
                if ("layout/item_single_product_on_collection_0".equals(tag)) {
                    return new ItemSingleProductOnCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_product_on_collection is invalid. Received: " + tag);
            }
            case 474: {
                if ("layout/item_skin_analyser_result_0".equals(tag)) {
                    return new ItemSkinAnalyserResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_analyser_result is invalid. Received: " + tag);
            }
            case 475: {
                if ("layout/item_skin_scale_0".equals(tag)) {
                    return new ItemSkinScaleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_scale is invalid. Received: " + tag);
            }
            case 476: {
                if ("layout/item_small_banner_horiz_0".equals(tag)) {
                    return new ItemSmallBannerHorizBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_small_banner_horiz is invalid. Received: " + tag);
            }
            case 477: {
                if ("layout/item_sort_0".equals(tag)) {
                    return new ItemSortBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
            }
            case 478: {
                if ("layout/item_spinner_reward_points_view_option_0".equals(tag)) {
                    return new ItemSpinnerRewardPointsViewOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_spinner_reward_points_view_option is invalid. Received: " + tag);
            }
            case 479: {
                if ("layout/item_storyly_bar_0".equals(tag)) {
                    return new ItemStorylyBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_storyly_bar is invalid. Received: " + tag);
            }
            case 480: {
                if ("layout/item_subrating_circular_progress_indicator_0".equals(tag)) {
                    return new ItemSubratingCircularProgressIndicatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subrating_circular_progress_indicator is invalid. Received: " + tag);
            }
            case 481: {
                if ("layout/item_subscription_product_0".equals(tag)) {
                    return new ItemSubscriptionProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_product is invalid. Received: " + tag);
            }
            case 482: {
                if ("layout/item_subscription_secret_store_products_0".equals(tag)) {
                    return new ItemSubscriptionSecretStoreProductsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_secret_store_products is invalid. Received: " + tag);
            }
            case 483: {
                if ("layout/item_subscription_subscribed_header_0".equals(tag)) {
                    return new ItemSubscriptionSubscribedHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_subscribed_header is invalid. Received: " + tag);
            }
            case 484: {
                if ("layout/item_subscription_view_0".equals(tag)) {
                    return new ItemSubscriptionViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_view is invalid. Received: " + tag);
            }
            case 485: {
                if ("layout/item_text_0".equals(tag)) {
                    return new ItemTextBindingImpl(component, view);
                }
                // "item_text" is a prefix of many tags below, but equals needs an exact match. A
                // text module view therefore never satisfies this case.
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            }
            case 486: {
                // Each text module has a parent layout and a "_child" layout on adjacent ids. The
                // parent always takes the even id and its child the next odd one, as 486 and 487
                // show.
                if ("layout/item_text_module_eight_0".equals(tag)) {
                    return new ItemTextModuleEightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_eight is invalid. Received: " + tag);
            }
            case 487: {
                if ("layout/item_text_module_eight_child_0".equals(tag)) {
                    return new ItemTextModuleEightChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_eight_child is invalid. Received: " + tag);
            }
            case 488: {
                if ("layout/item_text_module_five_0".equals(tag)) {
                    return new ItemTextModuleFiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_five is invalid. Received: " + tag);
            }
            case 489: {
                if ("layout/item_text_module_five_child_0".equals(tag)) {
                    return new ItemTextModuleFiveChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_five_child is invalid. Received: " + tag);
            }
            case 490: {
                if ("layout/item_text_module_four_0".equals(tag)) {
                    return new ItemTextModuleFourBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_four is invalid. Received: " + tag);
            }
            case 491: {
                if ("layout/item_text_module_four_child_0".equals(tag)) {
                    return new ItemTextModuleFourChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_four_child is invalid. Received: " + tag);
            }
            case 492: {
                // The grid module layouts keep the parent-then-child pairing on consecutive ids.
                // The grid cases run four, one, three, two, in alphabetical order rather than
                // numeric order.
                if ("layout/item_text_module_grid_four_0".equals(tag)) {
                    return new ItemTextModuleGridFourBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_four is invalid. Received: " + tag);
            }
            case 493: {
                if ("layout/item_text_module_grid_four_child_0".equals(tag)) {
                    return new ItemTextModuleGridFourChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_four_child is invalid. Received: " + tag);
            }
            case 494: {
                if ("layout/item_text_module_grid_one_0".equals(tag)) {
                    return new ItemTextModuleGridOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_one is invalid. Received: " + tag);
            }
            case 495: {
                if ("layout/item_text_module_grid_one_child_0".equals(tag)) {
                    return new ItemTextModuleGridOneChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_one_child is invalid. Received: " + tag);
            }
            case 496: {
                if ("layout/item_text_module_grid_three_0".equals(tag)) {
                    return new ItemTextModuleGridThreeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_three is invalid. Received: " + tag);
            }
            case 497: {
                if ("layout/item_text_module_grid_three_child_0".equals(tag)) {
                    return new ItemTextModuleGridThreeChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_three_child is invalid. Received: " + tag);
            }
            case 498: {
                if ("layout/item_text_module_grid_two_0".equals(tag)) {
                    return new ItemTextModuleGridTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_two is invalid. Received: " + tag);
            }
            case 499: {
                if ("layout/item_text_module_grid_two_child_0".equals(tag)) {
                    return new ItemTextModuleGridTwoChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_grid_two_child is invalid. Received: " + tag);
            }
            case 500: {
                // Case 500 is the last id handled here. It has no child layout paired with it
                // within this range.
                if ("layout/item_text_module_nine_0".equals(tag)) {
                    return new ItemTextModuleNineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_module_nine is invalid. Received: " + tag);
            }
        }
        // Any id outside 451 to 500 falls through every case and returns null rather than
        // throwing. A caller can therefore tell an unhandled id apart from a handled id with a bad
        // tag, which always throws.
        return null;
    }

}
