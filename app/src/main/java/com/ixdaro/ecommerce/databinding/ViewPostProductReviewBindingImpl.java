/*
 * Maps the 26 views of the review form and an included centered progress layout out of an inflated
 * tree. The views go to the parent constructor, and the progress layout's binding is kept as a
 * contained child. No variables are bound, so a rebind only clears this binding's dirty flag and
 * runs the child's pending bindings. invalidateAll, hasPendingBindings and executeBindings each
 * cover both this binding and the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

public class ViewPostProductReviewBindingImpl extends ViewPostProductReviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Twenty-eight slots: slot 0 is the root, slot 1 holds the included progress_view_center
    // binding found inside the root, and slots 2 to 27 hold the views mapped below.
    includedLayouts = new ViewDataBinding.IncludedLayouts(28);
    ViewPostProductReviewBindingImpl.includedLayouts.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
    viewIdMap = new SparseIntArray();
    // Slots run in layout order, for example tvTitle at 2 and btnSubmit at 27. The constructor
    // below depends on these exact numbers, so adding or moving a view means updating both this
    // table and the casts.
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvTitle, 2);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.vwReview, 3);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.ratingBar, 4);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvLeaveComment, 5);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tieReview, 6);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvErrorProductReview, 7);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.clUploadImageSection, 8);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.btnUploadImage, 9);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvEarnGlammXOPointsOnUpload, 10);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.rv_selected_images, 11);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvSubRatingTitle, 12);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.llPostSubRatings, 13);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.clPostSubRatingI, 14);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvPostSubRatingI, 15);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.postSubRatingBarI, 16);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.clPostSubRatingII, 17);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvPostSubRatingII, 18);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.postSubRatingBarII, 19);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.clPostSubRatingIII, 20);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvPostSubRatingIII, 21);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.postSubRatingBarIII, 22);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.clPostSubRatingIV, 23);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvPostSubRatingIV, 24);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.postSubRatingBarIV, 25);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.tvErrorProductSubrating, 26);
    ViewPostProductReviewBindingImpl.viewIdMap.put(R.id.btnSubmit, 27);
  }

  private long mDirtyFlags;

  // views

  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;

  public ViewPostProductReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size must be larger than the highest slot (27), so that every mapped view has a
    // place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
  }

  private ViewPostProductReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder the slots into parameter order: bindings[27] is passed first as btnSubmit,
    // and bindings[3] is passed last as vwReview. Each cast must match the view's real class, or
    // the constructor throws ClassCastException.
    super(bindingComponent, root, 0, (Button)bindings[27], (Button)bindings[9], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[17], (ConstraintLayout)bindings[20], (ConstraintLayout)bindings[23], (ConstraintLayout)bindings[8], (LinearLayout)bindings[13], (CustomRatingBarView)bindings[16], (CustomRatingBarView)bindings[19], (CustomRatingBarView)bindings[22], (CustomRatingBarView)bindings[25], (CustomRatingBarView)bindings[4], (RecyclerView)bindings[11], (TextInputEditText)bindings[6], (TextView)bindings[10], (TextView)bindings[7], (TextView)bindings[26], (TextView)bindings[5], (TextView)bindings[15], (TextView)bindings[18], (TextView)bindings[21], (TextView)bindings[24], (TextView)bindings[12], (TextView)bindings[2], (ConstraintLayout)bindings[3]);
    this.mDirtyFlags = -1L;
    // Clears the marker tag that mapBindings used to locate the root, before setRootTag records
    // this binding on root.
    this.rootLayout.setTag(null);
    this.progressViewCenter = (ProgressViewCenterBinding)bindings[1];
    // Makes this binding the child's container, so the child's rebind requests go through this
    // binding.
    setContainedBinding(this.progressViewCenter);
    setRootTag(root);
    // mDirtyFlags was set to -1 above. invalidateAll narrows it to 1 and also invalidates the
    // child, so the first pending-binding pass refreshes both.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // A pending child makes the whole binding report pending, even when this binding's own flag is
    // already 0.
    if(progressViewCenter.hasPendingBindings()) {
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
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    progressViewCenter.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    // Runs the child's pending bindings after the flag is cleared. executeBindingsOn returns
    // without doing any work when the child has nothing pending.
    executeBindingsOn(progressViewCenter);
  }
}
