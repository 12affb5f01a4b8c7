package com.ixdaro.ecommerce;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.databinding.LayoutVirtualTryOnBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBindingImpl;
import com.ixdaro.ecommerce.databinding.LayoutWhatsonmindSocialBindingImpl;
import com.ixdaro.ecommerce.databinding.ListGroupItemBindingImpl;
import com.ixdaro.ecommerce.databinding.ListKnowledgeBaseItemBindingImpl;
import com.ixdaro.ecommerce.databinding.NewAddressLayoutBindingImpl;
import com.ixdaro.ecommerce.databinding.NoShadeFamilyLayoutImpl;
import com.ixdaro.ecommerce.databinding.ProductBottomSheetCustomViewBindingImpl;
import com.ixdaro.ecommerce.databinding.ProgressViewCenterBindingImpl;
import com.ixdaro.ecommerce.databinding.RawCountryCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.RawFilterRatingBindingImpl;
import com.ixdaro.ecommerce.databinding.RawPostImagesBindingImpl;
import com.ixdaro.ecommerce.databinding.RvItemContactsGroupBindingImpl;
import com.ixdaro.ecommerce.databinding.RvItemsContactsChildBindingImpl;
import com.ixdaro.ecommerce.databinding.TablayoutWithViewpagerBindingImpl;
import com.ixdaro.ecommerce.databinding.TagItemBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewApplyCouponCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewAverageRatingBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewCopyCodeBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewDynamicOffersBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewGenericRecyclerviewBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewPlpItemOffersBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewPostProductQuestionBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewPostProductReviewBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewProfileGlammInfoBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewQuestionListBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewReviewListBindingImpl;
import com.ixdaro.ecommerce.databinding.ViewWriteAReviewBindingImpl;

/**
 * Resolves a layout id to the binding class for that layout, but only when the root view's tag
 * names that same layout. Every branch makes this pairing, so a new layout needs a case, a
 * matching tag string and the binding constructor call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps a layout id to the generated binding class for that layout, after checking that the
   * supplied tag matches the layout's expected tag.
   */
  private final ViewDataBinding createBindingForLayoutTag(DataBindingComponent component, View view,
      int layoutId, Object tag) {
        // Only ids 601 through 630 are handled here. Any other id falls through the switch and
        // returns null rather than throwing, so the caller has to treat null as "not mapped by
        // this method".
        switch (layoutId) {
          // Each case has the same shape. The tag must equal "layout/<layout name>_0" exactly, or
          // the method throws before any binding is constructed. The check uses equals on the
          // literal, so a null tag also fails with IllegalArgumentException instead of a
          // NullPointerException.
          case 601: {
            if (!"layout/layout_virtual_try_on_0".equals(tag)) {
              // The received tag is included in the message, so a mismatch between the inflated
              // view and the requested layout id can be traced. This covers a view from a
              // different layout, or from a variant whose tag does not end in "_0".
              throw new IllegalArgumentException("The tag for layout_virtual_try_on is invalid. Received: " + tag);
            }
            // The binding is built only after the tag check passes, so the constructor may assume
            // the view hierarchy belongs to layout_virtual_try_on.
            return new LayoutVirtualTryOnBindingImpl(component, view);
          }
          case 602: {
            if (!"layout/layout_whatsapp_updates_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_whatsapp_updates is invalid. Received: " + tag);
            }
            return new LayoutWhatsappUpdatesBindingImpl(component, view);
          }
          case 603: {
            if (!"layout/layout_whatsonmind_social_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_whatsonmind_social is invalid. Received: " + tag);
            }
            return new LayoutWhatsonmindSocialBindingImpl(component, view);
          }
          case 604: {
            if (!"layout/list_group_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_group_item is invalid. Received: " + tag);
            }
            return new ListGroupItemBindingImpl(component, view);
          }
          case 605: {
            if (!"layout/list_knowledge_base_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_knowledge_base_item is invalid. Received: " + tag);
            }
            return new ListKnowledgeBaseItemBindingImpl(component, view);
          }
          case 606: {
            if (!"layout/new_address_layout_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for new_address_layout is invalid. Received: " + tag);
            }
            return new NewAddressLayoutBindingImpl(component, view);
          }
          // The tag checked here is "no_shade_family", while the binding class is
          // NoShadeFamilyLayoutImpl without the usual "BindingImpl" suffix. Renaming either side
          // has to keep this particular pair in step.
          case 607: {
            // The literal carries the layout name and not the class name. A view tagged with the
            // class-derived name would be rejected here.
            if (!"layout/no_shade_family_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for no_shade_family is invalid. Received: " + tag);
            }
            // The class name does not follow the pattern of the other cases, so a search for
            // "BindingImpl" will not find this binding.
            return new NoShadeFamilyLayoutImpl(component, view);
          }
          case 608: {
            if (!"layout/product_bottom_sheet_custom_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for product_bottom_sheet_custom_view is invalid. Received: " + tag);
            }
            return new ProductBottomSheetCustomViewBindingImpl(component, view);
          }
          case 609: {
            if (!"layout/progress_view_center_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for progress_view_center is invalid. Received: " + tag);
            }
            return new ProgressViewCenterBindingImpl(component, view);
          }
          case 610: {
            if (!"layout/raw_country_code_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for raw_country_code is invalid. Received: " + tag);
            }
            return new RawCountryCodeBindingImpl(component, view);
          }
          case 611: {
            if (!"layout/raw_filter_rating_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for raw_filter_rating is invalid. Received: " + tag);
            }
            return new RawFilterRatingBindingImpl(component, view);
          }
          case 612: {
            if (!"layout/raw_post_images_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for raw_post_images is invalid. Received: " + tag);
            }
            return new RawPostImagesBindingImpl(component, view);
          }
          case 613: {
            if (!"layout/rv_item_contacts_group_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for rv_item_contacts_group is invalid. Received: " + tag);
            }
            return new RvItemContactsGroupBindingImpl(component, view);
          }
          // The layout name is "rv_items_contacts_child", with a plural "items". The group layout
          // in case 613 uses the singular "rv_item_contacts_group". Tags must match each spelling
          // exactly.
          case 614: {
            // A tag spelled like the group layout's singular form would throw here, even though
            // both layouts belong to the same contacts list.
            if (!"layout/rv_items_contacts_child_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for rv_items_contacts_child is invalid. Received: " + tag);
            }
            return new RvItemsContactsChildBindingImpl(component, view);
          }
          case 615: {
            if (!"layout/tablayout_with_viewpager_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for tablayout_with_viewpager is invalid. Received: " + tag);
            }
            return new TablayoutWithViewpagerBindingImpl(component, view);
          }
          case 616: {
            if (!"layout/tag_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
            }
            return new TagItemBindingImpl(component, view);
          }
          case 617: {
            if (!"layout/view_apply_coupon_code_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_apply_coupon_code is invalid. Received: " + tag);
            }
            return new ViewApplyCouponCodeBindingImpl(component, view);
          }
          case 618: {
            if (!"layout/view_average_rating_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_average_rating is invalid. Received: " + tag);
            }
            return new ViewAverageRatingBindingImpl(component, view);
          }
          case 619: {
            if (!"layout/view_copy_code_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_copy_code is invalid. Received: " + tag);
            }
            return new ViewCopyCodeBindingImpl(component, view);
          }
          case 620: {
            if (!"layout/view_dynamic_offers_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_dynamic_offers is invalid. Received: " + tag);
            }
            return new ViewDynamicOffersBindingImpl(component, view);
          }
          case 621: {
            if (!"layout/view_generic_recyclerview_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_generic_recyclerview is invalid. Received: " + tag);
            }
            return new ViewGenericRecyclerviewBindingImpl(component, view);
          }
          case 622: {
            if (!"layout/view_plp_item_buttons_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_plp_item_buttons is invalid. Received: " + tag);
            }
            return new ViewPlpItemButtonsBindingImpl(component, view);
          }
          case 623: {
            if (!"layout/view_plp_item_concern_ingredients_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_plp_item_concern_ingredients is invalid. Received: " + tag);
            }
            return new ViewPlpItemConcernIngredientsBindingImpl(component, view);
          }
          case 624: {
            if (!"layout/view_plp_item_offers_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_plp_item_offers is invalid. Received: " + tag);
            }
            return new ViewPlpItemOffersBindingImpl(component, view);
          }
          case 625: {
            if (!"layout/view_post_product_question_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_post_product_question is invalid. Received: " + tag);
            }
            return new ViewPostProductQuestionBindingImpl(component, view);
          }
          case 626: {
            if (!"layout/view_post_product_review_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_post_product_review is invalid. Received: " + tag);
            }
            return new ViewPostProductReviewBindingImpl(component, view);
          }
          case 627: {
            if (!"layout/view_profile_glamm_info_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_profile_glamm_info is invalid. Received: " + tag);
            }
            return new ViewProfileGlammInfoBindingImpl(component, view);
          }
          case 628: {
            if (!"layout/view_question_list_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_question_list is invalid. Received: " + tag);
            }
            return new ViewQuestionListBindingImpl(component, view);
          }
          case 629: {
            if (!"layout/view_review_list_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_review_list is invalid. Received: " + tag);
            }
            return new ViewReviewListBindingImpl(component, view);
          }
          // This is the highest id mapped in this method. An id of 631 or above reaches the null
          // return below.
          case 630: {
            if (!"layout/view_write_a_review_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for view_write_a_review is invalid. Received: " + tag);
            }
            return new ViewWriteAReviewBindingImpl(component, view);
          }
        }
        // A null result is a valid outcome for an unmapped id, while a mapped id with the wrong
        // tag always throws. The two failures are therefore distinguishable by the caller.
        return null;
      }

}
