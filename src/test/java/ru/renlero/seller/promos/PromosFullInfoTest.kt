package ru.renlero.seller.promos

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.promos.detail.fullInfo.presentation.PromoDetailFullInfoFragment
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.PromosData
import stubs.server.installPromosRoutes

/**
 * From the start: a promotion's detail (opened from the menu's promos list) opens its full terms from its info
 * button: the title and each term (its categories and parameters) from the stand-in; a term of several categories
 * lists them in the list sheet.
 */
@RunWith(AndroidJUnit4::class)
class PromosFullInfoTest {
    @Test
    fun theDetailsInfoButtonShowsThePromotionsFullTerms() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val now = LocalDateTime.now().withNano(0)
        promos.company(backend.users.getValue("1001").companies.first().id).promos += PromosData.Promo(
            7, "Kitchen days", "DISCOUNT", now.minusDays(1), now.plusDays(10),
            highlights = listOf(PromosData.Highlight("Blenders, Kettles", 10, listOf("Stock" to "3"))),
        )
        val app = RunningApp(backend)
        val section = app.activity.getString(R.string.promos_title)
        app.await { section in app.screenTexts() }
        app.clickText(section)
        app.await({ "the list shows ${app.screenTexts()}" }) { "Kitchen days" in app.screenTexts() }
        app.clickText("Kitchen days")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PromoDetailFragment }
        app.await { app.hasNode("promo_detail_info_button") }

        app.clickTag("promo_detail_info_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PromoDetailFullInfoFragment }
        app.await({ "the terms show ${app.screenTexts()}" }) {
            app.screenTexts().containsAll(listOf("Kitchen days", app.activity.getString(R.string.promos_detail_terms_title), "Blenders, Kettles", "Stock"))
        }
        // A term of several categories lists them in the list sheet.
        app.clickText("Blenders, Kettles")
        app.await({ "showing ${app.shownFragment()}: ${app.screenTexts()}" }) {
            app.shownFragment() is CommonListDialogFragment && app.texts().containsAll(listOf("Blenders", "Kettles"))
        }
    }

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
            backend = BackendStandIn().start().installAsBackend()
            promos = backend.installPromosRoutes()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
