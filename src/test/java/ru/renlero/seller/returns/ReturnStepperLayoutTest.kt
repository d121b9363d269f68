package ru.renlero.seller.returns

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation.IxteRixFragment
import ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation.IxteRixViewModel
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperFragment
import stubs.server.BackendStandIn

/**
 * The rejection's layout items from the program's start (RETURNS_ACTIONS on at the stand-in): the rejection stepper's
 * reason step shows the return as formatted text, its help link opens the returns help in the browser, and the
 * product's picture tapped opens the photo screen on that picture.
 */
@RunWith(AndroidJUnit4::class)
class ReturnStepperLayoutTest {

    @Test
    fun theReasonStepsHelpLinkAndPictureOpenTheHelpAndThePhoto() {
        val screens = ReturnDecisionScreens(backend)
        val r = screens.openDecision("Reject")
        val app = screens.app
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnStepperFragment }
        val stepper = { app.shownFragment()!!.requireView() }
        app.await({ "the stepper shows ${screens.texts(stepper())}" }) { "How to reject a return" in screens.texts(stepper()) }
        // The html item: its tags parsed, the text shown.
        assertEquals(listOf("${r.product} returned: ${r.reason}"), textViews(stepper()).map { it.text.toString() })

        screens.click(stepper(), "How to reject a return")
        app.await({ "nothing started" }) { shadowOf(app.activity).peekNextStartedActivity() != null }
        val browser = shadowOf(app.activity).nextStartedActivity
        // An FBS return: the help on FBS returns.
        assertEquals(Intent.ACTION_VIEW to "https://seller-edu.example/fbs/orders-cancellations-returns/vozvraty",
            browser.action to browser.dataString)

        app.clickTag("dalre_mex_image")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is IxteRixFragment }
        val photo = ViewModelProvider(app.shownFragment()!!)[IxteRixViewModel::class.java].stateFlow
        app.await({ "the photo screen shows ${photo.value}" }) {
            photo.value.photo?.url == "https://images.example/products/${r.sku}.jpg"
        }
    }

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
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
