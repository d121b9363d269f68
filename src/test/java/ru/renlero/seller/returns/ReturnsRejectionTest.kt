package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperFragment
import stubs.server.BackendStandIn

/**
 * From the program's start, with RETURNS_ACTIONS turned on at the stand-in: the detail's rejection opens
 * the stepper, which asks for the reason (the stand-in's reasons), then a comment, and rejects the return.
 */
@RunWith(AndroidJUnit4::class)
class ReturnsRejectionTest {

    @Test
    fun rejectionStepperAsksForTheReasonThenTheCommentAndRejects() {
        val screens = ReturnDecisionScreens(backend)
        val r = screens.openDecision("Reject")
        val app = screens.app
        // openDecision has already tapped "Reject"; the stepper must now be the shown fragment.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnStepperFragment }
        // A lambda, not a view: each call reads the view of the fragment showing at that moment,
        // after every step.
        val stepper = { app.shownFragment()!!.requireView() }
        app.await({ "the stepper shows ${screens.texts(stepper())}" }) { "Incomplete set" in screens.texts(stepper()) }

        screens.click(stepper(), "Incomplete set")
        screens.click(stepper(), "Next")
        app.await({ "the stepper shows ${screens.texts(stepper())}" }) { "Comment for the buyer" in screens.texts(stepper()) }
        // Index 0: the first text field under the stepper on the comment step.
        screens.setText(stepper(), 0, "Worn")
        screens.click(stepper(), "Reject")

        app.await({ "not rejected" }) { r.decision != null }
        assertEquals("Rejected", r.statusName)
        // The reason goes as its key "2", not as the "Incomplete set" label, followed by the
        // comment, as two key and value pairs in that order.
        assertEquals(listOf(mapOf("key" to "reason", "value" to "2"), mapOf("key" to "comment", "value" to "Worn")),
            r.decision!!["parameters"])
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
