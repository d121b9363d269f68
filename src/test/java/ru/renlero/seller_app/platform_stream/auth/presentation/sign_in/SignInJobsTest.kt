package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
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
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * On a device with Google's services whose WebView can't show the ID page (none is installed here), the
 * sign-in screen's login first asks to update the WebView; the dialog's update button opens its page in the store.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class SignInJobsTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theLoginAsksToUpdateTheWebViewAndOpensTheStore() {
        // The sign-in's loading indicator animates forever: unpaused, Robolectric would run its frames without end.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is SignInFragment }
        val signIn = ViewModelProvider(shownFragment(activity)!!)[SignInViewModel::class.java]
        val links = mutableListOf<NavCommand>()
        scope.launch { AppComponentHolder.appComponent.externalRouter().commandFlow.collect { links += it } }
        val screens = mutableListOf<Any>()
        scope.launch { (AppComponentHolder.appComponent as AppComponent2).screenRouter().commandFlow.collect { screens += it } }

        // What the login button sends.
        signIn.onAction(SignInAction.LogInAction)
        await({ "showing ${shownFragment(activity)} after $screens; the sign-in state is ${signIn.viewState}" }) {
            shownFragment(activity) is CommonAlertDialogFragment
        }
        // What the dialog's update button sends.
        (shownFragment(activity) as CommonAlertDialogFragment).viewModel.onAction(CommonAlertDialogAction.PrimaryButtonClick)

        await({ "the external router got $links" }) { links.any { it is NavCommand.OpenAppInMarket } }
    }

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
