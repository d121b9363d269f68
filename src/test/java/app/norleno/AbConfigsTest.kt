package app.norleno

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.menuScreen.presentation.MenuViewModel
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the toggles the stand-in's A/B configs answer with reach the app's flag
 * checks once sign-in has fetched them (BUSINESS_ACCOUNT turned on here), and a flag the configs
 * leave out keeps its default (SUPPLIES_LT_TOGGLE, off).
 */
@RunWith(AndroidJUnit4::class)
class AbConfigsTest {

    @Test
    fun aToggleTurnedOnListsItsSectionWhileOneLeftAtItsDefaultStaysHidden() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val app = RunningApp(backend)
        val menu = ViewModelProvider(app.shownFragment() as MenuFragment)[MenuViewModel::class.java]
        app.await({ "the menu lists ${menu.currentState.menuItems.map { it.action }}" }) {
            menu.currentState.menuItems.any { it.action == MenuItemAction.BUSINESS_ACCOUNT }
        }
        // SUPPLIES_LT_TOGGLE, which the configs leave out, keeps its default (off): no supplies section.
        assertFalse(ViewUtils.isFeatureEnabled(OperationsFeatureFlags.SUPPLIES_LT_TOGGLE))
        assertFalse(menu.currentState.menuItems.any { it.action == MenuItemAction.SUPPLIES })

        // The business account section opens its page in the browser.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val title = app.activity.getString(R.string.menu_business_account)
        app.await({ "the menu shows ${app.screenTexts()}" }) { title in app.screenTexts() || scrollDown(app) }
        assertFalse(app.activity.getString(R.string.supplies_list_title) in app.screenTexts())
        app.clickText(title)
        var opened: Intent? = null
        app.await({ "no page opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(AppUrls.BUSINESS_ACCOUNT.defaultUrl, opened!!.dataString)
    }

    /** Scrolls the menu's list one step down, as a swipe does (its lower sections are not composed until then). */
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
            val flag = GrowthFeatureFlags.BUSINESS_ACCOUNT
            backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
