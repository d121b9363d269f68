package ru.renlero.seller_app.discount_requests

import androidx.core.view.isVisible
import androidx.test.ext.junit.runners.AndroidJUnit4
import databinding.DiscountRequestDetailFragmentBinding
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestDetailFragment
import ru.renlero.seller_app.discount_requests.presentation.reply.DiscountRequestReplyDialogFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DiscountRequestsStandIn
import stubs.server.discountRequestsState

/**
 * From the program's start: the menu's discount requests open the newest request of the
 * company (the list the stand-in keeps; there is no list screen), a link or a push to one request opens
 * that request, and the reply sheet over it approves it at the buyer's price, approves a counter-offer
 * or declines it, each reaching the stand-in and shown by the detail reloaded.
 */
@RunWith(AndroidJUnit4::class)
class DiscountRequestsTest {

    /** The company's requests at the stand-in, newest first. */
    private fun requests(app: RunningApp) =
        backend!!.discountRequestsState.apply { seed(app.company) }.ofCompany(app.company)

    private fun detail(app: RunningApp): DiscountRequestDetailFragmentBinding {
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is DiscountRequestDetailFragment }
        return (app.shownFragment() as DiscountRequestDetailFragment).getBinding()
    }

    /** The detail shows [request]'s product and, when [status] is given, that status. */
    private fun awaitShown(app: RunningApp, request: DiscountRequestsStandIn.Request, status: Int? = null) {
        app.await({ "the detail shows ${detail(app).titleText.text} ${detail(app).statusInclude.statusText.text}" }) {
            val shown = detail(app)
            shown.discountRequestDetailContainer.isVisible && shown.titleText.text == request.product &&
                (status == null || shown.statusInclude.statusText.text == app.activity.getString(status))
        }
    }

    /** Opens the reply sheet from the detail and waits for the request's prices in it. */
    private fun reply(app: RunningApp): DiscountRequestReplyDialogFragment {
        detail(app).replyButton.performClick()
        app.await({ "showing ${app.shownFragment()}" }) {
            (app.shownFragment() as? DiscountRequestReplyDialogFragment)?.viewModel?.viewState?.content != null
        }
        return app.shownFragment() as DiscountRequestReplyDialogFragment
    }

    /** The app signed in on the menu; Robolectric's choreographer paused (the dashboard's shimmers animate forever). */
    private fun start(): RunningApp {
        ShadowChoreographer.setPaused(true)
        return RunningApp(backend!!)
    }

    @Test
    fun theMenusDiscountRequestsOpenTheNewestRequest() {
        val app = start()
        app.openSection<DiscountRequestDetailFragment>(R.string.menu_discount_requests)
        val newest = requests(app).first()
        awaitShown(app, newest)
        // Opening a new request marks it seen at the stand-in.
        app.await({ "the request is ${newest.status}" }) { newest.status != "NEW" }
    }

    @Test
    fun aLinkAndAPushToARequestOpenThatRequest() {
        val app = start()
        val (_, second, _, fourth) = requests(app)
        app.open("app://discount-request?id=${fourth.id}")
        awaitShown(app, fourth, R.string.discount_requests_filter_declined_label)
        app.open("https://seller.marketplace.example/app/discount-requests/${second.id}", push = true)
        awaitShown(app, second)
    }

    @Test
    fun aRequestIsApprovedCounteredAndAnotherDeclined() {
        val app = start()
        val (_, accepted, declined) = requests(app)
        app.open("app://discount-request?id=${accepted.id}")
        awaitShown(app, accepted)

        // The sheet starts at the buyer's requested price: approving it accepts the request.
        val accept = reply(app)
        assertEquals(accepted.requestedPrice.toString(), accept.binding.priceEdit.text.toString())
        accept.binding.approveButton.performClick()
        awaitShown(app, accepted, R.string.discount_requests_filter_approved_label)
        assertEquals("APPROVED" to accepted.requestedPrice, accepted.status to accepted.approvedPrice)
        assertEquals(true, detail(app).responseInclude.root.isVisible)

        // An approval can be changed while its edit time lasts: a counter-offer at another price.
        val counter = reply(app)
        val offer = accepted.requestedPrice + 50
        counter.binding.priceEdit.setText(offer.toString())
        counter.binding.approveButton.performClick()
        app.await({ "approved ${accepted.approvedPrice}" }) { accepted.approvedPrice == offer }
        app.await({ "the answer shows ${detail(app).responseInclude.approvedPriceValueText.text}" }) {
            detail(app).responseInclude.approvedPriceValueText.text.filter { it.isDigit() }.startsWith(offer.toString())
        }

        app.open("app://discount-request?id=${declined.id}")
        awaitShown(app, declined)
        reply(app).binding.declineButton.performClick()
        awaitShown(app, declined, R.string.discount_requests_filter_declined_label)
        assertEquals("DECLINED", declined.status)
        // A declined request takes no more answers.
        assertEquals(false, detail(app).replyButton.isVisible)
    }

    @Test
    fun theSheetKeepsPriceAndPercentInStepAndSendsNoPriceAboveTheBuyers() {
        val app = start()
        val request = requests(app).first()
        app.open("app://discount-request?id=${request.id}")
        awaitShown(app, request)
        val sheet = reply(app)
        // A discount off the current price gives the price (1000 less 10 % is 900).
        sheet.binding.percentEdit.setText("10")
        app.await({ "the price is ${sheet.binding.priceEdit.text}" }) {
            sheet.binding.priceEdit.text.toString() == (request.currentPrice * 9 / 10).toString()
        }
        // A price above the buyer's is shown as an error and not sent.
        sheet.binding.priceEdit.setText((request.buyerPrice + 10).toString())
        app.await({ "the price field's error is ${sheet.binding.priceInput.error}" }) { sheet.binding.priceInput.error != null }
        sheet.binding.approveButton.performClick()
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() === sheet }
        assertEquals(null, request.approvedPrice)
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
