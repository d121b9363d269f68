package ru.renlero.seller.reviewsAndQuestions

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import holder.AppComponentHolder
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import ru.renlero.id.core.OzonId
import signindi.SignInComponent
import stubs.server.BackendStandIn

/**
 * The running app for the reviews, questions and returns navigation tests: user 1001 of [backend] signs in
 * (ID and PIN, through the root component's view models as StartTest does), SingleActivity starts on the
 * dashboard and the bottom bar opens the menu; then the screen is read and tapped through its semantics.
 * Given [started], an activity the user already signed in to (SupportRequestChatTest signs in with the app
 * running, which starts the chat SDK), the app is that activity, from its dashboard on.
 */
internal class RunningApp(private val backend: BackendStandIn, started: ActivityController<SingleActivity>? = null) {
    /** The activity's controller: a link or a tapped notification reaches the activity through [open]. */
    val controller: ActivityController<SingleActivity>
    val activity: SingleActivity

    init {
        if (started == null) signInWithPin()
        controller = started ?: Robolectric.buildActivity(SingleActivity::class.java).setup()
        activity = controller.get()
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

    /** The node and the nodes below it. */
    fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The activity's window and, above it, the windows of the dialogs shown (sheets are windows of their own). */
    private fun windows(): List<View> = listOf(activity.window.decorView) +
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments.orEmpty()
            .mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    private fun nodes() = windows().flatMap { semanticsRoots(it) }.flatMap { it.subtree() }

    /** Every semantics node on screen, in the order of the tree (a node before its children). */
    fun allNodes(): List<SemanticsNode> = nodes()

    /** The texts of [node] and the nodes below it. */
    fun textsOf(node: SemanticsNode): List<String> = node.subtree().flatMap { it.texts() }

    /** Taps [node], as a click on it does. */
    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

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

    /** The company user 1001 works for (the app's current company). */
    val company: String
        get() = backend.users.getValue("1001").companies.first().id

    /** Lays out the compose roots, as a drawn frame would (Robolectric draws none): a lazy list composes its rows then. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut() {
        windows().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts on screen once the compose roots are laid out. */
    fun texts(): List<String> {
        layOut()
        return screenTexts()
    }

    /** The menu's section titled [title] (a string resource) opened, showing a fragment of class [T]. */
    inline fun <reified T : Fragment> openSection(title: Int): T {
        clickText(activity.getString(title))
        await({ "showing ${shownFragment()}" }) { shownFragment() is T }
        return shownFragment() as T
    }

    /**
     * The images the screens ask Coil for from now on (each request's data: a photo's URL), recorded as their
     * loads start; the loads go on as before.
     */
    fun recordImages(): List<Any> {
        val asked = Collections.synchronizedList(mutableListOf<Any>())
        Coil.setImageLoader(ImageLoader.Builder(activity).componentRegistry {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
                    asked += chain.request.data
                    return chain.proceed(chain.request)
                }
            })
        }.build())
        return asked
    }

    /** The activity given [link], as a tapped link or notification hands it (with the push's extras when [push]). */
    fun open(link: String, push: Boolean = false) {
        controller.newIntent(Intent(activity, SingleActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = Uri.parse(link)
            if (push) {
                putExtra("is_from_push", true)
                putExtra("company_id", company)
            }
        })
    }

    companion object {
        /**
         * Forgets the ID library's configuration, which App sets once per process: for classes that
         * start the app more than once (those whose screens take no feature component of the
         * registry, which keeps the first App's for the JVM).
         */
        fun forgetProcessState() {
            OzonId.config = null
        }
    }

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
