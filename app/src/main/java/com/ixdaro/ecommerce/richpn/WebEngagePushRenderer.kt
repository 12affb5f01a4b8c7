/*
 * Renders push notifications from the WebEngage SDK into the app's own RemoteViews layouts, and
 * redraws carousel and rating notifications after the user taps their controls. onRender first
 * handles payloads whose custom data has a template_type: a timer notification built by
 * NotificationConfigurator, or a progress bar handed to NotificationService. Otherwise it
 * dispatches on the payload style: big text, big picture, carousel (landscape or portrait) or
 * rating. Each style branch builds a collapsed and an expanded view, runs both through
 * applyConfiguration with the template parsed from mg_custom_payload, and posts the result under
 * the id variationId.hashCode(). Arrow and star taps fire pending intents whose bundle carries an
 * index and the original 'when' timestamp. onRerender reads that bundle back, rebuilds the views
 * and posts under the same id, so the visible notification is replaced rather than duplicated.
 */
package com.ixdaro.ecommerce.richpn

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.webenagetimer.NotificationConfigurator
import com.ixdaro.ecommerce.webenagetimer.NotificationService
import com.ixdaro.ecommerce.webenagetimer.TimerStyleData
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.CarouselV1CallToAction
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.CustomPushRender
import com.webengage.sdk.android.callbacks.CustomPushRerender
import com.webengage.sdk.android.utils.WebEngageConstant

/**
 * Implements both SDK render callbacks in one object that keeps no fields between calls.
 * Everything onRerender needs must therefore arrive in the PushNotificationData or in the Bundle
 * carried by the pending intents that onRender built.
 */
class WebEngagePushRenderer: CustomPushRender, CustomPushRerender {
    /**
     * Each call builds a new NotificationConfigurator. ixdaRoRichPNCustomData may be null when
     * the payload had no valid custom JSON.
     */
    private fun applyConfiguration(context : Context, views : RemoteViews, ixdaRoRichPNCustomData: IxdaRoRichPNCustomData?)
    {
        NotificationConfigurator().applyConfiguration(context, views, ixdaRoRichPNCustomData)
    }
    /**
     * Returns true once a notification has been posted or handed to NotificationService. Returns
     * false when a timer payload has expired, when the style is none of the four handled here, or
     * when a carousel mode is neither "landscape" nor "portrait"; in those cases this method posts
     * nothing.
     */
    override fun onRender(context: Context, pushNotificationData: PushNotificationData): Boolean {
        Logger.d("In onRender. PushNotificationData: " + pushNotificationData)
        // Captured before any other work, so the timer and progress-bar paths receive the moment
        // rendering began rather than the moment it finished; it is passed to
        // buildTimerNotification and as the whenTime extra.
        val initTimeStamp = System.currentTimeMillis()
        // Declared as var without a value because each style branch assigns its own builder and
        // notification before posting.
        var builder: NotificationCompat.Builder
        var notification: Notification
        // Handle Timer Style Data
        if (pushNotificationData.customData.containsKey("template_type")) {
            // TimerStyleData is built from the whole payload, and its expiryTime is compared with
            // wall-clock milliseconds. A payload whose expiry is already in the past returns false
            // before either the timer or the bar template is considered, so an expired payload
            // never reaches NotificationService.
            val timerStyleData = TimerStyleData(pushNotificationData)
            if (timerStyleData.expiryTime < System.currentTimeMillis()) {
                return false
            }

            // getString returns a nullable String, and Kotlin's String?.equals is null-safe, so a
            // missing or non-string value yields false and control moves on to the bar check.
            if (pushNotificationData.customData.getString("template_type").equals("timer")) {
                // The final false is passed unchanged to buildTimerNotification. The builder is
                // built here, rather than posted by the configurator, so that flags can be added
                // to the resulting Notification.
                builder = NotificationConfigurator().buildTimerNotification(context,
                    timerStyleData,
                    pushNotificationData,
                    initTimeStamp,
                    false)
                notification = builder.build()
                // FLAG_AUTO_CANCEL removes the notification when it is tapped.
                // FLAG_ONLY_ALERT_ONCE keeps later updates posted under the same id from sounding
                // or vibrating again.
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
                // The id comes from the variationId of the copy of the payload held in
                // TimerStyleData, hashed the same way as every other branch, so a later post for
                // this variation replaces this notification.
                NotificationManagerCompat.from(context).notify(timerStyleData.pushNotificationData.variationId.hashCode(), notification)
                return true
            }

            // The progress bar is not drawn here. The raw payload JSON and the captured start time
            // go to NotificationService under the PROGRESS_BAR action, and true is returned
            // straight away; any drawing is left to the service.
            if (pushNotificationData.customData.getString("template_type").equals("bar")) {
                val intent = Intent(context, NotificationService::class.java)
                intent.action = "com.webengage.push.PROGRESS_BAR"
                // The payload is sent as its JSON string form, so the service must rebuild
                // whatever it needs from that text.
                intent.putExtra("payload", pushNotificationData.pushPayloadJSON.toString())
                intent.putExtra("whenTime", initTimeStamp)
                WebEngage.startService(intent, context)
                return true
            }
        }

        // Reached by payloads without template_type, and by payloads whose template_type is
        // neither timer nor bar; both then fall into the style dispatch below.
        val bundle = pushNotificationData.customData
        Logger.d("PushNotificationData Custom Data: $bundle")
        // mg_custom_payload is parsed only when it is present and valid JSON. Otherwise template
        // stays null, and every later use of it (channel choice, applyConfiguration, sub text)
        // takes its null path. Gson maps the JSON onto IxdaRoRichPNCustomData.
        val template = bundle.getString("mg_custom_payload").takeIf {
            it != null && it.isValidJson()
        } ?.let {
            Gson().fromJson(it, IxdaRoRichPNCustomData::class.java)
        }
        // The channel is chosen once from the template, and whichever style branch builds the
        // notification uses it.
        var channelId: String = NotificationConfigurator().getChannelId(context,template)
        // Built before the style dispatch because every branch attaches this same delete intent
        // and this same body click intent.
        val deleteIntent: PendingIntent =
            PendingIntentFactory.constructPushDeletePendingIntent(context, pushNotificationData)
        // The body click opens primeCallToAction. Per-button and per-slide intents are built
        // separately below, each from its own call to action; the trailing true is passed
        // unchanged to the SDK factory.
        val clickIntent: PendingIntent =
            PendingIntentFactory.constructPushClickPendingIntent(context,
                pushNotificationData,
                pushNotificationData.primeCallToAction,
                true)

        // Big text uses push_collapsed for both states. The two views differ only in the maximum
        // line count of notificationText: 1 when collapsed, 10 when expanded.
        if (pushNotificationData.style == WebEngageConstant.STYLE.BIG_TEXT) {
            val collapsedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_collapsed)
            // Title and text are parsed as HTML in compact mode, so payload markup appears as
            // styled text; a null title or text becomes an empty string before parsing.
            collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            collapsedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, collapsedRemoteView, template)
            // setMaxLines comes after applyConfiguration because RemoteViews applies its actions
            // in the order they were added. This value therefore wins over any max-lines setting
            // the configurator may place on notificationText.
            collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
            val expandedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_collapsed)
            expandedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            expandedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, expandedRemoteView, template)
            // The same layout gets 10 lines here. Expanding the notification shows up to ten lines
            // of body text instead of the single collapsed line.
            expandedRemoteView.setInt(R.id.notificationText, "setMaxLines", 10)
            // DecoratedCustomViewStyle keeps the system header (small icon, accent colour, app
            // name) around the two custom views. The colour is read through the App context rather
            // than the passed context.
            builder = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                .setColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent))
                .setCustomContentView(collapsedRemoteView)
                .setCustomBigContentView(expandedRemoteView).setContentIntent(clickIntent)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setDeleteIntent(deleteIntent)
            // Sub text is set only when the payload carried a parsable template and that template
            // has a non-null subTitle.
            template?.let {
                it.subTitle?.let {
                    builder.setSubText(it)
                }
            }
            // Big text actions become standard notification action buttons with no icon (0), added
            // in payload order. Each button gets its own click intent built from that call to
            // action; a null or empty list adds no buttons.
            if (null != pushNotificationData.actions) {
                for (callToAction in pushNotificationData.actions!!) {
                    val intent: PendingIntent =
                        PendingIntentFactory.constructPushClickPendingIntent(context,
                            pushNotificationData,
                            callToAction,
                            true)
                    builder.addAction(0, callToAction.text, intent)
                }
            }
            notification = builder.build()
            // Posting under variationId.hashCode() means a second push of the same variation
            // replaces this one instead of stacking a new notification.
            NotificationManagerCompat.from(context)
                .notify(pushNotificationData.variationId.hashCode(), notification)
            Logger.d("Big Text notification rendered successfully.")
            return true
        } else if (pushNotificationData.style == WebEngageConstant.STYLE.BIG_PICTURE) {
            // Big picture keeps the shared collapsed view. The expanded view is push_big_picture,
            // whose title and message come from bigPictureStyleData rather than the top-level
            // title and text.
            val collapsedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_collapsed)
            collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            collapsedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, collapsedRemoteView, template)
            collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
            val expandedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_big_picture)
            expandedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.bigPictureStyleData.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            expandedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.bigPictureStyleData.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, expandedRemoteView, template)
            // The picture is fetched within this call, with false as the second argument. A null
            // result hides the image view instead of leaving an empty slot in the layout.
            val bitmap = DownloadManager.getBitmapFromURL(pushNotificationData.bigPictureStyleData.bigPictureUrl, false)
            if (bitmap != null) {
                expandedRemoteView.setViewVisibility(R.id.big_picture_imageview, View.VISIBLE)
                expandedRemoteView.setImageViewBitmap(R.id.big_picture_imageview, bitmap)
            }
            else {
                expandedRemoteView.setViewVisibility(R.id.big_picture_imageview, View.GONE)
            }
            // With no actions, or an empty list, the whole push_actions row is hidden and no
            // buttons are bound.
            if (null == pushNotificationData.actions || pushNotificationData.actions!!.size <= 0) {
                Logger.d("No actions received.")
                expandedRemoteView.setViewVisibility(R.id.push_actions, View.GONE)
            } else {
                expandedRemoteView.setViewVisibility(R.id.push_actions, View.VISIBLE)
                // Actions go into the three fixed layout buttons by position: the when maps index
                // 0, 1 and 2 to action1, action2 and action3. The continue skips any fourth or
                // later action, so a payload with 5 actions shows only the first 3.
                for (i in pushNotificationData.actions!!.indices) {
                    val callToAction = pushNotificationData.actions!![i]
                    val intent: PendingIntent =
                        PendingIntentFactory.constructPushClickPendingIntent(context,
                            pushNotificationData,
                            callToAction,
                            true)
                    var actionId: Int
                    actionId = when (i) {
                        0 -> {
                            R.id.action1
                        }
                        1 -> {
                            R.id.action2
                        }
                        2 -> {
                            R.id.action3
                        }
                        else -> {
                            continue
                        }
                    }
                    // Each used button is made visible, labelled with the action text and bound to
                    // that action's click intent. With 2 actions, action3 keeps whatever
                    // visibility the layout gives it.
                    expandedRemoteView.setViewVisibility(actionId, View.VISIBLE)
                    expandedRemoteView.setTextViewText(actionId, callToAction.text)
                    expandedRemoteView.setOnClickPendingIntent(actionId, intent)
                }
            }
            // Unlike big text, big picture adds no standard action buttons; its actions live only
            // inside the expanded custom layout.
            builder = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                .setColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent))
                .setCustomContentView(collapsedRemoteView)
                .setCustomBigContentView(expandedRemoteView).setContentIntent(clickIntent)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setDeleteIntent(deleteIntent)
            // Sub text follows the same rule as in the other branches: it is set only when both
            // the template and its subTitle are non-null.
            template?.let {
                it.subTitle?.let { sub ->
                    builder.setSubText(sub)
                }
            }
            notification = builder.build()
            NotificationManagerCompat.from(context)
                .notify(pushNotificationData.variationId.hashCode(), notification)
            Logger.d("Big Picture notification rendered successfully.")
            return true
        } else if (pushNotificationData.style == WebEngageConstant.STYLE.CAROUSEL_V1) {
            // Carousel branches switch on carouselV1Data.mode. Any other mode leaves this branch
            // without posting, and onRender returns false.
            if ("landscape" == pushNotificationData.carouselV1Data.mode) {
                // The render time goes into the navigation bundle so redraws can keep it; the
                // landscape rerender passes it to setWhen.
                val `when` = System.currentTimeMillis()
                // Prepare the actions
                val bundle = Bundle()
                // Both arrow intents share this bundle, so either arrow carries the same
                // first-render timestamp.
                bundle.putLong("when", `when`)
                // Prepare the navigation actions
                val leftIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        0,
                        "left",
                        "carousel_left",
                        bundle)
                // Both arrows are built with index 0 because onRender always shows slide 0 first.
                // The direction strings and the carousel_left or carousel_right ids go to the SDK
                // factory; onRerender reads the direction back from the bundle's navigation key.
                val rightIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        0,
                        "right",
                        "carousel_right",
                        bundle)
                // Preload images
                val callToActions: List<CarouselV1CallToAction> =
                    pushNotificationData.carouselV1Data.callToActions
                // Every slide image is preloaded before any bitmap is fetched, so images for
                // slides reached later by arrow taps have already been requested.
                for (callToAction in callToActions) {
                    DownloadManager.preloadImage(callToAction.imageURL)
                }
                // Render the notification
                val collapsedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(), R.layout.push_collapsed)
                collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                collapsedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, collapsedRemoteView, template)
                // The collapsed view shows the push's top-level title and text; only the expanded
                // view shows carousel content.
                collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
                // Prepare expanded view
                val callToAction = callToActions[0]
                // The first slide is shown first. Tapping its image opens that slide's own call to
                // action, while a tap on the notification body still uses the prime call to
                // action.
                val intent: PendingIntent =
                    PendingIntentFactory.constructPushClickPendingIntent(context,
                        pushNotificationData,
                        callToAction,
                        true)
                // The bitmap is looked up first with true and then with false. If both return
                // null, the bundled banner_android drawable is decoded, so an image that fails to
                // load is replaced by the banner instead of leaving the slot empty.
                var bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, true)
                if (null == bitmap) {
                    bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, false)
                }
                if (null == bitmap) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                // Landscape shows a single slide image between left and right arrows.
                val expandedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(),
                        R.layout.push_carousel_landscape)
                expandedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                expandedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, expandedRemoteView, template)
                // The slide image is clickable and opens its call to action; the left and right
                // ids send browse intents that lead to onRerender.
                expandedRemoteView.setImageViewBitmap(R.id.carousel_landscape_image, bitmap)
                expandedRemoteView.setOnClickPendingIntent(R.id.carousel_landscape_image,
                    intent)
                expandedRemoteView.setOnClickPendingIntent(R.id.left, leftIntent)
                expandedRemoteView.setOnClickPendingIntent(R.id.right, rightIntent)
                builder =
                    NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                        .setColor(ContextCompat.getColor(App.getContext(),
                            R.color.colorAccent))
                        .setCustomContentView(collapsedRemoteView)
                        .setCustomBigContentView(expandedRemoteView).setContentIntent(clickIntent)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setDeleteIntent(deleteIntent)
                template?.let {
                    it.subTitle?.let { sub ->
                        builder.setSubText(sub)
                    }
                }
                notification = builder.build()
                // Same id as every other branch, so any later redraw of this carousel replaces it
                // in place.
                NotificationManagerCompat.from(context)
                    .notify(pushNotificationData.variationId.hashCode(), notification)
                Logger.d("Carousel landscape notification rendered successfully.")
                return true
            } else if ("portrait" == pushNotificationData.carouselV1Data.mode) {
                // Portrait shows three slides at once, the current one in the middle with its
                // neighbours on either side. Setup matches landscape: a timestamp bundle, arrows
                // starting from index 0, and preloading of all images.
                val `when` = System.currentTimeMillis()
                // Prepare the actions
                val bundle = Bundle()
                bundle.putLong("when", `when`)
                // Prepare the navigation actions
                val leftIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        0,
                        "left",
                        "carousel_left",
                        bundle)
                val rightIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        0,
                        "right",
                        "carousel_right",
                        bundle)
                // Preload images
                val callToActions: List<CarouselV1CallToAction> =
                    pushNotificationData.carouselV1Data.callToActions
                for (callToAction in callToActions) {
                    DownloadManager.preloadImage(callToAction.imageURL)
                }
                // Render the notification
                val collapsedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(), R.layout.push_collapsed)
                collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                collapsedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, collapsedRemoteView, template)
                collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
                // Prepare expanded view
                val size = callToActions.size
                // Neighbours wrap around the list. With size 4 and currentIndex 0, nextIndex is 1
                // % 4 = 1 and prevIndex is 3 % 4 = 3, so the left image shows the last slide. With
                // a single slide, both neighbours are index 0 and all three images show that same
                // slide.
                val currentIndex = 0
                val nextIndex = 1 % size
                val prevIndex = (size - 1) % size
                val callToAction = callToActions[currentIndex]
                val leftCallToAction = callToActions[prevIndex]
                val rightCallToAction = callToActions[nextIndex]
                // Each of the three images uses the same fallback chain: true, then false, then
                // banner_android. They are fetched in the order left, right, current.
                var leftBitmap: Bitmap? =
                    DownloadManager.getBitmapFromURL(leftCallToAction.imageURL, true)
                if (null == leftBitmap) {
                    leftBitmap =
                        DownloadManager.getBitmapFromURL(leftCallToAction.imageURL, false)
                }
                if (null == leftBitmap) {
                    leftBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                var rightBitmap: Bitmap? = DownloadManager.getBitmapFromURL(rightCallToAction.imageURL, true)
                if (null == rightBitmap) {
                    rightBitmap =
                        DownloadManager.getBitmapFromURL(rightCallToAction.imageURL, false)
                }
                if (null == rightBitmap) {
                    rightBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                var bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, true)
                if (null == bitmap) {
                    bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, false)
                }
                if (null == bitmap) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                // Only the middle image gets a click intent, bound to the current slide's call to
                // action; the side images only preview the neighbouring slides.
                val intent: PendingIntent =
                    PendingIntentFactory.constructPushClickPendingIntent(context,
                        pushNotificationData,
                        callToAction,
                        true)
                // push_carousel_portrait has separate image views for the current, left and right
                // slides, filled below from the three bitmaps.
                val expandedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(),
                        R.layout.push_carousel_portrait)
                expandedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                expandedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, expandedRemoteView, template)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_curr_image, bitmap)
                expandedRemoteView.setOnClickPendingIntent(R.id.carousel_curr_image, intent)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_left_image, leftBitmap)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_right_image, rightBitmap)
                expandedRemoteView.setOnClickPendingIntent(R.id.left, leftIntent)
                expandedRemoteView.setOnClickPendingIntent(R.id.right, rightIntent)
                // Unlike the landscape and rating rerenders, the first render sets no flags on the
                // notification; it relies on the builder defaults.
                builder =
                    NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                        .setColor(ContextCompat.getColor(App.getContext(),
                            R.color.colorAccent))
                        .setCustomContentView(collapsedRemoteView)
                        .setCustomBigContentView(expandedRemoteView)
                        .setContentIntent(clickIntent)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setDeleteIntent(deleteIntent)
                template?.let {
                    it.subTitle?.let { sub ->
                        builder.setSubText(sub)
                    }
                }
                notification = builder.build()
                NotificationManagerCompat.from(context)
                    .notify(pushNotificationData.variationId.hashCode(), notification)
                Logger.d("Carousel portrait notification rendered successfully.")
                return true
            }
        } else if (pushNotificationData.style == WebEngageConstant.STYLE.RATING_V1) {
            // Taken once and put into every star's bundle, so every redraw triggered by a star tap
            // carries the same first-render time.
            val `when` = System.currentTimeMillis()
            // Render the notification
            val collapsedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_collapsed)
            collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            collapsedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, collapsedRemoteView, template)
            collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
            // Render expanded view
            val expandedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_rating)
            // Title and message come from ratingV1 rather than the top-level fields, matching how
            // the other expanded views use their style's own data.
            expandedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.ratingV1.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            expandedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.ratingV1.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, expandedRemoteView, template)
            // The optional image, title and message each make rate_frame visible together with
            // their own view. The frame therefore shows when at least one of the three is present.
            if (null != pushNotificationData.ratingV1.imageUrl) {
                val bitmap =
                    DownloadManager.getBitmapFromURL(pushNotificationData.ratingV1.imageUrl,
                        false)!!
                expandedRemoteView.setViewVisibility(R.id.rate_frame, View.VISIBLE)
                expandedRemoteView.setViewVisibility(R.id.rate_image, View.VISIBLE)
                expandedRemoteView.setImageViewBitmap(R.id.rate_image, bitmap)
            }
            // The null check decides visibility; the orEmpty inside the block only satisfies the
            // nullable type.
            if (null != pushNotificationData.ratingV1.contentTitle) {
                expandedRemoteView.setViewVisibility(R.id.rate_frame, View.VISIBLE)
                expandedRemoteView.setViewVisibility(R.id.rate_title, View.VISIBLE)
                expandedRemoteView.setTextViewText(R.id.rate_title,
                    HtmlCompat.fromHtml(pushNotificationData.ratingV1.contentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
            if (null != pushNotificationData.ratingV1.contentMessage) {
                expandedRemoteView.setViewVisibility(R.id.rate_frame, View.VISIBLE)
                expandedRemoteView.setViewVisibility(R.id.rate_message, View.VISIBLE)
                expandedRemoteView.setTextViewText(R.id.rate_message,
                    HtmlCompat.fromHtml(pushNotificationData.ratingV1.contentMessage.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
            // Wires five stars. Each star's rerender intent carries current = i and the shared
            // when, and is tagged with the action string rate_click_i; tapping the third star
            // therefore sends current 3 to onRerender.
            for (i in 1..5) {
                val bundle = Bundle()
                bundle.putInt("current", i)
                bundle.putLong("when", `when`)
                val pendingIntent: PendingIntent =
                    PendingIntentFactory.constructRerenderPendingIntent(context,
                        pushNotificationData,
                        "rate_click_" + i,
                        bundle)
                // getIdentifier resolves the view id from its name at run time, so the star views
                // in push_rating must keep the names rate_1 to rate_5.
                val id = context.getResources()
                    .getIdentifier("rate_" + i, "id", context.getPackageName())
                expandedRemoteView.setOnClickPendingIntent(id, pendingIntent)
            }
            // The first render only binds the star taps. Stars are not filled in and no submit
            // intent is set until onRerender handles the first tap.
            builder = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                .setColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent))
                .setCustomContentView(collapsedRemoteView)
                .setCustomBigContentView(expandedRemoteView).setContentIntent(clickIntent)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setDeleteIntent(deleteIntent)
            template?.let {
                it.subTitle?.let { sub ->
                    builder.setSubText(sub)
                }
            }
            notification = builder.build()
            NotificationManagerCompat.from(context)
                .notify(pushNotificationData.variationId.hashCode(), notification)
            Logger.d("Ratings notification rendered successfully.")
            return true
        }
        // Reached for any style not handled above, and for a carousel whose mode matched neither
        // branch.
        return false
    }

    /**
     * Redraws a carousel or rating notification after a tap, using the Bundle carried by the
     * tapped pending intent. Returns false for any other style or carousel mode and posts nothing
     * in that case.
     */
    override fun onRerender(
        context: Context,
        pushNotificationData: PushNotificationData,
        bundle: Bundle): Boolean {
        Logger.d("In onRerender. PushNotificationData: " + pushNotificationData)
        Logger.d("In onRerender. Bundle Data: " + bundle)
        val notificationBundle = pushNotificationData.customData
        Logger.d("PushNotificationData Custom Data: $notificationBundle")
        // Template, channel, delete intent and body click intent are derived exactly as in
        // onRender, so the redrawn notification keeps the same channel, sub text and
        // configuration.
        val template = notificationBundle.getString("mg_custom_payload").takeIf {
            it != null && it.isValidJson()
        } ?.let {
            Gson().fromJson(it, IxdaRoRichPNCustomData::class.java)
        }
        val channelId: String = NotificationConfigurator().getChannelId(context,template)
        val deleteIntent: PendingIntent =
            PendingIntentFactory.constructPushDeletePendingIntent(context, pushNotificationData)
        val clickIntent: PendingIntent =
            PendingIntentFactory.constructPushClickPendingIntent(context,
                pushNotificationData,
                pushNotificationData.primeCallToAction,
                true)
        if (pushNotificationData.style == WebEngageConstant.STYLE.CAROUSEL_V1) {
            if ("landscape" == pushNotificationData.carouselV1Data.mode) {
                val callToActions: List<CarouselV1CallToAction> =
                    pushNotificationData.carouselV1Data.callToActions
                // targetIndex moves one slide from current in the chosen direction and wraps at
                // both ends. With total 4, right from 3 gives (3 + 1) % 4 = 0, and left from 0
                // gives (4 - 1 + 0) % 4 = 3. Adding total - 1 instead of subtracting 1 keeps the
                // left step from going negative.
                val total = callToActions.size
                // navigation falls back to "right" when the key is absent. Missing current and
                // when keys give Bundle's defaults of 0 and 0L.
                val navigation = bundle.getString("navigation",
                    "right")
                val currentIndex = bundle.getInt("current")
                val `when` = bundle.getLong("when")
                val targetIndex =
                    if ("right" == navigation) (currentIndex + 1) % total else (total - 1 + currentIndex) % total
                // Prepare the actions
                val navigationBundle = Bundle()
                // Only the timestamp is copied into the new bundle; the new slide index travels as
                // the index argument of the browse intents.
                navigationBundle.putLong("when", `when`)
                // Prepare the navigation actions
                val leftIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        targetIndex,
                        "left",
                        "carousel_left",
                        navigationBundle)
                // Both arrows are rebuilt around targetIndex, so the next tap steps on from the
                // slide now shown rather than from the one before it.
                val rightIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        targetIndex,
                        "right",
                        "carousel_right",
                        navigationBundle)
                // The image click intent is rebuilt for the slide now shown, so tapping the image
                // opens that slide's call to action rather than the first slide's.
                val callToAction = callToActions[targetIndex]
                val intent: PendingIntent =
                    PendingIntentFactory.constructPushClickPendingIntent(context,
                        pushNotificationData,
                        callToAction,
                        true)
                // Same three-step fallback as the first render: true, then false, then
                // banner_android.
                var bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, true)
                if (null == bitmap) {
                    bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, false)
                }
                if (null == bitmap) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                // Render the collapsed notification
                val collapsedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(), R.layout.push_collapsed)
                collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                collapsedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, collapsedRemoteView, template)
                collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
                // Render the expanded notification
                val expandedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(),
                        R.layout.push_carousel_landscape)
                // The expanded view is rebuilt from scratch with the same layout and texts as the
                // first render; only the image and the intents change.
                expandedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                expandedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, expandedRemoteView, template)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_landscape_image, bitmap)
                expandedRemoteView.setOnClickPendingIntent(R.id.carousel_landscape_image,
                    intent)
                expandedRemoteView.setOnClickPendingIntent(R.id.left, leftIntent)
                expandedRemoteView.setOnClickPendingIntent(R.id.right, rightIntent)
                // setWhen restores the timestamp from the first render, so the notification's
                // displayed time does not jump to the moment of the tap.
                val builder =
                    NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                        .setColor(ContextCompat.getColor(App.getContext(),
                            R.color.colorAccent))
                        .setCustomContentView(collapsedRemoteView)
                        .setCustomBigContentView(expandedRemoteView)
                        .setContentIntent(clickIntent)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setDeleteIntent(deleteIntent)
                        .setWhen(`when`)
                template?.let {
                    it.subTitle?.let { sub ->
                        builder.setSubText(sub)
                    }
                }
                val notification: Notification = builder.build()
                // The same id is posted again on every arrow tap. FLAG_ONLY_ALERT_ONCE keeps each
                // slide change from alerting again, and FLAG_AUTO_CANCEL clears the notification
                // when it is tapped.
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
                NotificationManagerCompat.from(context)
                    .notify(pushNotificationData.variationId.hashCode(), notification)
                Logger.d("Carousel landscape notification re-rendered successfully.")
                return true
            } else if ("portrait" == pushNotificationData.carouselV1Data.mode) {
                // The portrait rerender preloads every image again, then computes the new middle
                // slide and its two neighbours before drawing.
                val callToActions: List<CarouselV1CallToAction> =
                    pushNotificationData.carouselV1Data.callToActions
                // Preload all images
                for (callToAction in callToActions) {
                    DownloadManager.preloadImage(callToAction.imageURL)
                }
                val `when` = bundle.getLong("when")
                val current = bundle.getInt("current")
                val navigation = bundle.getString("navigation",
                    "right")
                // Get rendering index
                val size = callToActions.size
                // currentIndex is the new middle slide, one step from the bundle's current in the
                // navigation direction. nextIndex and prevIndex are its neighbours. With size 5
                // and current 4 moving right, currentIndex is 0, nextIndex is 1 and prevIndex is
                // (4 + 0) % 5 = 4.
                val currentIndex = if ("right" == navigation) (current + 1) % size else (size - 1 + current) % size
                val nextIndex = (currentIndex + 1) % size
                val prevIndex = (size - 1 + currentIndex) % size
                // Prepare the actions
                val navigationBundle = Bundle()
                // Only when is carried forward here as well; the arrows below are bound to
                // currentIndex.
                navigationBundle.putLong("when", `when`)
                // Prepare the navigation actions
                val leftIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        currentIndex,
                        "left",
                        "carousel_left",
                        navigationBundle)
                // Both arrows are built around the new middle slide, so the next tap moves on from
                // what the user now sees.
                val rightIntent: PendingIntent =
                    PendingIntentFactory.constructCarouselBrowsePendingIntent(context,
                        pushNotificationData,
                        currentIndex,
                        "right",
                        "carousel_right",
                        navigationBundle)
                // Render collapsed view
                val collapsedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(), R.layout.push_collapsed)
                collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                collapsedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, collapsedRemoteView, template)
                collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
                // Render expanded view
                val callToAction = callToActions[currentIndex]
                // Neighbour slides come from the wrapped indexes, so the first and last slides
                // appear beside each other at the ends of the list.
                val leftCallToAction = callToActions[prevIndex]
                val rightCallToAction = callToActions[nextIndex]
                // Left, right and current bitmaps each run through the true, false, banner_android
                // fallback chain, in that order.
                var leftBitmap: Bitmap? =
                    DownloadManager.getBitmapFromURL(leftCallToAction.imageURL, true)
                if (null == leftBitmap) {
                    leftBitmap =
                        DownloadManager.getBitmapFromURL(leftCallToAction.imageURL, false)
                }
                if (null == leftBitmap) {
                    leftBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                var rightBitmap: Bitmap? = DownloadManager.getBitmapFromURL(rightCallToAction.imageURL, true)
                if (null == rightBitmap) {
                    rightBitmap =
                        DownloadManager.getBitmapFromURL(rightCallToAction.imageURL, false)
                }
                if (null == rightBitmap) {
                    rightBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                var bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, true)
                if (null == bitmap) {
                    bitmap = DownloadManager.getBitmapFromURL(callToAction.imageURL, false)
                }
                if (null == bitmap) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.banner_android)
                }
                // The middle image's click intent is rebuilt for the new current slide.
                val intent: PendingIntent =
                    PendingIntentFactory.constructPushClickPendingIntent(context,
                        pushNotificationData,
                        callToAction,
                        true)
                val expandedRemoteView: RemoteViews =
                    RemoteViews(context.getPackageName(),
                        R.layout.push_carousel_portrait)
                expandedRemoteView.setTextViewText(R.id.notificationTitle,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                expandedRemoteView.setTextViewText(R.id.notificationText,
                    HtmlCompat.fromHtml(pushNotificationData.carouselV1Data.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
                applyConfiguration(context, expandedRemoteView, template)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_curr_image, bitmap)
                expandedRemoteView.setOnClickPendingIntent(R.id.carousel_curr_image, intent)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_left_image, leftBitmap)
                expandedRemoteView.setImageViewBitmap(R.id.carousel_right_image, rightBitmap)
                expandedRemoteView.setOnClickPendingIntent(R.id.left, leftIntent)
                expandedRemoteView.setOnClickPendingIntent(R.id.right, rightIntent)
                val builder =
                    NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                        .setColor(ContextCompat.getColor(App.getContext(),
                            R.color.colorAccent))
                        .setCustomContentView(collapsedRemoteView)
                        .setCustomBigContentView(expandedRemoteView)
                        .setContentIntent(clickIntent)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setDeleteIntent(deleteIntent)
                template?.let {
                    it.subTitle?.let { sub ->
                        builder.setSubText(sub)
                    }
                }
                val notification = builder.build()
                // The same flags as the landscape rerender, so repeated slide changes update in
                // place without alerting again.
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
                NotificationManagerCompat.from(context)
                    .notify(pushNotificationData.variationId.hashCode(), notification)
                Logger.d("Carousel portrait notification re-rendered successfully.")
                return true
            }
        } else if (pushNotificationData.style == WebEngageConstant.STYLE.RATING_V1) {
            // current is the star the user tapped, 1 to 5, read back from the star intent's
            // bundle. A missing key gives 0, which leaves every star unselected.
            val current = bundle.getInt("current")
            val `when` = bundle.getLong("when")
            // Render the notification
            val collapsedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_collapsed)
            collapsedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            collapsedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.contentText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, collapsedRemoteView, template)
            collapsedRemoteView.setInt(R.id.notificationText, "setMaxLines", 1)
            // Render expanded view
            val expandedRemoteView: RemoteViews =
                RemoteViews(context.getPackageName(), R.layout.push_rating)
            expandedRemoteView.setTextViewText(R.id.notificationTitle,
                HtmlCompat.fromHtml(pushNotificationData.ratingV1.bigContentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            expandedRemoteView.setTextViewText(R.id.notificationText,
                HtmlCompat.fromHtml(pushNotificationData.ratingV1.message.orEmpty(),HtmlCompat.FROM_HTML_MODE_COMPACT))
            applyConfiguration(context, expandedRemoteView, template)
            // The optional image, title and message are redrawn under the same rules as the first
            // render, because the expanded view is rebuilt from scratch.
            if (null != pushNotificationData.ratingV1.imageUrl) {
                val bitmap =
                    DownloadManager.getBitmapFromURL(pushNotificationData.ratingV1.imageUrl,
                        false)!!
                expandedRemoteView.setViewVisibility(R.id.rate_frame, View.VISIBLE)
                expandedRemoteView.setViewVisibility(R.id.rate_image, View.VISIBLE)
                expandedRemoteView.setImageViewBitmap(R.id.rate_image, bitmap)
            }
            if (null != pushNotificationData.ratingV1.contentTitle) {
                expandedRemoteView.setViewVisibility(R.id.rate_frame, View.VISIBLE)
                expandedRemoteView.setViewVisibility(R.id.rate_title, View.VISIBLE)
                expandedRemoteView.setTextViewText(R.id.rate_title,
                    HtmlCompat.fromHtml(pushNotificationData.ratingV1.contentTitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
            if (null != pushNotificationData.ratingV1.contentMessage) {
                expandedRemoteView.setViewVisibility(R.id.rate_frame, View.VISIBLE)
                expandedRemoteView.setViewVisibility(R.id.rate_message, View.VISIBLE)
                expandedRemoteView.setTextViewText(R.id.rate_message,
                    HtmlCompat.fromHtml(pushNotificationData.ratingV1.contentMessage.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT))
            }
            // Stars get fresh intents so the user can change the rating. Stars up to current show
            // star_selected and the rest star_unselected; current 3 fills stars 1 to 3 and leaves
            // 4 and 5 empty.
            for (i in 1..5) {
                val ratingActionBundle = Bundle()
                ratingActionBundle.putInt("current", i)
                ratingActionBundle.putLong("when", `when`)
                val pendingIntent: PendingIntent =
                    PendingIntentFactory.constructRerenderPendingIntent(context,
                        pushNotificationData,
                        "rate_click_" + i,
                        ratingActionBundle)
                val id = context.getResources()
                    .getIdentifier("rate_" + i, "id", context.getPackageName())
                expandedRemoteView.setOnClickPendingIntent(id, pendingIntent)
                if (i <= current) {
                    expandedRemoteView.setImageViewResource(id, R.drawable.star_selected)
                } else {
                    expandedRemoteView.setImageViewResource(id, R.drawable.star_unselected)
                }
            }
            // Submit is bound only on rerender and carries the rating from this bundle. Tapping
            // another star first rebuilds this intent with the new value.
            expandedRemoteView.setOnClickPendingIntent(R.id.rate_submit,
                PendingIntentFactory.constructPushRatingSubmitPendingIntent(context,
                    pushNotificationData,
                    current))
            // No setWhen is applied here; the when value read above is only passed on in the star
            // bundles.
            val builder =
                NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_launcher_notification)
                    .setColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent))
                    .setCustomContentView(collapsedRemoteView)
                    .setCustomBigContentView(expandedRemoteView).setContentIntent(clickIntent)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setDeleteIntent(deleteIntent)
            template?.let {
                it.subTitle?.let { sub ->
                    builder.setSubText(sub)
                }
            }
            val notification: Notification = builder.build()
            // The notification is reposted under the same id on every star tap. These flags keep
            // each tap from alerting again and cancel the notification when it is tapped.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
            NotificationManagerCompat.from(context)
                .notify(pushNotificationData.variationId.hashCode(), notification)
            Logger.d("Rating notification re-rendered successfully.")
            return true
        }
        // Reached for styles other than carousel and rating, and for a carousel mode matched by
        // neither branch; nothing is posted.
        return false
    }

    companion object
}
