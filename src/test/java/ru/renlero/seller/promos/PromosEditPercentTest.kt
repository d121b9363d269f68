/*
 * Opens a joined product of a promotion in the editing screen, types a percent over 100, and
 * checks that no field then shows a negative value. Navigation and waits use RunningApp's helpers.
 * The local helpers pick out editable fields and scroll the detail. fields lays the screen out
 * before it reads the values, and after the typing the main looper runs for a second of fake time
 * so the derived price can update.
 */
package ru.renlero.seller.promos

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.PromosData
import stubs.server.installPromosRoutes
import java.time.Duration

/** From the start: a discount over 100 percent typed into the editing screen gives no negative promo price. */
@RunWith(AndroidJUnit4::class)
class PromosEditPercentTest {
    @Test
    fun aPercentOver100GivesNoNegativePrice() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val now = LocalDateTime.now().withNano(0)
        val shop = promos.company(backend.users.getValue("1001").companies.first().id)
        shop.promos += PromosData.Promo(7, "Kitchen days", "DISCOUNT", now.minusDays(1), now.plusDays(10),
            isParticipated = true, participatedProductCount = 1)
        shop.products += PromosData.Product(21, "Blender", "B-21", 2000.0, 1800.0, fboStock = 3)
        // The base price 2000 and the promo price 1800 give the editing screen's "10" percent and
        // "1800" price: (2000 − 1800) / 2000 = 10%.
        shop.joined(7)[21] = PromosData.Joined(1800.0, 0)
        val app = RunningApp(backend)
        app.clickText(app.activity.getString(R.string.promos_title))
        app.await({ "the list shows ${app.screenTexts()}" }) { "Kitchen days" in app.screenTexts() }
        app.clickText("Kitchen days")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PromoDetailFragment }
        app.await({ "the detail shows ${app.texts()}" }) { scrollToText(app, "Blender") }
        app.clickText("Blender")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is EditPromoProductFragment }
        // Waiting for both values means the product has loaded before the percent field is looked
        // up by its value.
        app.await({ "the fields show ${fields(app)}" }) { fields(app).containsAll(listOf("10", "1800")) }

        // The percent field is found by its value "10", so this depends on the seeded prices.
        val percent = app.allNodes().first { it.field() == "10" }
        // SetText stands in for typing. Taken as 150 percent off 2000, the price would be 2000 −
        // 3000 = −1000, the kind of value the check below rules out.
        percent.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("150"))
        // idleFor runs the main looper's queued and delayed tasks over one second of fake time, so
        // the state change from the typing reaches the fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Any field value starting with "-" fails the test, and the message lists the fields
        // shown.
        assertFalse("the fields show ${fields(app)}", fields(app).any { it.startsWith("-") })
    }

    /** Scrolls the screen's list down a screen when [text] is not shown yet; true once it is. */
    private fun scrollToText(app: RunningApp, text: String): Boolean {
        if (text in app.texts()) return true
        // Takes the last vertically scrollable node in tree order and scrolls it 600 down; when
        // there is none, the check below just repeats.
        app.allNodes().lastOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        return text in app.texts()
    }

    /**
     * Only nodes that hold editable text and accept SetText count as fields. Any other node gives
     * null, which mapNotNull in fields drops.
     */
    private fun SemanticsNode.field(): String? =
        config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { SemanticsActions.SetText in config }

    /** The editing screen's text fields (percent, price), as shown. */
    private fun fields(app: RunningApp): List<String> { app.layOut(); return app.allNodes().mapNotNull { it.field() } }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var promos: PromosData

        init {
            // The list's three tabs load together on Dispatchers.IO, each copying the view state it reads (see PromosJobsTest).
            System.setProperty("kotlinx.coroutines.io.parallelism", "1")
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // Installed as the app's backend before RunningApp starts, so the screens load from
            // it.
            backend = BackendStandIn().start().installAsBackend()
            promos = backend.installPromosRoutes()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
