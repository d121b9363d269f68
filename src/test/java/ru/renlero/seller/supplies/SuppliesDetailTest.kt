package ru.renlero.seller.supplies

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.supplies.core.di.SuppliesFeatureComponent
import ru.renlero.seller.supplies.detail.presentation.DetailAction
import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsViewModel
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailsMode
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import supplies.navigation.SupplyDetailsScreen

/**
 * SUP-2's rules, on the view model the supplies component makes: a completed supply's detail has only the
 * products tab, copying the number puts it on the clipboard with a snackbar, and a supply the company does
 * not have ends in the error mode. Its own class: the app is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
class SuppliesDetailTest {
    @Test
    fun aSupplysDetailFollowsItsState() {
        signInWithPin()
        val component = AppComponentHolder.appComponent as AppComponent2
        val supplies = SuppliesFeatureComponent(component, component)
        fun detail(id: String) = (supplies.viewModelProviders().getValue(SupplyDetailsViewModel::class.java).get() as SupplyDetailsViewModel).apply {
            onAction(DetailAction.OnArgsTaken(ScreenArgs(SupplyDetailsScreen, bundleOf(SupplyDetailsScreen.parentOrderIdArgument.key to id))))
            markScreenReady()
        }
        val company = backend.users.getValue("1001").companies.first().id
        val completed = detail("$company-4")
        await { completed.currentState().mode != SupplyDetailsMode.Loading }
        assertEquals(listOf(SupplyDetailItemVO.PRODUCT), completed.currentState().supplyDetailsVO.category)
        assertEquals("S-1003", completed.currentState().supplyDetailsVO.supplyDetailsHeaderVO.copyValue)

        completed.onAction(DetailAction.OnNumberCopied("S-1003"))
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals("S-1003", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(completed.currentState().snackBar != null)

        val unknown = detail("$company-99")
        await { unknown.currentState().mode != SupplyDetailsMode.Loading }
        assertEquals(SupplyDetailsMode.ErrorUnknown, unknown.currentState().mode)
    }

    /** Signs in through the root component's sign-in and PIN view models, as their screens do. */
    private fun signInWithPin() {
        val component = AppComponentHolder.appComponent as AppComponent2
        ru.renlero.seller.common.onboarding.CarouselsSeen.mark(component, backend)
        val session = backend.signIn(backend.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        val signIn = SignInComponent(component).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
        signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
        await { component.accountRepository().getCurrentCompany() != null }
        val pin = SignInComponent(component).viewModels().getValue(PinCreateViewModel::class.java).get() as PinCreateViewModel
        val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
        await { created.isCompleted }
        created.getCompletionExceptionOrNull()?.let { throw it }
        if (pin.viewState == PinCreateViewModel.State.BiometricRequired) {
            val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
            await { prompted.isCompleted }
        }
        await { component.authSession().currentAuthState() == AuthState.AUTHENTICATED }
    }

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
