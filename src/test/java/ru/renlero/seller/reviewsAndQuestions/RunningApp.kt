package ru.renlero.seller.reviewsAndQuestions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import holder.AppComponentHolder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.BackendStandIn

/**
 * The running app for the reviews, questions and returns navigation tests: user 1001 of [backend] signs in
 * (ID and PIN, through the root component's view models as StartTest does), SingleActivity starts on the
 * dashboard and the bottom bar opens the menu; then the screen is read and tapped through its semantics.
 */
internal class RunningApp(private val backend: BackendStandIn) {
    val activity: SingleActivity

    init {
        signInWithPin()
        activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment() is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_nav
        await { shownFragment() is MenuFragment }
    }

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
        // Sign-in refreshes the A/B gate: the toggles set at the stand-in are read once fetched.
        await({ "toggles not fetched: ${backend.toggles}" }) {
            backend.toggles.all { (key, on) -> component.localCache().isEnabledFor(key.second, key.first) == on }
        }
    }

    fun shownFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    private fun semanticsRoots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { semanticsRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes() = semanticsRoots(activity.window.decorView).flatMap { it.subtree() }

    fun screenTexts(): List<String> = nodes().flatMap { it.texts() }

    /** Clicks the innermost clickable node that shows [text], as a tap on it does. */
    fun clickText(text: String) {
        val node = nodes().last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the innermost clickable node that holds the node tagged [tag]. */
    fun clickTag(tag: String) {
        val node = nodes().last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { it.tag() == tag } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    /** The node tagged [tag] (Modifier.testTag). */
    fun node(tag: String): SemanticsNode = nodes().first { it.tag() == tag }

    fun hasNode(tag: String) = nodes().any { it.tag() == tag }

    /** Runs the main looper until [check] holds, for at most 30 s. */
    fun await(describe: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(describe(), check())
    }
}
