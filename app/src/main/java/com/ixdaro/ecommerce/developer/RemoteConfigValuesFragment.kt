/*
 * Shows Remote Config keys and values as plain text. createFragment stores a pair of parallel key
 * and value lists in the arguments, and onViewCreated reads that pair back and writes each entry
 * as a "key : value" line followed by a blank line.
 */
package com.ixdaro.ecommerce.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentRemoteComfigValuesBinding

class RemoteConfigValuesFragment : BaseFragmentCustomer() {

    companion object {
        private const val PAIR = "remote_config_values_map"
        fun createFragment(rcMap: Pair<List<String>, List<String>>): RemoteConfigValuesFragment {
            val fragment = RemoteConfigValuesFragment()
            val bundle = Bundle()
            // Kotlin's Pair is Serializable, but putting it into the bundle also needs the two
            // lists to be serializable at runtime.
            bundle.putSerializable(PAIR, rcMap)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: FragmentRemoteComfigValuesBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated without a parent, so layout parameters from the root element are not resolved
        // against the container.
        binding = FragmentRemoteComfigValuesBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        arguments?.run {
            // Keys and values are paired by index, so the value list must be at least as long as
            // the key list, or indexing throws. For example, keys [a, b] with values [1, 2]
            // produce "a : 1\n\nb : 2\n\n".
            val rcMap = getSerializable(PAIR) as Pair<List<String>, List<String>>
            val rcKeyList = rcMap.first
            val rcValueList = rcMap.second
            val sb = StringBuilder()
            rcKeyList.indices.forEach { index ->
                sb.append(rcKeyList[index])
                    .append(" : ")
                    .append(rcValueList[index])
                    .append("\n\n")
            }
            // With no arguments set, nothing is built and the text view keeps its layout default.
            binding?.valuesText?.text = sb.toString()
        }
    }
}
