/*
 * Helpers shared by app-level tests: sign a user into the running app through the sign-in view
 * models, find the fragment on screen, collect Compose texts, and poll until a condition holds.
 * signInWithPin builds on signInWithId. The ID step sets the session cookie and waits for a
 * current company; then the PIN view model creates the PIN and, when biometrics are asked for,
 * completes that step too. Every wait goes through await, which advances the Robolectric main
 * looper while background threads get real time, so coroutine work on both IO and main can
 * progress.
 */
package ru.renlero.seller.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.Duration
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

/** What the shared screens' tests do in the running app: sign in, read the screen, wait. */
internal object KitScreens {

    /** Signs in through the root component's sign-in and PIN view models, as their screens do (StartTest). */
    fun signInWithPin(backend: BackendStandIn) {
        val component = AppComponentHolder.appComponent as AppComponent2
        ru.renlero.seller.common.onboarding.CarouselsSeen.mark(component, backend)
        signInWithId(backend)
        val pin = SignInComponent(component).viewModels().getValue(PinCreateViewModel::class.java).get() as PinCreateViewModel
        // proceedAuth runs on an IO coroutine while await below keeps driving the main looper on
        // this thread.
        val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
        await { created.isCompleted }
        // A failure in PIN creation is rethrown here, instead of showing up later as an auth-state
        // timeout.
        created.getCompletionExceptionOrNull()?.let { throw it }
        if (pin.viewState == PinCreateViewModel.State.BiometricRequired) {
            // awaitBiometricPrompt is handed a Job that is already complete.
            val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
            await { prompted.isCompleted }
        }
        // Sign-in counts as done only once the auth session reports AUTHENTICATED.
        await { component.authSession().currentAuthState() == AuthState.AUTHENTICATED }
    }

    /** The ID's page handing its success back to the root component's sign-in view model; the PIN is not made yet. */
    fun signInWithId(backend: BackendStandIn): SignInViewModel {
        val component = AppComponentHolder.appComponent as AppComponent2
        val session = backend.signIn(backend.users.getValue("1001"))
        // The access token from the backend's session is set as the __Secure-access-token cookie
        // on the backend's root URL.
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        val signIn = SignInComponent(component).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
        signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
        // The ID step counts as finished once the account repository has a current company.
        await { component.accountRepository().getCurrentCompany() != null }
        return signIn
    }

    fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Walks the views depth-first down to every Compose root and takes that root's unmerged
     * semantics tree, so each node's texts stay separate.
     */
    private fun semanticsRoots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { semanticsRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    fun screenTexts(activity: SingleActivity): List<String> =
        semanticsRoots(activity.window.decorView).flatMap { it.subtree() }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper until [check] holds, for at most 30 s. */
    fun await(describe: () -> String = { "" }, check: () -> Boolean) {
        // Wall-clock deadline of 30 s from the first call.
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock 50 ms ahead and runs the messages due in that span;
            // the 20 ms sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // check is evaluated once more after the loop, so a condition met right at the deadline
        // still passes; describe runs only here, so its text shows the final state.
        assertTrue(describe(), check())
    }
}
