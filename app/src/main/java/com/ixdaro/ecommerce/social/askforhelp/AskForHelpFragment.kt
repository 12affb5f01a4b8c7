package com.ixdaro.ecommerce.social.askforhelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer

/**
 *
 * Use the [AskForHelpFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AskForHelpFragment : BaseFragmentCustomer() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments bundle is read but nothing is taken from it yet.
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching; the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_ask_for_help, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment AskForHelpFragment.
         */
        fun newInstance(): AskForHelpFragment {
            val fragment =
                AskForHelpFragment()
            // An empty bundle is still attached, so arguments is never null for instances made
            // here.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
