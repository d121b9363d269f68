/*
 * Walks the first visit to the advertising section by tapping Compose semantics nodes, found by
 * walking the activity's view tree and the dialog's view tree. The onboarding preference is
 * removed after sign-in so that the carousel shows. Closing the carousel must land on the list and
 * leave the onboarding store's isShown false for ADVERTISING. The list's info icon is found by its
 * position. The explainer's help button must start an ACTION_VIEW intent for the help URL, and its
 * clickable with no text must close it again.
 */
package ru.renlero.seller.evdaLia

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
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
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.common.onboarding.presentation.OnboardingFragment
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListFragment
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoDialogFragment
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The campaign list in the running app, opened from the menu the first time: its carousel shows once and its
 * cross returns to the list; the list's info icon opens the explainer, whose button opens the help page and
 * whose cross closes it.
 */
@RunWith(AndroidJUnit4::class)
class EvdaLiaScreensTest {
    @Test
    fun theFirstVisitShowsTheCarouselOnceAndTheInfoIconTheExplainer() {
        // The carousel's later pages play looping animations.
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend)
        // The component is cast to AppComponent2 to reach onboardingStore for the check after the
        // carousel closes.
        val root = AppComponentHolder.appComponent as AppComponent2
        // The sign-in marks every carousel seen: this device has not seen the advertising one.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", 0)
            .edit().remove("FEATURE_ONBOARDING_ADVERTISING").commit()

        app.clickText(app.activity.getString(R.string.adv_campaigns_title))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is OnboardingFragment }
        // Waits for a carousel page's text, so the close control is looked up only once the
        // carousel has content.
        app.await({ "the carousel shows ${app.screenTexts()}" }) { "Запускайте кампании в приложении" in app.screenTexts() }
        clickable(app.activity.window.decorView) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }!!.click()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is EvdaLiaListFragment }
        assertFalse(root.onboardingStore().isShown(OnboardingType.ADVERTISING))

        // The info icon: the clickable at the right end of the top bar.
        app.await({ "the list shows ${app.screenTexts()}" }) { app.activity.getString(R.string.adv_campaigns_title) in app.screenTexts() }
        // Candidates are clickable nodes with no text in their subtree whose top is above 100 px
        // in root coordinates. The one furthest to the right is taken, and maxBy throws if there
        // is none.
        nodes(app.activity.window.decorView).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }
            .filter { it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.left }.click()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PromotionInfoDialogFragment }
        // The dialog has its own window, so its decor view is searched separately from the
        // activity's.
        val dialog = (app.shownFragment() as DialogFragment).dialog!!.window!!.decorView
        val help = app.activity.getString(R.string.adv_campaigns_company_creation_1_info_detailed_button)
        // Waits until the button's text is in the dialog's tree before looking up its clickable
        // node.
        app.await { nodes(dialog).any { help in it.texts() } }
        clickable(dialog) { help in it.texts() }!!.click()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // opened and later polls stop asking.
        app.await({ "no help page opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(AppUrls.ADV_CAMPAIGNS_HELP_TRAFARET.defaultUrl, opened!!.dataString)
        clickable(dialog) { it.texts().isEmpty() }!!.click()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is EvdaLiaListFragment }
    }

    /**
     * Turns every Compose root under v into its semantics nodes. The unmerged tree is used, so
     * child nodes keep their own properties.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.subtree()
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /**
     * Gathers the Text values of the node and all its descendants, so a clickable whose label sits
     * on a child still matches.
     */
    private fun SemanticsNode.texts(): List<String> = subtree().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** The innermost clickable node of [root] that [matches]. */
    private fun clickable(root: View, matches: (SemanticsNode) -> Boolean): SemanticsNode? =
        nodes(root).lastOrNull { n -> SemanticsActions.OnClick in n.config && matches(n) }

    private fun SemanticsNode.click() {
        // Throws if the node has no OnClick action; every caller here picks nodes that have one.
        config[SemanticsActions.OnClick].action!!.invoke()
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
