/*
 * Builds a ScratchCardAdapter with real preferences and a real image loader in a bare Robolectric
 * application. It gives the adapter eight cards covering four statuses, four reward types and a
 * second key, then checks the view type of every row. Rows are compared by enum ordinal because
 * getItemViewType returns an int.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchAndWinConfigModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardValueModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Scratch cards list: a header row comes first, then each card shows the layout of its state; a
 * scratched card shows its reward kind, and anything the list does not know stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchCardAdapterTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Only the reward type of the value is set, and statusId is the status enum's ordinal.
     */
    private fun card(id: String, key: String?, status: ScratchCardStatus, rewardType: String? = null) =
        ScratchCardModel(
            id = id,
            identifier = "member-1",
            key = key,
            value = ScratchCardValueModel(rewardType, null, null, null, null, null, null, null, null),
            statusId = status.ordinal,
            createdAt = null,
            updatedAt = null,
            isCopied = false
        )

    @Test
    fun eachCardShowsTheLayoutOfItsStateAndReward() {
        val prefs = SharedPreferencesManager(context, Gson())
        val adapter = ScratchCardAdapter(prefs, ImageLoaderGlide(context, prefs), ScratchAndWinConfigModel())

        adapter.setScratchCards(
            listOf(
                card("1", "scratchCard", ScratchCardStatus.SCRATCHED, "discount"),
                card("2", "scratchCard", ScratchCardStatus.SCRATCHED, "refund"),
                card("3", "scratchCard", ScratchCardStatus.SCRATCHED, "glammPoints"),
                card("4", "scratchCard", ScratchCardStatus.SCRATCHED, "voucher"),
                card("5", "scratchCard", ScratchCardStatus.INACTIVE),
                card("6", "scratchCard", ScratchCardStatus.EXPIRED),
                card("7", "scratchCard", ScratchCardStatus.REDEEMED),
                card("8", "otherReward", ScratchCardStatus.REDEEMED)
            )
        )

        // Eight cards plus the header row.
        assertEquals(9, adapter.itemCount)
        // Scratched cards map by reward type, with glammPoints giving XO_POINTS; the voucher card
        // gets UNSCRATCHED, and so does the redeemed card whose key is not scratchCard.
        assertEquals(
            listOf(
                ScratchCardType.HEADER,
                ScratchCardType.DISCOUNT,
                ScratchCardType.REFUND,
                ScratchCardType.XO_POINTS,
                ScratchCardType.UNSCRATCHED,
                ScratchCardType.INACTIVE,
                ScratchCardType.EXPIRED,
                ScratchCardType.REDEEMED,
                ScratchCardType.UNSCRATCHED
            ).map { it.ordinal },
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        )
    }
}
