package ru.renlero.seller.postings

import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.BackendStandIn
import java.time.Duration

/** What the postings tests that run the whole app share: signing in, the shown screen, waiting on a condition. */
internal object PostingsApp {

    /** Signs in through the root component's sign-in and PIN view models, as their screens do (StartTest). */
    fun signInWithPin(backend: BackendStandIn) {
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

    fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [check] holds, for at most 30 s. */
    fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }
}
