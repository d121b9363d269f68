package ru.renlero.seller_app.platform_stream.auth

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The menu's exit ends the session (the sign-out a 401 also runs): the sign-in screen opens, and
 * the app started again opens it too, with no user id or PIN-locked token left stored.
 */
@RunWith(AndroidJUnit4::class)
class SignOutTest {
    @Test
    fun signingOutOpensTheSignInScreenNowAndOnTheNextStart() {
        // A dashboard left without a company spins its loaders: paused, frames come every frame delay and the
        // waits stay bounded (ReviewsNavigationTest).
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend)
        val component = AppComponentHolder.appComponent as AppComponent2
        app.await { app.hasNode("exit_button") || scrollDown(app) }

        app.clickTag("exit_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is SignInFragment }

        val next = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        KitScreens.await({ "showing ${KitScreens.shownFragment(next)}" }) { KitScreens.shownFragment(next) is SignInFragment }
        assertNull(component.authRepository().storage.getString(AccountRepository.USER_ID, null))
        assertNull(component.sessionAuthRepository().getPlticaStubTokenLocally())
    }

    /** Scrolls the menu's list one step down, as a swipe does (its lower part is not composed until then). */
    private fun scrollDown(app: RunningApp): Boolean {
        fun nodes(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
        nodes(app.activity.window.decorView).flatMap { it.subtree() }
            .lastOrNull { SemanticsActions.ScrollBy in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        return false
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
