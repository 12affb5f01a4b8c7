/*
 * Implements the contest landing binding. mapBindings collects 27 slots from the view tree, the
 * private constructor casts them into the parent's fields, and a click callback with source id 1
 * is created for the action button. invalidateAll sets bit 0x4, and the next executeBindings sees
 * it, attaches the callback to btnAction and runs the included progress binding. A click on
 * btnAction reaches _internalCallbackOnClick, which calls checkLoggedIn on the current view model
 * if one is set. setViewModel stores the model, sets bit 0x2 and requests a rebind.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Implementing the Listener interface lets a single OnClickListener object route clicks back to
 * this binding, tagged with a numeric source id.
 */
public class FragmentContestLandingBindingImpl extends FragmentContestLandingBinding implements com.ixdaro.ecommerce.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 is the root, 1 is btnAction, 2 is the include, and 3 to 26 are the ids
        // mapped below. Slot 1 has no entry in that table, yet the constructor still reads it as
        // the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Unlike the other bindings here, the include sits in slot 2, because slot 1 is taken by
        // btnAction.
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{2}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_contest_image, 3);
        sViewsWithIds.put(R.id.tv_contest_text_1, 4);
        sViewsWithIds.put(R.id.tv_contest_text_2, 5);
        sViewsWithIds.put(R.id.tv_contest_text_3, 6);
        sViewsWithIds.put(R.id.grp_season_running_text, 7);
        sViewsWithIds.put(R.id.tv_contest_winner, 8);
        sViewsWithIds.put(R.id.iv_winner_pic, 9);
        sViewsWithIds.put(R.id.tv_contest_winner_name, 10);
        sViewsWithIds.put(R.id.tv_contest_view_leaderboard, 11);
        sViewsWithIds.put(R.id.grp_season_over, 12);
        sViewsWithIds.put(R.id.br_season_top_banner, 13);
        sViewsWithIds.put(R.id.tv_view_all, 14);
        sViewsWithIds.put(R.id.tv_leaderboard, 15);
        sViewsWithIds.put(R.id.brr_top_banner, 16);
        sViewsWithIds.put(R.id.grp_top_banner, 17);
        sViewsWithIds.put(R.id.rv_contest_leaderboard, 18);
        sViewsWithIds.put(R.id.grp_leaderboard, 19);
        sViewsWithIds.put(R.id.tv_rewards_view_all, 20);
        sViewsWithIds.put(R.id.tv_rewards, 21);
        sViewsWithIds.put(R.id.brr_top_banner_rewards, 22);
        sViewsWithIds.put(R.id.grp_top_banner_rewards, 23);
        sViewsWithIds.put(R.id.rv_contest_rewards, 24);
        sViewsWithIds.put(R.id.grp_rewards, 25);
        sViewsWithIds.put(R.id.frame_knowledge_base_big_boss, 26);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentContestLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentContestLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field with id 0; onFieldChange sends it to
        // progressChanged.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (ProgressViewCenterBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        this.btnAction.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(progressViewCenter);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixdaro.ecommerce.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to exactly 0x4, which the first executeBindings uses to attach
        // mCallback3.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so the checks below use a stable
            // snapshot while new changes set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 attaches the listener. After setViewModel alone the flags are 0x2, 0x2 &
        // 0x4 is 0, and the listener is left in place. It reads mViewModel at click time, so the
        // new model is used without reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAction.setOnClickListener(mCallback3);
        }
        // Runs the include's pending bindings after this binding's own work.
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is dropped without any effect.
        if (viewModelJavaLangObjectNull) {

            viewModel.checkLoggedIn();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, because the include guards its own flags.
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, and any other id returns false. The cast throws
        // ClassCastException if the object is not a ContestLandingViewModel.
        if (com.ixdaro.ecommerce.BR.vm == variableId) {
            setViewModel((com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are dropped and only 0x4 remains, which
            // makes executeBindings attach the listener again.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so both bindings are rebuilt on the next pass.
        progressViewCenter.invalidateAll();
            requestRebind();
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                // Local field 0 is the included progress binding registered through the
                // constructor's count of 1.
                case 0 :
                    return progressChanged((ProgressViewCenterBinding) object, fieldId);
            }
            return false;
        }
        private boolean progressChanged(ProgressViewCenterBinding ProgressViewCenter, int fieldId) {
            switch (fieldId) {
                // Only field id 0 is handled: it sets bit 0x1 and returns true. Any other id falls
                // through to false.
                case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
            return false;
        }

    /* flag mapping
        flag 0 (0x1L): progressViewCenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): set by invalidateAll, binds the click listener
    flag mapping end*/
    @Override
    public void setViewModel(@Nullable com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel ViewModel) {
        // Stored before the flags are touched, so a click arriving right after this line already
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies any registered property-change callbacks first, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

}
