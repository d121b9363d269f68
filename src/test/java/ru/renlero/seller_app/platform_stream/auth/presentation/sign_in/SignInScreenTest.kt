package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.NavUrl
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdSignInFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The sign-in screen's buttons in the running program, signed out: the
 * sign-in screen's help and personal-data links go to the app's external router, and on a device without Google's
 * services the login opens the ID's page at once; back from the ID's page signed in, the app waits for the PIN.
 */
@RunWith(AndroidJUnit4::class)
// The ID's page, once opened, keeps its cookie store for the process: the sign-in with a set cookie runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SignInScreenTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun tearDown() {
        scope.cancel()
        ru.renlero.id.core.OzonId.config = null
    }

    @Test
    fun theSignInScreenOpensItsLinksAndTheIdPage() {
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is SignInFragment }
        val signIn = ViewModelProvider(shownFragment(activity)!!)[SignInViewModel::class.java]
        val links = mutableListOf<NavCommand>()
        scope.launch { AppComponentHolder.appComponent.externalRouter().commandFlow.collect { links += it } }

        signIn.onAction(SignInAction.HelpAction)
        signIn.onAction(SignInAction.PersonalDataAction)
        await { links.size == 2 }
        assertEquals(
            listOf(AppUrls.OZON_REGISTRATION_URL, AppUrls.OZON_RULES_PROCESSING_PERSONAL_DATA)
                .map { NavCommand.LaunchUrl(NavUrl.Customizable(it)) },
            links,
        )

        signIn.onAction(SignInAction.LogInAction)
        await { shownFragment(activity) is OzonIdSignInFragment }
    }

    /** Back from the ID's page signed in, the app waits for the PIN: the fresh session is not signed out again. */
    @Test
    fun aSignInWithTheIdKeepsTheSession() {
        val signIn = KitScreens.signInWithId(backend)
        await { !signIn.viewState.isLoading }
        assertEquals(AppAuthState.LOCK_SCREEN, (AppComponentHolder.appComponent as AppComponent2).authStateHolder().state.value)
    }

    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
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
