/*
 * Fragment that shows a header and a horizontal row of video cards. Its factory packs V2 banner
 * items, header text and a source string into arguments, and onCreate reads them back.
 * onViewCreated then builds the VideoAdapter and feeds it whichever lists were present. The host
 * context must implement VideoInteractor and receives the selection and share callbacks. The view
 * binding lives only between onCreateView and onDestroyView, and the interactor only between
 * attach and detach.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.videos

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentVideoSliderBinding
import com.ixdaro.ecommerce.product.model.MediaItemVideo
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import javax.inject.Inject

class VideoSlider : Fragment() {

    /**
     * Callbacks to the host: onVideoSelected fires when a card with a playable video is tapped,
     * and onVideoShared fires when its share area is clicked.
     */
    interface VideoInteractor {
        fun onVideoSelected(title: String, videoPosition:Int)
        fun onVideoShared(
            videoUrl: String,
            thumbUrl: String,
            productName: String
        )
    }

    private var interactor: VideoInteractor? = null

    private var videoList: ArrayList<MediaItemVideo>? = null
    private var v2VideoList: ArrayList<ProductBannerItem>? = null
    private var headerText: String? = null
    private var adapter: VideoAdapter? = null

    private var binding: FragmentVideoSliderBinding? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    companion object {

        private const val videosKey = "videos"
        private const val v2VideosKey = "v2_videos"
        private const val headerTextKey = "header_text"
        private const val entryLocationKey = "pr.pr.pdf.entry_location"

        @JvmStatic
        fun newInstance(videos: List<ProductBannerItem>, headerText: String, source: String): VideoSlider {
            val fragment = VideoSlider()
            val args = Bundle()

            // The list is cast rather than converted, so callers must pass an ArrayList whose
            // elements are Parcelable, or the cast fails at runtime.
            args.putParcelableArrayList(v2VideosKey, videos as ArrayList<out Parcelable>)
            args.putString(headerTextKey, headerText)
            args.putString(entryLocationKey, source)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement VideoInteractor aborts with a
        // RuntimeException, so every host must implement it.
        if (context !is VideoInteractor) {
            throw RuntimeException("$context must implement VideoInteractor")
        } else {
            interactor = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated creates the adapter, so imageLoader is set by then.
        App.appComponent.inject(this)
        val b = arguments
        if (b != null) {
            // Each key is optional. newInstance never writes videosKey, so a fragment built
            // through it fills only v2VideoList.
            if (b.containsKey(videosKey)) {
                videoList = b.getParcelableArrayList(videosKey)
            }
            if (b.containsKey(entryLocationKey)) {
                b.getString(entryLocationKey, "N/A")
            }
            if (b.containsKey(headerTextKey)) {
                headerText = b.getString(headerTextKey)
            }
            if (b.containsKey(v2VideosKey)) {
                v2VideoList = b.getParcelableArrayList(v2VideosKey)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoSliderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops references to the destroyed view, because the fragment can
        // outlive its view.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        interactor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            headerText?.let {
                headerTextView.text = IxdaRoUtility.parseHtmlText(it)
            }

            adapter = VideoAdapter(imageLoader, this@VideoSlider.interactor)

            // Both lists may be handed over, but the adapter shows the legacy list whenever it is
            // set.
            videoList?.let(adapter!!::setVideoList)
            v2VideoList?.let { adapter?.setV2VideoList(it) }

            videosRecyclerView.adapter = adapter
            videosRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            videosRecyclerView.isNestedScrollingEnabled = false
            videosRecyclerView.setHasFixedSize(true)
        }
    }
}
