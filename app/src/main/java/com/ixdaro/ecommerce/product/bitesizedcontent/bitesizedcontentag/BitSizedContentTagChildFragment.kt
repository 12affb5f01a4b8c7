/*
 * Hosts one BiteSizedContentTagListFragment inside its own child container. When the view is
 * created, it puts a list fragment for an empty tag at position 0 into childFragmentContainer and
 * records that transaction on the child back stack. The view model is built lazily through the
 * inherited viewModelFactory and is scoped to this fragment.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel
import com.orhanobut.logger.Logger

class BitSizedContentTagChildFragment : BaseFragmentCustomer() {

    private val viewModel by lazy {
        ViewModelProvider(
            this,
    viewModelFactory
    )
            .get(BiteSizedContentTagListViewModel::class.java)
    }

    private fun addTagListFragment(shouldReplaceCurrentTab: Boolean) {
        Logger.d(shouldReplaceCurrentTab.toString())
        val shouldAdd = parentFragment is BiteSizedContentTagFragment
        // Using replace rather than add clears whatever already sits in childFragmentContainer, so
        // a recreated view does not show list fragments on top of each other. The class name
        // serves as both the fragment tag and the back-stack entry name.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.childFragmentContainer,
                BiteSizedContentTagListFragment.newInstance("", 0),
                BiteSizedContentTagListFragment::class.java.name
            )
            .addToBackStack(BiteSizedContentTagListFragment::class.java.name)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bit_sized_content_tag_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, once the inflated layout with childFragmentContainer exists, so
        // the transaction has a container to use.
        addTagListFragment(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
