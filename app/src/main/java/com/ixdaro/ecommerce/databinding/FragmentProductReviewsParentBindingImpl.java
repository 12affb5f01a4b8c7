/*
 * Builds the concrete binding for the reviews layout. Static tables give each view with an id its
 * own slot and put the included write-a-review layout in slot 2. mapBindings fills a 22-entry
 * array from the inflated tree, and the constructor casts each entry into a field. The
 * write-a-review binding is both a contained child and observed field 0, so a change it reports
 * marks this binding dirty. executeBindings then runs the pending work of that child and of every
 * stub section already inflated.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

public class FragmentProductReviewsParentBindingImpl extends FragmentProductReviewsParentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root ScrollView, slot 1 is the ConstraintLayout inside it that hosts the
    // include, slot 2 is the included binding, and slots 3 through 21 hold the views registered by
    // id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1, new String[]{"view_write_a_review"}, new int[]{2}, new int[]{R.layout.view_write_a_review});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvMarketPlaceRatings, 3);
    sViewsWithIds.put(R.id.vw_divider_market_place, 4);
    sViewsWithIds.put(R.id.tvReviewsHeader, 5);
    sViewsWithIds.put(R.id.tvAverageRating, 6);
    sViewsWithIds.put(R.id.ratingProduct, 7);
    sViewsWithIds.put(R.id.tvNoOfRatings, 8);
    sViewsWithIds.put(R.id.tvWhatCustomersThink, 9);
    sViewsWithIds.put(R.id.llSubRatings, 10);
    sViewsWithIds.put(R.id.cvNS, 11);
    sViewsWithIds.put(R.id.rvReviewImagesCollection, 12);
    sViewsWithIds.put(R.id.tvNoReviewData, 13);
    sViewsWithIds.put(R.id.vs_reviews_list_section, 14);
    sViewsWithIds.put(R.id.vw_divider3, 15);
    sViewsWithIds.put(R.id.grp_question, 16);
    sViewsWithIds.put(R.id.tvQuestionsHeader, 17);
    sViewsWithIds.put(R.id.btnAskQuestion, 18);
    sViewsWithIds.put(R.id.vs_post_product_question, 19);
    sViewsWithIds.put(R.id.tvNoQueData, 20);
    sViewsWithIds.put(R.id.vs_questions_list_section, 21);
  }
  // views
  @NonNull
  private final ScrollView rootScrollView;
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentProductReviewsParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 22 must equal the number of slots the tables use, 0 through 21.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentProductReviewsParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count 1 reserves observed-field id 0, which onFieldChange ties to writeAReview.
    // Each ViewStub is wrapped in a new ViewStubProxy so that inflating it later can produce a
    // binding.
    super(bindingComponent, root, 1
        , (Button) bindings[18]
        , (NestedScrollableHost) bindings[11]
        , (Group) bindings[16]
        , (LinearLayout) bindings[10]
        , (CustomRatingBarView) bindings[7]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[20]
        , (TextView) bindings[13]
        , (TextView) bindings[17]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , new ViewStubProxy((ViewStub) bindings[19])
        , new ViewStubProxy((ViewStub) bindings[21])
        , new ViewStubProxy((ViewStub) bindings[14])
        , (View) bindings[15]
        , (View) bindings[4]
        , (ViewWriteAReviewBinding) bindings[2]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Each proxy gets this binding as its container, so the binding built when its stub inflates
    // is created with this binding's component.
    this.vsPostProductQuestion.setContainingBinding(this);
    this.vsQuestionsListSection.setContainingBinding(this);
    this.vsReviewsListSection.setContainingBinding(this);
    // Makes this binding the container of the include, so rebinds it requests are routed through
    // this one.
    setContainedBinding(this.writeAReview);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 stands for a full refresh. Assigning it, rather than OR-ing it in, also clears bit
        // 0, which is harmless because any nonzero value counts as pending.
        mDirtyFlags = 0x2L;
    }
    writeAReview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
    if (writeAReview.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Only field id 0 is observed; every other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeWriteAReview((ViewWriteAReviewBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeWriteAReview(ViewWriteAReviewBinding WriteAReview, int fieldId) {
    switch (fieldId) {
      // BR._all means the whole child changed. Setting bit 0 and returning true makes the base
      // class schedule a rebind. Example: flags at 0 become 0x1, so hasPendingBindings returns
      // true until executeBindings resets them.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner, so any LiveData it observes follows this screen's
    // lifecycle.
    writeAReview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the children run, so a bit set by a change raised while they
        // bind survives this pass and leaves work pending.
        this.mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(writeAReview);
    // A stub that has not been inflated has no binding, so the null checks skip it; once inflated,
    // its binding runs in every pass along with the include.
    if (this.vsPostProductQuestion.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(vsPostProductQuestion.getBinding());
    }
    if (this.vsQuestionsListSection.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(vsQuestionsListSection.getBinding());
    }
    if (this.vsReviewsListSection.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(vsReviewsListSection.getBinding());
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): writeAReview
      flag 1 (0x2L): null
    flag mapping end*/
}
