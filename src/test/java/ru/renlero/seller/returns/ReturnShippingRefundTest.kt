package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.text.NumberFormat
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexFragment
import ru.renlero.seller_app.R
import stubs.server.BackendStandIn

/**
 * The shipping refund's amount from the program's start, with RETURNS_ACTIONS turned on at the stand-in: the approval's
 * form asks for the return shipping refunded (its money input); the amount typed is formatted by the form
 * and sent with the approval as return_for_back_way.
 */
@RunWith(AndroidJUnit4::class)
class ReturnShippingRefundTest {

    @Test
    fun approvalSendsTheReturnShippingTypedAsTheFormFormatsIt() {
        val screens = ReturnDecisionScreens(backend)
        val r = screens.openDecision("Approve")
        val app = screens.app
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is DalreMexFragment }
        val form = { app.shownFragment()!!.requireView() }
        val confirm = app.activity.getString(R.string.returns_visual_layout_confirm_button_text)
        // The amount field starts at the layout's value, formatted.
        app.await({ "the form shows ${screens.texts(form())}" }) { "0,00" in screens.texts(form()) }

        screens.setText(form(), 0, "Checked, all fine")
        // The second field is the amount.
        screens.setText(form(), 1, "${r.price / 2}")
        // Formatted as the form does: Russian grouping and decimal comma, two places for roubles.
        val formatted = NumberFormat.getInstance(Locale("ru")).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(r.price / 2)
        app.await({ "the form shows ${screens.texts(form())}" }) { formatted in screens.texts(form()) }
        screens.click(form(), confirm)

        app.await({ "not approved" }) { r.decision != null }
        assertEquals(formatted, r.decision!!["return_for_back_way"])
        assertEquals("Approved", r.statusName)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = ReturnDecisionScreens.startWithReturnsActions()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
