package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the detail's additional info row opens the return's info: the
 * stand-in's sections on the return and its product.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnInfoTest {

    @Test
    fun theAdditionalInfoShowsTheReturnAndItsProduct() {
        val (app, r) = ReturnsScreens.detail(backend!!)
        app.clickText(app.activity.getString(R.string.returns_detail_return_info_label))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnInfoFragment }
        // Both are matched as whole entries of app.texts(), so each must be shown as a single text
        // equal to r.reason and r.sku.
        app.await({ "the info shows ${app.texts()}" }) { r.reason in app.texts() && r.sku in app.texts() }
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
