/*
 * Shows an expand/collapse icon inside a FrameLayout through an Impl. Each constructor calls
 * setupImpl, which creates the Impl and has it inflate its layout into this view. setExpandedState
 * then forwards every state change to that Impl.
 */
package com.ixdaro.ecommerce.common.widget

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout

class ExpandableItemIndicator : FrameLayout {


    /**
     * Set by setupImpl in every constructor, so the !! in setExpandedState holds afterwards.
     */
    private var impl: ExpandableItemIndicator.Impl? = null

    constructor(context: Context) : super(context) {
        setupImpl(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupImpl(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupImpl(context, attrs, defStyleAttr)
    }

    protected fun setupImpl(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {

        // Both branches yield ExpandableItemIndicatorImplNoAnim, so the result of
        // supportsAnimation does not change the Impl used.
        val impl : ExpandableItemIndicator.Impl= when {
            supportsAnimation(context, attrs, defStyleAttr) -> ExpandableItemIndicatorImplNoAnim()
            else -> ExpandableItemIndicatorImplNoAnim()
        }
        this.impl = impl
        // Every constructor passes a non-null Context, so this !! holds for those calls.
        impl.bind(context!!, attrs, defStyleAttr, this)
    }

    protected fun supportsAnimation(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
    }

    /**
     * Saving and restoring cover only this view's own state, not the inflated child views.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    fun setExpandedState(isExp: Boolean, animate: Boolean) {
        impl!!.updateState(isExp, animate)
    }

    abstract class Impl {

        abstract fun bind(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, indicator: ExpandableItemIndicator?)

        abstract fun updateState(isExp: Boolean, animate: Boolean)
    }
}
