/*
 * Displays a single header row that greets the stored user and shows their points. The holder
 * ignores the position and reads the user, the labels and the points from the preferences manager
 * each time it binds, so a rebind shows current values.
 */
package com.ixdaro.ecommerce.newwidget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.setVisibleIf
import com.ixdaro.ecommerce.databinding.ItemPersonalizedTopViewBinding

class ProfileViewAdapter(private val mPrefs: SharedPreferencesManager) :
    RecyclerView.Adapter<ProfileViewAdapter.ProfileViewHolder>() {

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) =
        holder.bindData()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val view = ItemPersonalizedTopViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(view)
    }

    /**
     * The row count is fixed at one because the header has no backing list.
     */
    override fun getItemCount(): Int = 1

    inner class ProfileViewHolder(private val binding: ItemPersonalizedTopViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            val user = mPrefs.user
            binding.tagLineText.text = mPrefs.getStringResolved(
                "youLookBeatutifulToday",
                R.string.you_look_beautiful_today
            )
            binding.helloText.text = mPrefs.getStringResolved("hello", R.string.hello)
            binding.youHaveText.text = mPrefs.getStringResolved("youHave", R.string.you_have)
            // The label ends with a non-breaking space, which, unlike a normal space, does not
            // allow a line break there.
            binding.glammPointPlaceHolder.text = mPrefs.getStringResolved(
                "ixdaroPoints",
                R.string.glammpoints
            ) + "\u00a0"
            val displayName = user?.displayName
            // The view is shown only for a non-blank name, and a null name becomes empty text.
            binding.personNameText.setVisibleIf(displayName.isNullOrBlank().not())
            binding.personNameText.text = displayName.orEmpty()
            // The group hides when no user is stored, but the points text is still set.
            binding.glammPointsGroup.setVisibleIf(user != null)
            binding.glammPoint.text = IxdaRoUtility.formatIntegerPrice(mPrefs.getGlammPoints)
        }
    }
}
