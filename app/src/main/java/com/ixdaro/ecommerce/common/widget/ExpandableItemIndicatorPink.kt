/*
 * Works like ExpandableItemIndicator but is bound to the dark pink Impl. Each constructor calls
 * setupImpl, which creates the Impl and lets it inflate into this view. setExpandedState then
 * forwards every state change to that Impl.
 */
package com.ixdaro.ecommerce.common.widget

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout

class ExpandableItemIndicatorPink : FrameLayout {


    /**
     * Set by setupImpl in every constructor, so the !! in setExpandedState holds afterwards.
     */
    private var impl: Impl? = null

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

        // Both branches yield ExpandableItemIndicatorImplNoAnimPink, so supportsAnimation does not
        // change the Impl used.
        val impl = when {
            supportsAnimation(context, attrs, defStyleAttr) -> ExpandableItemIndicatorImplNoAnimPink()
            else -> ExpandableItemIndicatorImplNoAnimPink()
        }
        this.impl = impl
        // Every constructor passes a non-null Context, so this !! holds for those calls.
        impl.bind(context!!, attrs, defStyleAttr, this)
    }

    protected fun supportsAnimation(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    /**
     * Only this view's own state is frozen and thawed; the inflated child views are left out.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    fun setExpandedState(isExp: Boolean, animate: Boolean) {
        impl!!.updateState(isExp, animate)
    }

    abstract class Impl {

        abstract fun bind(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, indicator: ExpandableItemIndicatorPink?)

        abstract fun updateState(isExp: Boolean, animate: Boolean)
    }
}
