/*
 * Feeds a server widget, parsed by Gson from a JSON template, to toPersonalizedWidget and checks
 * the widget a page would draw. Blog pages and influencers each turn into one child per item, with
 * their own name, image, destination and routing slug. A widget is dropped (null) when its items
 * are empty, its data has no key or its type is not one the page draws. Meta that does not parse
 * only leaves the call-to-action name empty.
 */
package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.Gson
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A server widget of a personalised page becomes the widget the page draws (job 10).
 */
@RunWith(RobolectricTestRunner::class)
class ConversionUtilityTest {
    private val gson = Gson()

    /**
     * widgetMeta is JSON nested inside a string: the default becomes the characters
     * {\"ctaName\":\"See all\"} inside the template's quotes, which Gson reads as the string
     * {"ctaName":"See all"}. descriptionData goes in as raw JSON.
     */
    private fun widget(descriptionData: String, meta: String = "{\\\"ctaName\\\":\\\"See all\\\"}", type: String = "text") =
        gson.fromJson(
            """{"id":"w-9","label":"From the studio","type":"$type","customParam":"module-carousel-6",
               "meta":{"widgetMeta":"$meta"},
               "commonDetails":{"description":"d","shortDescription":"sd","descriptionData":$descriptionData}}""",
            WidgetV2::class.java
        )

    /**
     * One blog page: its title and description come from cms content, its route from urlManager,
     * its share link from urlShortner and its image from the widgetImage asset.
     */
    private val blogs = """[{"key":"pages","as":"pages","value":[{"id":"b1",
        "cms":[{"content":{"title":"Winter skin","description":"Keep it soft"}}],
        "urlManager":{"url":"winter-skin"},"urlShortner":{"url":"https://ix.example/b1"},
        "assets":[{"type":"widgetImage","url":"https://img.example/b1.png"}]}]}]"""

    @Test
    fun textWidgetWithBlogsBecomesAWidgetWithOneChildPerBlog() {
        // The !! works because conversion returns null for widgets it drops.
        val result = widget(blogs).toPersonalizedWidget(gson)!!

        assertEquals("w-9", result.id)
        assertEquals("From the studio", result.title)
        assertEquals("sd", result.shortDescription)
        // The text type together with customParam module-carousel-6 picks the text module 6
        // design.
        assertEquals(WidgetDesign.TEXT_MODULE_6, result.designId)
        assertEquals("See all", result.ctaName)
        val child = result.widgetItems!!.single()
        assertEquals("Winter skin", child.name)
        assertEquals("Keep it soft", child.description)
        assertEquals(WidgetDataType.PAGES, child.widgetType)
        assertEquals("https://img.example/b1.png", child.image)
        assertEquals("https://ix.example/b1", child.shareUrl)
        assertEquals(ClickListenerDestination.BLOG_DETAILS, child.destinationData)
        assertEquals("winter-skin", child.routingData!!.slug)
    }

    @Test
    fun influencersOpenTheirListingAndShowTheirFullName() {
        val data = """[{"key":"influencer","as":"influencer","value":[
            {"id":"i7","firstName":"Asha","lastName":"Rao","profileImage":"https://img.example/i7.png"}]}]"""
        // An influencer's name is first and last name joined by a space, and their id becomes the
        // slug of the listing they open.
        val child = widget(data).toPersonalizedWidget(gson)!!.widgetItems!!.single()

        assertEquals("Asha Rao", child.name)
        assertEquals("https://img.example/i7.png", child.image)
        assertEquals(ClickListenerDestination.INFLUENCER_LISTING, child.destinationData)
        assertEquals("i7", child.routingData!!.slug)
    }

    @Test
    fun widgetsWithoutUsableDataAreDroppedAndUnreadableMetaGivesNoSeeAll() {
        // no items, no key, an unknown widget type: nothing to draw
        assertNull(widget("""[{"key":"pages","as":"pages","value":[]}]""").toPersonalizedWidget(gson))
        assertNull(widget("""[{"as":"pages","value":[{"id":"b1"}]}]""").toPersonalizedWidget(gson))
        assertNull(widget(blogs, type = "banner").toPersonalizedWidget(gson))

        // Meta that is not JSON keeps the widget but sets ctaName to an empty string, not null.
        val noCta = widget(blogs, meta = "not json").toPersonalizedWidget(gson)
        assertNotNull(noCta)
        assertEquals("", noCta!!.ctaName)
    }
}
