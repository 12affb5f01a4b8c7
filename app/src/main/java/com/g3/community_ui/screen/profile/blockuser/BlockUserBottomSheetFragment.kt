/*
 * A bottom sheet with a single text row. newInstance stores in the arguments whether the action is
 * block or unblock. onCreateView reads that flag and picks the remotely configured label, falling
 * back to a string resource. A tap sends the matching fragment result with an empty bundle and
 * closes the sheet, so the caller must register a listener for these request keys to react.
 */
package com.g3.community_ui.screen.profile.blockuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.databinding.ItemBlockUserBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Confirmation sheet for blocking (or unblocking) a user. A tap on its row sends the
 * "actionBlockUser" or "actionUnblockUser" fragment result to the fragment that showed it.
 */
class BlockUserBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key both default to blocking.
        val block = arguments?.getBoolean(IS_BLOCKED, true) ?: true
        val binding = ItemBlockUserBottomSheetBinding.inflate(inflater, container, false)
        binding.textView.text = if (block) {
            RemoteConfig.resolveString(RemoteConfig.config.blockThisUser, R.string.block_this_user)
        } else {
            RemoteConfig.resolveString(RemoteConfig.config.unblockThisUser, R.string.unblock_this_user)
        }
        binding.textView.setOnClickListener {
            // The request key alone carries the choice, since the bundle is empty. The result is
            // sent before the sheet is dismissed.
            setFragmentResult(if (block) "actionBlockUser" else "actionUnblockUser", Bundle())
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val IS_BLOCKED = "isBlocked"

        @JvmStatic
        fun newInstance(isBlocked: Boolean) = BlockUserBottomSheetFragment().apply {
            arguments = Bundle().apply { putBoolean(IS_BLOCKED, isBlocked) }
        }
    }
}
