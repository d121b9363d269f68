package ru.renlero.seller.promos

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.promos.add.presentation.AddPromoListFragment
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.PromosData
import stubs.server.installPromosRoutes

/**
 * From the start: the candidates of a stock promotion that needs a quantity, which the stand-in sends without
 * one, show a dash for it, not the word "null".
 */
@RunWith(AndroidJUnit4::class)
class PromosCandidateStockTest {
    @Test
    fun aCandidateWithoutQuantityShowsADash() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val now = LocalDateTime.now().withNano(0)
        val shop = promos.company(backend.users.getValue("1001").companies.first().id)
        // isStockRequired = true makes this the kind of promotion whose candidates need a
        // quantity.
        shop.promos += PromosData.Promo(4, "Stock week", "STOCK_DISCOUNT", now.minusDays(1), now.plusDays(10), isStockRequired = true)
        shop.products += PromosData.Product(11, "Kettle", "K-11", 2000.0, 1800.0, fboStock = 5)
        val app = RunningApp(backend)
        app.clickText(app.activity.getString(R.string.promos_title))
        app.await({ "the list shows ${app.screenTexts()}" }) { "Stock week" in app.screenTexts() }
        app.clickText("Stock week")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PromoDetailFragment }
        val add = app.activity.getString(R.string.promos_detail_add_products)
        // The detail shows its add button only once its content has loaded, which can be after the
        // fragment itself is shown.
        app.await { add in app.texts() }
        app.clickText(add)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is AddPromoListFragment }

        // The wait passes only when the product's row and the dash are shown together, so it
        // cannot pass on a half-loaded list.
        app.await({ "the candidates show ${app.texts()}" }) { "Kettle" in app.texts() && "–" in app.texts() }
        // The placeholder formatted with the word "null" is the text a missing quantity would give
        // if it were passed through unchanged, and it must not appear.
        assertFalse(app.activity.getString(R.string.promos_product_stock_placeholder, "null") in app.texts())
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var promos: PromosData

        /**
         * The companion's init runs when the class loads, before any coroutine starts, so
         * Dispatchers.IO sees the property when it is first set up.
         */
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
