/*
 * Concrete binding for the payment-intent screen. Each of the seven String properties owns one
 * dirty bit, and 0x80 stands for a full invalidate. A setter stores its value, ORs in its bit
 * under the lock, notifies property listeners and requests a rebind. executeBindings takes a
 * snapshot of the flags, clears them, and updates only the text views whose own bit or the
 * invalidate bit is set. setVariable is the generic entry point that routes a BR id to one of the
 * setters.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCredIntentBindingImpl extends FragmentCredIntentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 6 are missing from this table because the root and the six bound text views
        // are found by binding tag.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imgCredPay, 7);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtAmountToPay, 8);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.timer, 9);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.guideline_vertical_53, 10);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.horizontalLine, 11);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.backArrow, 12);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.appNotLaunchedTextView, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCredIntentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, six tagged text views and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCredIntentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
            );
        // The root ConstraintLayout is kept in a private field because the base class declares no
        // handle for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on the six bound text views removes the binding
        // markers that mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.payeeNameText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first executeBindings writes all seven texts, even those still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the invalidate bit right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised id casts the value to String, so a non-String argument throws
        // ClassCastException; an unrecognised id leaves state unchanged and returns false.
        boolean variableSet = true;
        if (com.ixdaro.ecommerce.BR.appNotLaunched == variableId) {
            setAmount((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.approvePaymentWithin == variableId) {
            setTitle((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.paymentPage == variableId) {
            setFooter((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.openCredPayButtonText == variableId) {
            setPayeeName((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.title == variableId) {
            setSubtitle((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.securePayments == variableId) {
            setNote((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.appNotLaunchedText == variableId) {
            setAppNotLaunchedText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized(this) {
            // Bit 0x2 makes executeBindings refresh amountText only; the lock keeps this OR from
            // racing with executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs registered property listeners, then requestRebind
        // schedules the view update; several setter calls before the bind runs are handled in one
        // pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFooter(@Nullable String Footer) {
        this.footer = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 selects footerText in executeBindings; bit 0x8 is not assigned to any property
        // in the flag map.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPayeeName(@Nullable String PayeeName) {
        this.payeeName = PayeeName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setNote(@Nullable String Note) {
        this.note = Note;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setAppNotLaunchedText(@Nullable String AppNotLaunchedText) {
        this.mAppNotLaunchedText = AppNotLaunchedText;
        synchronized(this) {
            // This is the only setter that uses bit 0x100, and the only one that notifies through
            // a BR constant instead of a literal id.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.ixdaro.ecommerce.BR.appNotLaunchedText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared. A value set after the snapshot still leaves
        // its bit set, so a later pass picks it up.
        java.lang.String title = this.title;
        java.lang.String amount = this.amount;
        java.lang.String footer = this.footer;
        java.lang.String payeeName = this.payeeName;
        java.lang.String subtitle = this.subtitle;
        java.lang.String note = this.note;
        java.lang.String appNotLaunchedText = this.mAppNotLaunchedText;
        // Each mask is the property's bit ORed with 0x80. For example, 0x82 means the amount
        // changed or everything was invalidated, so a title-only change (0x1) skips this setText.
        if ((dirtyFlags & 0x82L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so unchanged values do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payeeNameText, payeeName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, note);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footer);
        }
        // appNotLaunchedText is 0x100 | 0x80 = 0x180.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNotLaunchedTextView, appNotLaunchedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): amount
        flag 2 (0x4L): footer
        flag 4 (0x10L): payeeName
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): note
        flag 7 (0x80L): everything invalidated
        flag 8 (0x100L): appNotLaunchedText
    flag mapping end*/
}
