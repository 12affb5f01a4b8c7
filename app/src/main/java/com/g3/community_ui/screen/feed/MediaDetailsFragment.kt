/*
 * Shows a full-screen media slider that opens at a chosen item, under a header with the author's
 * name and picture that links to the author's profile. newInstance sets the media list on the
 * instance and puts the start position and the user into arguments, which onCreate reads back.
 * onViewCreated then wires up the header and the slider once the binding exists. The slider gets a
 * player observer tied to the view lifecycle, created the first time it is needed.
 */
package com.g3.community_ui.screen.feed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentMediaDetailsBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.navigation.navigateTo

class MediaDetailsFragment : BaseFragment() {
    private var binding: FragmentMediaDetailsBinding? = null
    private var mediaList: List<MediaResponse> = ArrayList<MediaResponse>()
    private var clickedPosition = 0
    private var userResponse: UserResponse? = null
    private var playerObserver: ExoPlayerLifecycleObserver? = null

    /**
     * Creates the observer lazily and registers it with the view lifecycle only on that first
     * creation. Later calls return the same instance. It must be called after onCreateView,
     * because getViewLifecycleOwner throws when there is no view.
     */
    private fun getPlayerObserver(): ExoPlayerLifecycleObserver {
        if (playerObserver == null) {
            playerObserver = ExoPlayerLifecycleObserver()
            getViewLifecycleOwner().lifecycle.addObserver(playerObserver!!)
        }
        return playerObserver!!
    }

    private fun setupViews() {
        val binding = this.binding ?: return

        // The header's back arrow acts like the system back button by delegating to the hosting
        // activity.
        binding.layoutProfileView.ivBack.setOnClickListener { view: View -> onBackClick(
            view
        ) }
        val tvAuthorName: TextView = binding.layoutProfileView.tvAuthorName
        // With no user passed, the name is set to null, which shows empty text.
        tvAuthorName.setText(userResponse?.displayName)
        tvAuthorName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        val ivAuthorProfileImage: ImageView = binding.layoutProfileView.ivAuthorProfileImage
        ivAuthorProfileImage.loadImage(userResponse?.profileImageUrl)
        val profileClickListener = View.OnClickListener { view: View -> onProfileClick(
            view
        ) }
        ivAuthorProfileImage.setOnClickListener(profileClickListener)
        tvAuthorName.setOnClickListener(profileClickListener)
        val ivBack: ImageView = binding.layoutProfileView.ivBack
        ivBack.setVisibility(View.VISIBLE)
        ivBack.setColorFilter(Color.WHITE)
        // The follow control is hidden on this screen.
        val ivFollowing: ImageView = binding.layoutProfileView.ivFollowing
        ivFollowing.setVisibility(View.GONE)
        // The slider opens at clickedPosition and uses the lazily created observer.
        binding.mediaSlider.setMedia(mediaList, clickedPosition, getPlayerObserver(), 0, false)
    }

    private fun onBackClick(view: View) {
        getActivity()?.onBackPressed()
    }

    private fun onProfileClick(view: View) {
        // A missing user and a missing identifier both become an empty string, so one blank check
        // covers both. Only a non-blank identifier opens the profile.
        val identifier: String = userResponse?.identifier ?: ""
        if (!identifier.isBlank()) {
            navigateTo(UserProfileDestination(identifier), ReplaceFragment(true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // Defaults to the first item when no position was stored.
            clickedPosition = getArguments()!!.getInt(MediaDetailsFragment.Companion.ARG_CLICKED_POSITION, 0)
            userResponse = getArguments()!!.getParcelable(MediaDetailsFragment.Companion.ARG_USER) as UserResponse?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMediaDetailsBinding.inflate(getLayoutInflater(), container, false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        // Clearing the binding before super lets setupViews return early after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and onCreate, which reads them.
         */
        private const val ARG_CLICKED_POSITION = "clicked_media_position"
        private const val ARG_USER = "userResponse"

        @JvmStatic
        fun newInstance(media: List<MediaResponse>, position: Int, userResponse: UserResponse?): MediaDetailsFragment {
            val fragment = MediaDetailsFragment()
            // The list is set only on the instance field and is not stored in the Bundle.
            fragment.mediaList = media
            val args = Bundle()
            args.putInt(MediaDetailsFragment.Companion.ARG_CLICKED_POSITION, position)
            args.putParcelable(MediaDetailsFragment.Companion.ARG_USER, userResponse)
            fragment.setArguments(args)
            return fragment
        }
    }
}
