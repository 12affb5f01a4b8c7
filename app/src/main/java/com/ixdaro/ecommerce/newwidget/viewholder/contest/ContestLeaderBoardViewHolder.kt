/*
 * Binds a contest leaderboard widget by parsing the widget's JSON meta info for a background GIF,
 * a styled title and a call-to-action button, and by filling a vertical RecyclerView with
 * contestants. Nothing is bound unless widgetMetaInfo is non-empty, and the button is set up only
 * when the leaderboard list is non-empty. A tap on a contestant or on the button first records
 * tracking data through App.updateIcidData, using the widget's adapter position, and then hands
 * navigation to the BasePageInteractor. Bind runs again whenever a recycled holder is reused, so
 * views, the adapter and listeners are reassigned on each call.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.contest

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.animateVisibility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.contest.adapter.ContestLeaderboardListAdapter
import com.ixdaro.ecommerce.contest.adapter.ContestantLeaderboardInteractor
import com.ixdaro.ecommerce.databinding.ItemContestLeaderboardWidgetBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.navigateToDestination
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerData
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerDestination
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger
import org.json.JSONObject

class ContestLeaderBoardViewHolder(private val binding: ItemContestLeaderboardWidgetBinding):
    PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * Handles the button tap: it records tracking with itemPosition -1, where a contestant tap
     * passes the tapped row index, and then passes the raw ctaClick string to
     * navigateMultimediaWidget.
     */
    private fun onCtaClick(
        ctaClick: String,
        personalizedWidget: PersonalizedWidget,
        position: Int,
        basePageInteractor: BasePageInteractor,
        view: View
    ) {
        Logger.d("view all : ctaClick:$ctaClick")
        // The widget title serves as both sourceName and widgetName, and a null designId or title
        // becomes an empty string.
        App.updateIcidData(
            sectionName = personalizedWidget.designId?.widgetName ?: "",
            sourceName = personalizedWidget.title ?: "",
            widgetPosition = position,
            widgetName = personalizedWidget.title ?: "",
            itemPosition = -1
        )
        basePageInteractor.navigateMultimediaWidget(ctaClick, null)
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        sourceScreen: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // With null or empty meta info the background, the title, the list and the button all keep
        // whatever an earlier bind left on this holder.
        if (!item.widgetMetaInfo.isNullOrEmpty()) {
            // Meta info is a JSON object with optional "ui", "titleDesignType", "ctaName" and "ctaClick" keys
            val tagsJson = JSONObject(item.widgetMetaInfo ?: "")
            if (tagsJson.has("ui")) {
                val uiJson = tagsJson.getJSONObject("ui")
                // Each getString or getJSONObject call is preceded by has(), because these
                // org.json getters throw when the key is absent.
                if (uiJson.has("backgroundImage")) {
                    val bgImage = uiJson.getString("backgroundImage")
                    imageLoader.loadGif(bgImage, binding.ivBackground)
                }
            }
            if (tagsJson.has("titleDesignType")) {
                // The title container is cleared inside onVisible before the new view is added, so
                // rebinding a recycled holder does not stack a second title; createTitleView
                // receives the whole meta info string, with white as the color argument.
                binding.tvWidgetTitle.animateVisibility(true, onVisible = {
                    binding.tvWidgetTitle.removeAllViews()
                    val view = createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context,
                        item.title ?: "",
                        ResourcesCompat.getColor(
                            binding.root.resources,
                            R.color.white,
                            binding.root.context.theme
                        )
                    )
                    val layoutParams = (view.layoutParams as LinearLayout.LayoutParams)
                    layoutParams.topMargin = 0
                    view.layoutParams = layoutParams
                    binding.tvWidgetTitle.addView(view)
                })
            }
            // A null or empty list leaves the RecyclerView and the button unchanged.
            item.contestLeaderboardList?.let { contestLeaderboard ->
                if (contestLeaderboard.isNotEmpty()) {
                    // A new adapter is built on each bind, and its callback captures this bind's
                    // item and position.
                    val adapter = ContestLeaderboardListAdapter(imageLoader, object : ContestantLeaderboardInteractor {
                        override fun onContestantSelected(
                            index: Int,
                            contestant: ContestantListModel
                        ) {
                            Logger.d("contestantSelected:position:$index, contestant:$contestant")
                            // Here widgetName is the contestant's first and last name joined by a
                            // space, and itemPosition is the tapped index.
                            App.updateIcidData(
                                sectionName = item.designId?.widgetName ?: "",
                                sourceName = item.title ?: "",
                                widgetPosition = position,
                                widgetName = "${contestant.firstName} ${contestant.lastName}",
                                itemPosition = index
                            )
                            // Navigation to the contestant profile is keyed by the contestant's
                            // slug and is not added to the back stack.
                            basePageInteractor.navigateToDestination(
                                destination = ClickListenerDestination.CONTESTANT_PROFILE,
                                data = ClickListenerData(
                                    "bigg-boss",
                                    contestant.slug
                                ),
                                addToBackStack = false
                            )
                        }
                    })
                    // The layout manager and the adapter are replaced on each bind, and then the
                    // list is submitted to the new adapter.
                    binding.leaderboardList.layoutManager = LinearLayoutManager(binding.root.context)
                    binding.leaderboardList.adapter = adapter
                    adapter.submitList(contestLeaderboard)
                    // The ctaClick check sits inside the ctaName check, so meta info that has
                    // "ctaClick" but no "ctaName" never gets a click listener; an empty ctaName
                    // keeps the button's current text but still allows the listener.
                    if (tagsJson.has("ctaName")) {
                        val ctaName = tagsJson.getString("ctaName")
                        if (ctaName.isNotEmpty()) {
                            binding.actionButton.text = ctaName
                        }
                        if (tagsJson.has("ctaClick")) {
                            val ctaClick = tagsJson.getString("ctaClick")
                            if (ctaClick.isNotEmpty()) {
                                binding.actionButton.setOnClickListener {
                                    onCtaClick(
                                        ctaClick,
                                        item,
                                        position,
                                        basePageInteractor, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
