/*
 * Drives the sign-in screen's login with the shadowed availability check reporting Google's
 * services present, waits for the WebView update alert, presses its secondary button and checks
 * the sign-in screen returns without a loading state. The companion object installs
 * AndroidKeyStoreStandIn and starts the backend once for the class, before any activity is built,
 * and shuts the backend down after the last test.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogAction
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogFragment
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The WebView update alert cancelled: the sign-in screen is back with its buttons, not its loading indicator.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class SignInUpdateCancelTest {
    @Test
    fun cancellingTheUpdateAlertLeavesTheSignInButtons() {
        // Paused so Robolectric does not keep running frames of the sign-in's endless loading
        // animation.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is SignInFragment }
        // Taken from the shown fragment's own store, so this is the instance the screen renders;
        // the await above guarantees the fragment is there.
        val signIn = ViewModelProvider(shownFragment(activity)!!)[SignInViewModel::class.java]

        // The action is sent to the view model directly, not as a button click; with the shadow
        // answering SUCCESS, it leads to the update alert.
        signIn.onAction(SignInAction.LogInAction)
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is CommonAlertDialogFragment }
        (shownFragment(activity) as CommonAlertDialogFragment).viewModel.onAction(CommonAlertDialogAction.SecondaryButtonClick)

        // Seeing SignInFragment again means the alert's fragment has left the nav host.
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is SignInFragment }
        assertFalse("the sign-in state is ${signIn.viewState}", signIn.viewState.isLoading)
    }

    companion object {
        /**
         * Set in startBackend before any test runs; reading it earlier would throw.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Installed before the backend starts and before any activity is built.
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
