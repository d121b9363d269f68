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
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import holder.AppComponentHolder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailFragment
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * REV-1 from the program's start: the menu's reviews section opens the reviews and questions graph
 * (reviewsAndQuestionsNavigation), whose list shows the company's unread reviews from the stand-in,
 * and a review opens its detail. Its own class: the feature component is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
class ReviewsNavigationTest {

    @Test
    fun theMenusReviewsSectionOpensTheListAndAReviewsDetail() {
        // The detail's answer field pulses its send button forever (TextInputField's infinite
        // transition). Unpaused, each frame advances the clock and posts the next vsync at that
        // new "now", so idleFor never gets out of the frame loop; paused, frames come every
        // frame delay and idleFor stays bounded.
        ShadowChoreographer.setPaused(true)
        signInWithPin()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_nav
        await { shownFragment(activity) is MenuFragment }

        clickText(activity, activity.getString(R.string.menu_reviews))
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is ReviewsAndQuestionsFragment }
        val company = backend!!.users.getValue("1001").companies.first().id
        await({ "the list shows ${screenTexts(activity)}" }) {
            val newest = backend!!.reviewsState.reviews.values
                .filter { it.companyId == company && it.status == "NOT_VIEWED" }.maxByOrNull { it.at }
            newest != null && newest.title in screenTexts(activity)
        }
        val newest = backend!!.reviewsState.reviews.values.filter { it.companyId == company && it.status == "NOT_VIEWED" }.maxBy { it.at }

        clickText(activity, newest.title)
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is ReviewDetailFragment }
    }

    /** Signs in through the root component's sign-in and PIN view models, as their screens do (StartTest). */
    private fun signInWithPin() {
        val component = AppComponentHolder.appComponent as AppComponent2
        val session = backend!!.signIn(backend!!.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend!!.rootUrl, "__Secure-access-token=${session.accessToken}")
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

    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    private fun semanticsRoots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { semanticsRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun screenTexts(activity: SingleActivity): List<String> =
        semanticsRoots(activity.window.decorView).flatMap { it.subtree() }.flatMap { it.texts() }

    /** Clicks the innermost clickable node that shows [text], as a tap on it does. */
    private fun clickText(activity: SingleActivity, text: String) {
        val node = semanticsRoots(activity.window.decorView).flatMap { it.subtree() }
            .last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(describe: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(describe(), check())
    }

    companion object {
        private var backend: BackendStandIn? = null

        init {
            // The list's two tabs load at once on Dispatchers.IO (README: reviews).
            System.setProperty("kotlinx.coroutines.io.parallelism", "1")
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
