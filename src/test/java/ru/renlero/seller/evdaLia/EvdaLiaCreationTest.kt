package ru.renlero.seller.evdaLia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepFragment
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepFragment
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.CreateAlnoNorThirdStepFragment
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListFragment
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesFragment
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetFragment
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AdvertisingData
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installAdvertisingRoutes

/**
 * Through the screens as the program joins them: from the campaign list, the first step (its category
 * picked in the category picker), the second (the daily budget typed), the third creates the campaign on the
 * stand-in, and its info opens; from there the budget editor saves a new daily budget.
 */
@RunWith(AndroidJUnit4::class)
class EvdaLiaCreationTest {
    @Test
    fun aCampaignIsCreatedThroughTheThreeSteps() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val app = RunningApp(backend)
        // shows polls until the text is on screen. click waits for the text and only then taps it,
        // so a missing label fails with the screen's texts in the message instead of a silent
        // missed tap.
        fun shows(text: String) = app.await({ "${app.shownFragment()} shows ${texts(app)}" }) { text in texts(app) }
        fun click(text: String) { shows(text); app.clickText(text) }
        fun string(id: Int) = app.activity.getString(id)

        click(string(R.string.adv_campaigns_title))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is EvdaLiaListFragment }
        click(string(R.string.adv_campaigns_create_campaign_button_text))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is CreateAlnoNorFirstStepFragment }

        click(string(R.string.adv_campaigns_company_creation_1_category_title))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is AlnoNorCategoriesFragment }
        // Picks the parent Electronics (id 100) and then its child Phones (id 101), the two
        // categories seeded in startBackend.
        click("Electronics")
        click("Phones")
        click(string(R.string.adv_campaigns_company_creation_1_category_button))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is CreateAlnoNorFirstStepFragment }
        // Back on the first step, the chosen category's name must be shown there.
        shows("Phones")
        click(string(R.string.adv_campaigns_company_creation_1_continue_button))

        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is CreateAlnoNorSecondStepFragment }
        // Waits for the step's continue button, so the budget field is laid out before typeText
        // searches for it.
        shows(string(R.string.adv_campaigns_company_creation_2_budget_continue))
        typeText(app, "1500")
        click(string(R.string.adv_campaigns_company_creation_2_budget_start_date_start_now))
        click(string(R.string.adv_campaigns_company_creation_2_budget_continue))

        app.await({ "showing ${app.shownFragment()} ${texts(app)}" }) { app.shownFragment() is CreateAlnoNorThirdStepFragment }
        click(string(R.string.adv_campaigns_company_creation_3_start_company_button))
        app.await({ "showing ${app.shownFragment()} ${texts(app)}" }) { app.shownFragment() is AlnoNorInfoFragment }
        val created = adv.company(backend.users.getValue("1001").companies.first().id).campaigns.single()
        // 101 is the id seeded for Phones, so the category picked in the picker must have reached
        // the create request.
        assertEquals("101", created.categoryId)
        // compareTo ignores scale, so a stored 1500 or 1500.00 both pass.
        assertEquals(0, created.dailyBudget.compareTo(BigDecimal("1500")))

        // The info's daily budget opens the budget editor, which saves a new budget to the stand-in.
        click(string(R.string.adv_campaigns_company_detail_day_budget))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is EditDailyBudgetFragment }
        shows(string(R.string.adv_campaigns_save_daily_budget))
        typeText(app, "2500")
        click(string(R.string.adv_campaigns_save_daily_budget))
        app.await({ "the budget is ${created.dailyBudget}" }) { created.dailyBudget.compareTo(BigDecimal("2500")) == 0 }
    }

    /** Types [text] into the screen's text field, as the keyboard does. */
    private fun typeText(app: RunningApp, text: String) {
        // Flattens a node and all its descendants with the parent before its children. The first
        // call below therefore picks the earliest match in tree order.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Invokes the first SetText action found across all compose roots, which replaces the
        // field's content with text. A screen with no text field makes first throw
        // NoSuchElementException.
        roots(app.activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    /** The texts on screen, the compose roots laid out first (Robolectric draws no frame, where they would be). */
    private fun texts(app: RunningApp): List<String> {
        roots(app.activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return app.screenTexts()
    }

    /**
     * Walks the view tree depth first and collects every Compose root. ViewGroups are searched
     * through; any other view adds nothing.
     */
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var adv: AdvertisingData

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            // A product of the seller's in a category: something to promote.
            adv = backend.installAdvertisingRoutes()
            // Category 101 names 100 as its parent, which gives the two-level tree the picker is
            // walked through.
            adv.categories += AdvertisingData.Category("100", "Electronics")
            adv.categories += AdvertisingData.Category("101", "Phones", parentId = "100")
            // The product sits in category 101, the one the test later picks.
            adv.company(backend.users.getValue("1001").companies.first().id).products +=
                AdvertisingData.Product("p1", "b1", "Acme", "101", BigDecimal("1000"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
