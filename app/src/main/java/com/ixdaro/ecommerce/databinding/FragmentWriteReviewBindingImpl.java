/*
 * Wires the write-review layout's views into the base binding's fields by id. A static table maps
 * each view id to a slot index. The public constructor has the data binding runtime walk the
 * inflated tree into a 39-entry array, and the private constructor casts each entry into the
 * matching base parameter. The binding has no variables, includes or observed fields, so the
 * dirty-flag methods only track whether a rebind was requested, and executeBindings just clears
 * that flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Plain binding with no includes and no observed data; it only wires views by id.
 */
public class FragmentWriteReviewBindingImpl extends FragmentWriteReviewBinding  {

    /**
     * Stays null, so mapBindings is given no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once when the class loads and shared by every instance, since the id-to-slot mapping
     * is the same for each inflation.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so slots come from the id map only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 38 are id'd views; slot 0 is the root scroll view, giving 39 slots.
        sViewsWithIds.put(R.id.tvWriteReviewLabel, 1);
        sViewsWithIds.put(R.id.ratingSeparator, 2);
        sViewsWithIds.put(R.id.ivProductImage, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.ratingProduct, 5);
        // Slot 6 goes to the constructor's cvReview parameter, while slot 25 further down is the
        // one the base class stores in its cvReview field.
        sViewsWithIds.put(R.id.cvReview, 6);
        // The key is the R.id constant, so the field name progressView need not match the
        // snake-case id.
        sViewsWithIds.put(R.id.progress_view, 7);
        sViewsWithIds.put(R.id.tvUploadLabel, 8);
        sViewsWithIds.put(R.id.cl_upload_rewards, 9);
        sViewsWithIds.put(R.id.bulletOne, 10);
        sViewsWithIds.put(R.id.tvEarn, 11);
        sViewsWithIds.put(R.id.tvGoodPointsReview, 12);
        sViewsWithIds.put(R.id.tvGoodPointsMessageReview, 13);
        sViewsWithIds.put(R.id.tvGoodPointsUpload, 14);
        sViewsWithIds.put(R.id.tvGoodPointsMessageUpload, 15);
        sViewsWithIds.put(R.id.bulletTwo, 16);
        sViewsWithIds.put(R.id.tvReviewMessageTwo, 17);
        sViewsWithIds.put(R.id.btnUploadPhotos, 18);
        sViewsWithIds.put(R.id.rvReviewAttachments, 19);
        sViewsWithIds.put(R.id.tvWriteReviewHereLabel, 20);
        sViewsWithIds.put(R.id.etReviewTitle, 21);
        sViewsWithIds.put(R.id.tvReviewTitleError, 22);
        sViewsWithIds.put(R.id.etReviewContent, 23);
        sViewsWithIds.put(R.id.tvReviewContentError, 24);
        sViewsWithIds.put(R.id.cvSubRating, 25);
        sViewsWithIds.put(R.id.tvWhatYouThinkLabel, 26);
        sViewsWithIds.put(R.id.subRatingOne, 27);
        sViewsWithIds.put(R.id.tvSubRatingOneLabel, 28);
        sViewsWithIds.put(R.id.subRatingTwo, 29);
        sViewsWithIds.put(R.id.tvSubRatingTwoLabel, 30);
        sViewsWithIds.put(R.id.subRatingThree, 31);
        sViewsWithIds.put(R.id.tvSubRatingThreeLabel, 32);
        sViewsWithIds.put(R.id.subRatingFour, 33);
        sViewsWithIds.put(R.id.tvSubRatingFourLabel, 34);
        sViewsWithIds.put(R.id.tvSubReviewError, 35);
        sViewsWithIds.put(R.id.ratingButtonsSeparator, 36);
        sViewsWithIds.put(R.id.btnCancel, 37);
        // Slot 38 is the highest index. Adding a view means a new slot 39, raising the count
        // passed to mapBindings to 40 and adding a cast at the matching parameter position.
        sViewsWithIds.put(R.id.btnSubmit, 38);
    }

    public FragmentWriteReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 must be one more than the highest slot index in the map, or the lookup overruns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array from mapBindings. Each index is cast to the type of the base parameter at
     * the same position; for example, bindings[7] must be a ProgressBar.
     */
    private FragmentWriteReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, so onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (Button) bindings[37]
            , (Button) bindings[38]
            , (Button) bindings[18]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[25]
            , (EditText) bindings[23]
            , (EditText) bindings[21]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (ProgressBar) bindings[7]
            , (View) bindings[36]
            , (com.ixdaro.ecommerce.common.customview.CustomRatingBarView) bindings[5]
            , (View) bindings[2]
            , (RecyclerView) bindings[19]
            , (com.ixdaro.ecommerce.common.customview.CustomRatingBarView) bindings[33]
            , (com.ixdaro.ecommerce.common.customview.CustomRatingBarView) bindings[27]
            , (com.ixdaro.ecommerce.common.customview.CustomRatingBarView) bindings[31]
            , (com.ixdaro.ecommerce.common.customview.CustomRatingBarView) bindings[29]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[24]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[34]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (TextView) bindings[35]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            );
        // Clearing the root tag keeps the binding from treating it as a layout tag later.
        this.scrollView.setTag(null);
        // Stores this binding as the root's tag, which lets the runtime find the binding again
        // from the view.
        setRootTag(root);
        // Leaves a pending rebind, which executeBindings clears on the next pass.
        invalidateAll();
    }

    /**
     * With no contained binding, only this binding's own flag is set and no child is invalidated.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so invalidateAll,
        // hasPendingBindings and executeBindings each see a consistent value.
        synchronized(this) {
                // One bit marks that a rebind is pending; no other bits are in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * The field starts as all ones and the constructor resets it to 0x1, so any nonzero value
     * means a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this binding, the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so changes never mark the binding dirty.
        return false;
    }

    /**
     * Only clears the flag; no expressions are bound, so views keep whatever state other code has
     * set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
