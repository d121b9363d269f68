package ru.renlero.seller_app.platform_stream.auth.presentation.pin

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.App
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * A user who signed in and made a PIN starts the app again (a new process: the app made anew over the same
 * device storage): the PIN screen asks for the PIN; a wrong one is refused and entry starts over, the right one opens
 * the dashboard.
 */
@RunWith(AndroidJUnit4::class)
class PinJobsTest {
    @Test
    fun theNextStartAsksForThePinAndRefusesAWrongOne() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever
        KitScreens.signInWithPin(backend)

        // A new process: the ID library's static config goes with the old one.
        ru.renlero.id.core.OzonId.config = null
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is PinInputFragment }
        val pin = ViewModelProvider(shownFragment(activity)!!)[PinInputViewModel::class.java]
        await({ "the PIN screen is in ${pin.viewState}" }) { pin.viewState == PinInputViewModel.State.EnterPin() }

        type(activity, R.id.pin_pad_zero_button, R.id.pin_pad_zero_button, R.id.pin_pad_zero_button, R.id.pin_pad_zero_button)
        await({ "the PIN screen is in ${pin.viewState}" }) { pin.viewState == PinInputViewModel.State.Error }
        await({ "the PIN screen is in ${pin.viewState}" }) { pin.viewState == PinInputViewModel.State.EnterPin() }
        assertTrue(shownFragment(activity) is PinInputFragment)

        type(activity, R.id.pin_pad_one_button, R.id.pin_pad_two_button, R.id.pin_pad_three_button, R.id.pin_pad_four_button)
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }
    }

    /** Taps the PIN pad's keys. */
    private fun type(activity: SingleActivity, vararg keys: Int) = keys.forEach { activity.findViewById<android.view.View>(it).performClick() }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
