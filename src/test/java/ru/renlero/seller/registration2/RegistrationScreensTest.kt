/*
 * Checks that the e-mail action of CheckEmailFragment sends exactly one ToEmailLink command,
 * carrying the support address, through the app's external router. The fragment is placed in the
 * content view of a Robolectric activity, and its view model is taken from the fragment's store.
 * The router's commandFlow is collected on an unconfined scope that starts before the fragment
 * exists, so no command is missed. await pumps the main looper until a command has arrived. A
 * class-wide BackendStandIn, built with envelope = false, serves all tests; tearDown cancels the
 * collector and clears the ID's configuration.
 */
package ru.renlero.seller.registration2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import ru.renlero.id.core.OzonId
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailAction
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailFragment
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The e-mail check of the second registration: the screen takes its view model from the registration
 * component that RegistrationComponentKey builds from the root component (App is the application),
 * and its e-mail link hands the marketplace's address to the app's external router.
 */
@RunWith(AndroidJUnit4::class)
class RegistrationScreensTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        OzonId.config = null
    }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theEmailLinkContactsTheMarketplace() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val commands = mutableListOf<NavCommand>()
        // Collection starts before the fragment is created, so commands emitted during setup or
        // after the click are both captured.
        scope.launch { AppComponentHolder.appComponent.externalRouter().commandFlow.collect { commands += it } }
        val fragment = CheckEmailFragment()
        // Unlike the checklist test, this fragment is added to android.R.id.content, which gives
        // it a real view container.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment)[CheckEmailViewModel::class.java]

        viewModel.onAction(CheckEmailAction.EmailClick)
        // Polls with a 30 000 ms limit, idling the main looper between checks.
        await("e-mail command") { commands.isNotEmpty() }
        // single() also fails when more than one command was sent, so the click must produce
        // exactly one.
        assertEquals(NavCommand.ToEmailLink("support@seller-help.example"), commands.single())
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // Unlike the other tests here, this backend is built with envelope = false.
            backend = BackendStandIn(envelope = false).start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
