/*
 * Pager adapter in which each page takes 0.96 of the pager width, so part of the next page stays
 * visible.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import androidx.fragment.app.FragmentManager
import com.ixdaro.ecommerce.common.utility.SectionsPagerAdapter

class DashboardCardAdapter(fm: FragmentManager) : SectionsPagerAdapter(fm) {
    override fun getPageWidth(position: Int): Float {
        return 0.96f
    }
}
