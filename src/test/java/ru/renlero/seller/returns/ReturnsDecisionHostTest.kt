package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexFragment
import ru.renlero.seller_app.R
import stubs.server.BackendStandIn

/**
 * From the program's start, with RETURNS_ACTIONS turned on at the stand-in: the detail's approval opens
 * the server-driven decision form, which refuses a comment shorter than the form asks, then sends the
 * approval. The decision call names its own host (ReturnsApi.sendReturnDetailAction, https://api.example/...);
 * the app's client (BaseUrlInterceptor) sends it to the server the setting seller.host.api.example names,
 * here the stand-in, which records it.
 */
@RunWith(AndroidJUnit4::class)
class ReturnsDecisionHostTest {

    @Test
    fun approvalFormRefusesAShortCommentThenSendsTheDecision() {
        val screens = ReturnDecisionScreens(backend)
        val r = screens.openDecision("Approve")
        val app = screens.app
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is DalreMexFragment }
        val form = { app.shownFragment()!!.requireView() }
        val confirm = app.activity.getString(R.string.returns_visual_layout_confirm_button_text)
        app.await({ "the form shows ${screens.texts(form())}" }) { confirm in screens.texts(form()) }

        screens.setText(form(), 0, "ok")
        screens.click(form(), confirm)
        // The stand-in's form asks for 5 characters at least.
        val tooShort = app.activity.getString(R.string.returns_text_area_little_error_label, 5)
        app.await({ "the form shows ${screens.texts(form())}" }) { tooShort in screens.texts(form()) }
        assertNull(r.decision)

        screens.setText(form(), 0, "Checked, all fine")
        screens.click(form(), confirm)
        app.await({ "not approved" }) { r.decision != null }
        assertEquals("Approved", r.statusName)
        assertEquals("Checked, all fine", r.decision!!["comment"])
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
