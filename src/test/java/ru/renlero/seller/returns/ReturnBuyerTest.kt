package ru.renlero.seller.returns

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogFragment
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the buyer's row of the return's detail opens the buyer info dialog;
 * "show number" asks the stand-in for the phone (v1/return/external_phone) and a tap on it dials it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnBuyerTest {

    @Test
    fun theBuyersInfoOpensAndTheBuyersPhoneIsShownAndCalled() {
        val (app, r) = ReturnsScreens.detail(backend!!)
        app.clickTag("return_detail_customer_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is CustomerDialogFragment }
        // The dialog closed, as a tap outside it does.
        (app.shownFragment() as CustomerDialogFragment).dismiss()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }

        // "Show number" asks the stand-in (v1/return/external_phone); a tap on the number dials it.
        app.clickTag("phone_button")
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("phone_value") }
        app.clickTag("phone_value")
        val dial = started(app)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(r.buyerPhone, Uri.decode(dial.data!!.schemeSpecificPart).filter { it == '+' || it.isDigit() })
    }

    /** The next activity the app started (a link, the dialer). */
    private fun started(app: RunningApp): Intent? = shadowOf(app.activity).nextStartedActivity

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
