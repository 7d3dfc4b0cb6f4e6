package com.torleren.ui.talker.site

import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.ui.ARouterBridgeActivity
import com.torleren.ui.classify.detail.DomainClassifyDetailActivity
import com.torleren.ui.talker.site.GoSiteIndexActivity
import org.robolectric.RuntimeEnvironment
import com.torleren.component_liveproxy.R
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.talker.site.detail.GoSiteDetailActivity
import com.torleren.ui.talker.site.detail.SelectSessionActivity
import com.torleren.util.glide.LongImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Events: the list's card of an event shows its cover, title, place and sign-up on the screen and opens its page, whose
 * detail comes from the server, its title light on the cover's dark backdrop; signing up opens the session picker with the event's
 * tickets, where a picked ticket's count and total show light on their dark bar.
 */
@RunWith(RobolectricTestRunner::class)
class GoSiteDetailActivityTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun anEventOfTheListOpensAndSigningUpOpensItsSessions() {
        ScreenDriver.signIn()
        val events = Robolectric.buildActivity(GoSiteIndexActivity::class.java, ScreenDriver.routeIntent("/scene/index")).setup().visible().get()
        LearnScreens.textsWhenShown(events, "思享大会·杭州站")
        val cards = events.findViewById<RecyclerView>(com.torleren.component_list.R.id.content)
        val card = (0 until cards.childCount).map(cards::getChildAt).first { "思享大会·杭州站" in ScreenDriver.texts(it) }
        assertTrue(ScreenDriver.texts(card).toString(), "报名" in ScreenDriver.texts(card)) // sign-up is open until the event begins
        for (id in listOf(R.id.iv_cover, R.id.tv_title, R.id.tv_location, R.id.tv_sign)) assertTrue(ScreenDriver.wholeOnScreen(card.findViewById(id)))
        ScreenDriver.tap(card)
        // the card's link goes through the app's route bridge to the event's page
        Robolectric.buildActivity(ARouterBridgeActivity::class.java, shadowOf(events).nextStartedActivity).setup()
        val app = RuntimeEnvironment.getApplication()
        ScreenDriver.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GoSiteDetailActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(GoSiteDetailActivity::class.java, intent).setup().visible().get()
        assertTrue(LearnScreens.textsWhenShown(activity, "思享大会·杭州站").contains("思享大会·杭州站"))
        val title = activity.findViewById<View>(R.id.include_header).findViewById<TextView>(R.id.tv_title)
        assertTrue(ScreenDriver.wholeOnScreen(title) && Color.luminance(title.currentTextColor) > 0.5f)

        ScreenDriver.tap(activity.findViewById(R.id.fl_sign))
        val sessions = shadowOf(activity).nextStartedActivity
        assertEquals(SelectSessionActivity::class.java.name, sessions.component?.className)
        val picker = Robolectric.buildActivity(SelectSessionActivity::class.java, sessions).setup().visible().get()
        val tickets = LearnScreens.textsWhenShown(picker, "思享大会·杭州站").filter { it.startsWith("2027-03-20 09:00") }
        assertEquals(listOf("2027-03-20 09:00  普通票", "2027-03-20 09:00  VIP席位"), tickets)
        ScreenDriver.tap(picker.findViewById<ViewGroup>(R.id.ll_tickets).getChildAt(1))
        assertTrue(Color.luminance((picker.findViewById<View>(R.id.ll_buy).background as ColorDrawable).color) < 0.2f)
        for (id in listOf(R.id.tv_buyNumber, R.id.tv_price)) {
            val text = picker.findViewById<TextView>(id)
            assertTrue(text.text.toString(), ScreenDriver.wholeOnScreen(text) && Color.luminance(text.currentTextColor) > 0.5f)
        }
    }

    /** The event's long picture at the foot of its page leaves no loading helper on the page once it has come. */
    @Test
    fun theEventsLongPictureLeavesNoLoaderOnThePage() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), GoSiteDetailActivity::class.java).putExtra("id", 601)
        val activity = Robolectric.buildActivity(GoSiteDetailActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        val fragments = activity.supportFragmentManager
        ScreenDriver.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); fragments.fragments.any { it is LongImageLoader.TargetFragment } }
        ScreenDriver.idleUntil { fragments.fragments.none { it.javaClass == Fragment::class.java } }
    }

    /** A domain tag on an event's card, on the events' page and on the page of them all, opens that domain's page. */
    @Test
    fun aDomainTagOfAnEventOpensItsDomainPage() {
        val app = RuntimeEnvironment.getApplication()
        for (route in listOf("/scene/index", "/scene/listAll")) {
            val intent = ScreenDriver.routeIntent(route)
            val events = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().visible().get()
            ScreenDriver.idleUntil { ScreenDriver.shownWithText(events.window.decorView, "商业").isNotEmpty() }
            ScreenDriver.tap(ScreenDriver.shownWithText(events.window.decorView, "商业").first())
            ScreenDriver.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            val domain = shadowOf(app).nextStartedActivity
            assertEquals(DomainClassifyDetailActivity::class.java.name, domain.component?.className)
            val page = Robolectric.buildActivity(DomainClassifyDetailActivity::class.java, domain).setup().visible().get()
            assertTrue(LearnScreens.textsWhenShown(page, "商业").contains("商业"))
        }
    }
}
