package com.ixdaro.ecommerce.photoslurp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.databinding.ActivityPhotoslurpBinding
import com.ixdaro.ecommerce.v2.product.models.Result
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows a Photoslurp gallery: the list screen when the intent carries a title, else the detail
 * pager opened at POSITION over the items already loaded (EXISTINGDATA).
 */
class PhotoslurpActivity : BaseActivityCustomer() {

    private var binding: ActivityPhotoslurpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPhotoslurpBinding>(this, R.layout.activity_photoslurp)
        if (savedInstanceState != null) return
        val apiQueryString = intent.getStringExtra(APIQUERYSTRING)
        val fragment = if (intent.hasExtra(TITLE)) {
            PhotoslurpListFragment.newInstance(
                apiQueryString,
                intent.getStringExtra(TITLE),
                intent.getStringExtra(DESCRIPTION),
                intent.getIntExtra(GRID_COUNT, 2)
            )
        } else {
            val initialResults: List<Result>? = intent.getStringExtra(EXISTINGDATA)?.let {
                Gson().fromJson(it, object : TypeToken<List<Result>>() {}.type)
            }
            // The detail screen takes the activity's view model, so it is made here with the query
            // and the items already shown.
            ViewModelProviders.of(this, BaseViewModelFactory {
                PhotoslurpViewmodel(null, apiQueryString, initialResults)
            }).get(PhotoslurpViewmodel::class.java)
            PhotoslurpDetailFragment.newInstance(intent.getIntExtra(POSITION, 0))
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    /** Screens shown inside this host that bring their own toolbar hide the host's one. */
    fun showToolbar() {
        binding?.appBarNoScroll?.root?.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        binding?.appBarNoScroll?.root?.visibility = View.GONE
    }

    companion object {
        private const val APIQUERYSTRING = "APIQUERYSTRING"
        private const val POSITION = "POSITION"
        private const val EXISTINGDATA = "EXISTINGDATA"
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val GRID_COUNT = "GRID_COUNT"
        private const val PRODUCT_IDS = "product_ids"

        fun newIntent(context: Context, position: Int, apiQueryString: String?, initialItemsJSON: String?): Intent =
            Intent(context, PhotoslurpActivity::class.java)
                .putExtra(POSITION, position)
                .putExtra(APIQUERYSTRING, apiQueryString)
                .putExtra(EXISTINGDATA, initialItemsJSON)

        fun newListIntent(
            context: Context,
            apiQueryString: String?,
            title: String?,
            description: String?,
            initialItemsJSON: String?,
            gridCount: Int = 2
        ): Intent = Intent(context, PhotoslurpActivity::class.java)
            .putExtra(APIQUERYSTRING, apiQueryString)
            .putExtra(TITLE, title)
            .putExtra(DESCRIPTION, description)
            .putExtra(EXISTINGDATA, initialItemsJSON)
            .putExtra(GRID_COUNT, gridCount)

        /**
         * The query (a JSON object of filters) narrowed to the given product SKUs, replacing any
         * product filter it had; null when the query is not JSON or no SKU is given.
         */
        fun addProductFilter(query: String?, skus: List<String?>): String? {
            val ids = skus.filterNotNull().filter { it.isNotBlank() }
            if (query.isNullOrBlank() || ids.isEmpty()) return null
            return try {
                JSONObject(query).put(PRODUCT_IDS, ids.joinToString(",")).toString()
            } catch (e: JSONException) {
                null
            }
        }
    }
}
