/*
 * Starts the signed-in app on the menu and reads MenuViewModel's state. It waits for the legal
 * item and checks that no business-account item is listed. Then, for each of three sections, it
 * scrolls until the section's title is on screen, taps it, and checks that the next started
 * activity is an ACTION_VIEW of the expected address. The university's expected address follows
 * the app's debug flag. scrollDown collects every Compose root's semantics tree and nudges the
 * last scrollable node down; it returns false so the await keeps polling.
 */
package ru.renlero.seller.menuScreen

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
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.menuScreen.presentation.MenuViewModel
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The menu's knowledge base and legal sections open their pages in the browser; so does
 * the university while `UNIVERSITY` is off (on, it opens the in-app web view, WebViewTest); while
 * `BUSINESS_ACCOUNT` is off the menu lists no business account.
 */
@RunWith(AndroidJUnit4::class)
class MenuLinksTest {
    @Test
    fun theUniversityKnowledgeBaseAndLegalSectionsOpenTheirPages() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val app = RunningApp(backend)
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // With the fragment as owner, the provider returns the view model already in the
        // fragment's store, so its state is the one the menu shows.
        val menu = ViewModelProvider(app.shownFragment() as MenuFragment)[MenuViewModel::class.java]
        // Waiting for LEGAL first means the items have loaded. Otherwise the next assertFalse
        // would pass on an empty list.
        app.await { menu.currentState.menuItems.any { it.action == MenuItemAction.LEGAL } }
        assertFalse(menu.currentState.menuItems.any { it.action == MenuItemAction.BUSINESS_ACCOUNT })
        val debug = (AppComponentHolder.appComponent as AppComponent2).appInfoRepository().isDebug()
        // The expected address follows the same debug flag that the app reads.
        val university = if (debug) AppUrls.OZON_UNIVERSITY_DEBUG else AppUrls.OZON_UNIVERSITY_RELEASE

        for ((section, url) in listOf(
            R.string.menu_ozon_university to university,
            R.string.menu_knowledge_base to AppUrls.MENU_KNOWLEDGE_URL,
            R.string.menu_legal to AppUrls.LEGAL_INFO_URL,
        )) {
            val title = app.activity.getString(section)
            // Thanks to the short-circuit, scrollDown runs only while the title is missing. Since
            // it returns false, each missed poll scrolls another 300 px.
            app.await { title in app.screenTexts() || scrollDown(app) }
            app.clickText(title)
            var opened: Intent? = null
            // nextStartedActivity removes the intent from the queue, so the first non-null one is
            // kept in opened. A later poll would otherwise see null and fail the wait.
            app.await({ "no page opened for $title" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            // A Russian company's link is the page's default address.
            assertEquals(url.defaultUrl, opened!!.dataString)
        }
    }

    /** Scrolls the menu's list one step down, as a swipe does (its lower sections are not composed until then). */
    private fun scrollDown(app: RunningApp): Boolean {
        // Unlike the helper in MenuCompanySwitchTest, this returns only each Compose root; subtree
        // expands the roots on the next line.
        fun nodes(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
        // Takes the last scrollable node in tree order. ScrollBy(0f, 300f) moves it 300 px down,
        // and its result is ignored.
        nodes(app.activity.window.decorView).flatMap { it.subtree() }
            .lastOrNull { SemanticsActions.ScrollBy in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        // Always false, so it can sit in an await condition without ending the wait.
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
