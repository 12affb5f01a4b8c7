/*
 * Shows a member's wishlist products in a two-column grid and loads further pages as the user
 * scrolls to the bottom. The first page and the total count come from the fragment arguments, and
 * onCreate passes them to the view model before the view starts observing getWishlistLiveData.
 * Each response that arrives through that LiveData is appended to a local product list, and the
 * whole list is handed back to the adapter. Tapping a product opens its details screen with an
 * intent that depends on the build flavor.
 */
package com.ixdaro.ecommerce.social.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.BuildConfig
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentCommunityWishlistBinding
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.social.profile.adapter.CommunityWishlistAdapter
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse
import javax.inject.Inject

class CommunityWishlistFragment : BaseFragmentViewModel(), CommunityWishlistAdapter.ProductListItemClickListener {



    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * Nullable because it is cleared in onDestroyView, so every access goes through a safe call.
     */
    private var binding: FragmentCommunityWishlistBinding?=null
    /**
     * Kept in a field so the scroll listener can read the child count and the first visible
     * position.
     */
    private var layoutManager: GridLayoutManager? = null

    private val pageSize = 10
    /**
     * Advances by pageSize before each fetch. Because the arguments already supply the first page,
     * the first scroll fetch asks for offset 10.
     */
    private var offset = 0
    /**
     * Replaced by the count in each response. Paging stops once products.size reaches this value.
     */
    private var totalProductCount = 0
    /**
     * Set just before a fetch and cleared in onWishlistLoaded, so only one page request is in
     * flight at a time.
     */
    private var loading = false
    private var fetchDefault = false
    private var vendorCode:String?=null

    /**
     * Collects every page that has loaded, and the adapter is always given this same list.
     */
    private val products = ArrayList<Product>()
    private val communityWishlistViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CommunityWishlistViewModel::class.java]
    }

    private val communityWishlistAdapter by lazy {
        CommunityWishlistAdapter(imageLoader, this)
    }

    companion object{
        /**
         * A null product list becomes an empty list and a null count becomes 0, so onCreate always
         * reads defined values.
         */
        fun newInstance(wishlistTag: String, memberId: String,fetchDefault: Boolean,products: List<Product>?,totalProductCount: Int?,vendorCode : String?): CommunityWishlistFragment {
            val bundle = Bundle()
            bundle.putString("WISHLIST",wishlistTag)
            bundle.putString("MEMBER_ID",memberId)
            bundle.putString("MEMBER_ID",memberId)
            bundle.putBoolean("FETCH_DEFAULT_WISH_LIST",fetchDefault)
            bundle.putParcelableArrayList("WISH_LIST_PRODUCT_LIST", ArrayList(products ?: listOf()))
            bundle.putInt("WISH_LIST_PRODUCT_COUNT", totalProductCount ?: 0)
            bundle.putString("vendorCode", vendorCode)
            val fragment = CommunityWishlistFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getViewModel(): BaseViewModel {
        return communityWishlistViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        val initialProductList: ArrayList<Product>? = arguments?.getParcelableArrayList("WISH_LIST_PRODUCT_LIST")
        val wishlistCount = arguments?.getInt("WISH_LIST_PRODUCT_COUNT") ?: 0
        // Wraps the argument data as the first response so it reaches the list through the same
        // path as later pages.
        communityWishlistViewModel.setWishlistResponse(WishlistProductResponse(wishlistCount, products = initialProductList?.toList()?: emptyList()))
        vendorCode  = arguments?.getString("vendorCode")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityWishlistBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupListeners()

    }



    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setupRecyclerView(){
        binding?.wishlistRecycler?.let {
                // No item animations run when each load rebinds the whole list.
                it.itemAnimator = null
                layoutManager = GridLayoutManager(activity, 2)
                it.layoutManager = layoutManager
                // The !! throws if either divider drawable cannot be resolved.
                val horizontalDividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_gridview_white_seven_3dp)!!
                val verticalDividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_vertical_gridview_white_seven_3dp)!!
                // The span of 2 matches the grid's two columns.
                it.addItemDecoration(GridDividerItemDecoration(horizontalDividerDrawable, verticalDividerDrawable,  2))
                it.adapter = communityWishlistAdapter
        }

    }

    private fun setupListeners(){

        binding?.wishlistRecycler?.let {
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls can trigger a load.
                        if (dy > 0) {
                            // Recycle view scrolling downward...
                            val visibleItemCount = layoutManager?.childCount ?: 0
                            val totalItemCount = layoutManager?.itemCount ?: 0
                            val pastVisiblesItems = layoutManager?.findFirstVisibleItemPosition() ?: 0
                            if (!loading && (products.size < totalProductCount)) {
                                // For example, with 10 items loaded, the first visible position at
                                // 6 and 4 children on screen, 6 + 4 >= 10 triggers the next page.
                                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                    loading = true
                                    offset += pageSize
                                    fetchWishlist()
                                }
                            }
                        }
                    }
                })
            }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // null.
        communityWishlistViewModel.getWishlistLiveData().observe(viewLifecycleOwner, Observer {
            onWishlistLoaded(it)
        })

    }

    private fun onWishlistLoaded(it: WishlistProductResponse){
        // Clears the guard so that the next scroll to the bottom can request another page.
        loading = false
        totalProductCount = it.count ?: 0
        // Appends the page, and a null product list adds nothing.
        products.addAll(it.products ?: listOf())
        updateAdapter(products)

    }

    private fun fetchWishlist(){
        // Re-read on each fetch. It is false when the argument is missing.
        fetchDefault = arguments?.getBoolean("FETCH_DEFAULT_WISH_LIST",false) ?: false
        // The default wishlist is requested with an empty tag, and a named wishlist passes its
        // WISHLIST tag. A missing member id becomes an empty string in both cases.
        if(fetchDefault){
            communityWishlistViewModel.fetchWishlist(arguments?.getString("MEMBER_ID") ?: "","",pageSize,offset, vendorCode)
        }else{
            communityWishlistViewModel.fetchWishlist(arguments?.getString("MEMBER_ID") ?: "", arguments?.getString("WISHLIST") ?: "",pageSize,offset, vendorCode)
        }
    }

    private fun updateAdapter(list: List<Product>){
        // notifyDataSetChanged follows submitList, so every row rebinds after each page.
        communityWishlistAdapter.submitList(list)
        communityWishlistAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(product: Product) {
        // A null id becomes empty, and then nothing is opened.
        val productId:String = product.id ?: ""
        // The prod, alpha and dev flavors (matched case-insensitively) open the product intent
        // with entry location "Shop". Every other flavor uses the subcategory intent with two
        // empty strings.
        if( BuildConfig.FLAVOR.equals("prod", ignoreCase = true) || BuildConfig.FLAVOR.equals("alpha", ignoreCase = true)|| BuildConfig.FLAVOR.equals("dev", ignoreCase = true)){
            if(productId.isNotEmpty()){
                context?.let {
                    it.startActivity(ProductDetailsActivity.createProductIntent(it, productId, entryLocation = "Shop"))
                }
            }
        }else{
            if(productId.isNotEmpty()){
            context?.let {
                it.startActivity(ProductDetailsActivity.createSubcategoryIntent(it, productId,"","","Shop"))
            }}
        }


    }
}
