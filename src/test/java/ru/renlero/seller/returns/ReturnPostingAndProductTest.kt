package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the return's posting number and product name on its detail open
 * the posting's and the product's detail.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnPostingAndProductTest {

    @Test
    fun theReturnsPostingAndProductOpenTheirDetails() {
        val (app, r) = ReturnsScreens.detail(backend!!)
        app.clickText(r.postingNumber)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PostingDetailFragment }
        // Back goes through the activity's dispatcher, as the system button does, and the next
        // wait checks that the return's detail is on top again.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }
        // The product's text is waited for again after Back, so clickText finds it on the detail
        // as shown now.
        app.await({ "the detail shows ${app.texts()}" }) { r.product in app.texts() }
        app.clickText(r.product)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ProductDetailFragment }
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Installed before the backend starts and before the test starts the app.
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The ?. skips shutdown when startBackend threw before backend was assigned.
            backend?.shutdown()
        }
    }
}
