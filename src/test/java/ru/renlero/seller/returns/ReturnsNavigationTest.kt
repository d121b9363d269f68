package ru.renlero.seller.returns

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.mediaCarousel.presentation.MediaCarouselFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.returns.common.pickRadioDialog.presentation.PickRadioDialogFragment
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogFragment
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailFragment
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryDialogFragment
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoFragment
import ru.renlero.seller.returns.list.master.presentation.ReturnListFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.ReviewsStandIn
import stubs.server.reviewsState

/**
 * The returns from the program's start: the menu's returns section opens the returns graph
 * (returnsNavigation), whose list shows the company's FBS returns (RET-1) and filters them through the
 * filter dialog (RET-2); a return opens its detail loaded from the stand-in (RET-3), and from there the
 * buyer's photo (RET-6), the buyer with the phone called (RET-8), the history (RET-9), the additional
 * info (RET-10), the decision on the web (RET-11) and the return's posting (RET-12). A tall screen: the
 * detail is a lazy list, which composes only the rows that fit.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnsNavigationTest {

    private val company: String
        get() = backend!!.users.getValue("1001").companies.first().id

    /** The company's FBS returns at the stand-in. */
    private fun fbs() =
        backend!!.reviewsState.apply { seed(company) }.returns.values.filter { it.companyId == company && it.schema == "FBS" }

    /** The app on the returns list, its newest FBS return shown. */
    private fun returnsList(): RunningApp {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val app = RunningApp(backend!!)
        app.openSection<ReturnListFragment>(R.string.returns_list_title)
        val newest = fbs().maxBy { it.at }
        app.await({ "the list shows ${app.texts()}" }) { "${newest.postingNumber}-R" in app.texts() }
        return app
    }

    /** The detail of the FBS return with the buyer's photos, opened from the list and loaded. */
    private fun detail(): Pair<RunningApp, ReviewsStandIn.Return> {
        val app = returnsList()
        val r = fbs().single { it.photos.isNotEmpty() }
        app.clickText("${r.postingNumber}-R")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }
        // The return awaits a decision, so its time for one shows.
        val timeForDecision = app.activity.getString(R.string.returns_detail_time_for_decision)
        app.await({ "the detail shows ${app.texts()}" }) { timeForDecision in app.texts() }
        return app to r
    }

    /** The next activity the app started (a link, the dialer). */
    private fun started(app: RunningApp): Intent? = shadowOf(app.activity).nextStartedActivity

    @Test
    fun theMenusReturnsSectionOpensTheReturnsListAndAReturnsDetail() {
        detail()
    }

    @Test
    fun theFilterDialogPicksAStatusAndTheListShowsOnlyItsReturns() {
        val offered = fbs().sortedByDescending { it.at }.take(2)
        synchronized(backend!!.reviewsState) { offered.forEach { it.statusName = "Compensation offered" } }
        val app = returnsList()
        // The filter icon beside the search field.
        val nodes = app.allNodes()
        val search = nodes.indexOfFirst { SemanticsActions.SetText in it.config }
        app.click(nodes.drop(search + 1).first { SemanticsActions.OnClick in it.config && app.textsOf(it).isEmpty() })
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PickRadioDialogFragment }
        app.await({ "the sheet shows ${app.texts()}" }) { "Awaiting decision" in app.texts() && "Compensation offered" in app.texts() }
        app.clickText("Compensation offered")
        val others = fbs().filter { it.statusName != "Compensation offered" }.map { "${it.postingNumber}-R" }
        app.await({ "the list shows ${app.texts()}" }) {
            val shown = app.texts()
            offered.all { "${it.postingNumber}-R" in shown } && others.none { it in shown }
        }
    }

    @Test
    fun aPhotoOfTheReturnOpensTheCarousel() {
        val (app, _) = detail()
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("listItem_1") }
        app.clickTag("listItem_1")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MediaCarouselFragment }
    }

    @Test
    fun theBuyersInfoOpensAndTheBuyersPhoneIsShownAndCalled() {
        val (app, r) = detail()
        app.clickTag("return_detail_customer_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is CustomerDialogFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }

        // "Show number" asks the stand-in (v1/return/external_phone); a tap on the number dials it.
        app.clickTag("phone_button")
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("phone_value") }
        app.clickTag("phone_value")
        val dial = started(app)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(r.buyerPhone, Uri.decode(dial.data!!.schemeSpecificPart).filter { it == '+' || it.isDigit() })
    }

    @Test
    fun theHistoryListsTheReturnsEvents() {
        val (app, r) = detail()
        app.clickTag("return_detail_history_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnHistoryDialogFragment }
        // The stand-in's history: the return's creation, at its time.
        val at = r.at.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yy HH:mm"))
        app.await({ "the history shows ${app.texts()}" }) { "Return created" in app.texts() && app.texts().any { at in it } }
    }

    @Test
    fun theAdditionalInfoShowsTheReturnAndItsProduct() {
        val (app, r) = detail()
        app.clickText(app.activity.getString(R.string.returns_detail_return_info_label))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnInfoFragment }
        app.await({ "the info shows ${app.texts()}" }) { r.reason in app.texts() && r.sku in app.texts() }
    }

    @Test
    fun theDecisionLinkOpensTheReturnsPageInTheBrowser() {
        val (app, r) = detail()
        app.clickText(app.activity.getString(R.string.returns_detail_informer_link_text))
        app.await({ "nothing started" }) { shadowOf(app.activity).peekNextStartedActivity() != null }
        val browser = started(app)!!
        // RETURN_HELP_WEB_VIEW is off: the browser, on the page of the return's scheme and id, in the app's language.
        assertEquals(Intent.ACTION_VIEW to "https://seller.marketplace.example/app/returns/details/fbs/${r.id}?locale=ru",
            browser.action to browser.dataString)
    }

    @Test
    fun theReturnsPostingAndProductOpenTheirDetails() {
        val (app, r) = detail()
        app.clickText(r.postingNumber)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PostingDetailFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnDetailFragment }
        app.await({ "the detail shows ${app.texts()}" }) { r.product in app.texts() }
        app.clickText(r.product)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ProductDetailFragment }
    }

    @After
    fun forgetProcessState() = RunningApp.forgetProcessState()

    companion object {
        private var backend: BackendStandIn? = null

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
