package ru.renlero.seller_app.platform_stream.auth.presentation.pin

import accountmeta.AuthStateHolderImpl
import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import appmodule.AppModule
import com.google.android.play.core.appupdate.d_2
import coremodule.CoreModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import toggles.FeatureToggles

/**
 * The PIN screens' view models as the sign-in component gives them to their fragments: after the
 * ID sign-in the user creates a PIN; on the next start (a new root component over the same
 * device storage) a wrong PIN shows the error and returns to entry, the right one unlocks.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PinJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn().start().installAsBackend()
    private val scopes = mutableListOf<CoroutineScope>()

    init {
        AndroidKeyStoreStandIn.install()
    }

    private fun start(): Pair<AppComponent2, MutableList<NavigationCommand>> {
        val component = AppComponent2(FeatureToggles(), d_2, AppModule(), CoreModule(), context)
        val commands = mutableListOf<NavigationCommand>()
        scopes += CoroutineScope(Dispatchers.Unconfined).apply {
            launch { component.screenRouter().commandFlow.collect { commands += it } }
        }
        return component to commands
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(50)
        }
        assertTrue(check())
    }

    private inline fun <reified T> SignInComponent.viewModel(): T =
        viewModels().getValue(T::class.java as Class<out androidx.lifecycle.ViewModel>).get() as T

    @After
    fun tearDown() {
        scopes.forEach { it.cancel() }
        backend.shutdown()
    }

    @Test
    fun createThePinAfterSignInAndEnterItOnTheNextStart() {
        val (first, firstCommands) = start()
        val session = backend.signIn(backend.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        SignInComponent(first).viewModel<SignInViewModel>().onAction(SignInAction.OzonIdAuthProceeded(true))
        waitFor { first.accountRepository().getCurrentCompany() != null }

        val create = SignInComponent(first).viewModel<PinCreateViewModel>()
        val created = CoroutineScope(Dispatchers.IO).async { create.proceedAuth("1234") }
        waitFor { created.isCompleted }
        created.getCompletionExceptionOrNull()?.let { throw it }
        // The device offers biometrics: the fragment shows the prompt, then completes auth when it closes.
        assertEquals(PinCreateViewModel.State.BiometricRequired, create.viewState)
        val prompted = CoroutineScope(Dispatchers.IO).async { create.awaitBiometricPrompt(Job().apply { complete() }) }
        waitFor { prompted.isCompleted }
        prompted.getCompletionExceptionOrNull()?.let { throw it }
        waitFor { firstCommands.any { it is NavigationCommand.SendResult<*> && it.key == "pin_created" } }

        val (next, nextCommands) = start()
        next.authSession().initAppAuthState()
        val state = (next.authStateHolder() as AuthStateHolderImpl).state
        assertEquals(AppAuthState.LOCK_SCREEN, state.value)
        val input = SignInComponent(next).viewModel<PinInputViewModel>()

        input.proceedAuth("0000")
        waitFor { input.viewState == PinInputViewModel.State.Error }
        waitFor { input.viewState == PinInputViewModel.State.EnterPin() }
        assertEquals(AppAuthState.LOCK_SCREEN, state.value)

        input.proceedAuth("1234")
        waitFor { state.value == AppAuthState.READY }
        assertEquals(PinInputViewModel.State.Success, input.viewState)
        assertTrue(nextCommands.contains(NavigationCommand.NavigateUp))
        assertEquals("Test Company", next.accountRepository().getCurrentCompany()?.name)
    }
}
