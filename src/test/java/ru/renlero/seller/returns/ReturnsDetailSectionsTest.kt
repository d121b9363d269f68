package ru.renlero.seller.returns

import android.os.Bundle
import app.factories.ClearableState
import media.MediaAttachment
import screens.MediaCarouselScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.screens.ReturnDetailScreen
import app.navigation.screens.ReturnHistoryDialogScreen
import app.navigation.screens.ReturnInfoScreen
import app.navigation.screens.CustomerDialogScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import app.posting.screen.PostingDetailScreen
import app.productdetail.ProductDetailScreen
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.NavUrl
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import returnsdi.ReturnsComponent
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryViewModel
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoViewModel
import ru.renlero.seller.reviewsAndQuestions.returnsComponent
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import stubs.server.BackendStandIn
import stubs.server.installReviewsRoutes
import stubs.server.reviewsState
import java.time.format.DateTimeFormatter

/**
 * A return's history (RET-9), its additional info (RET-10), the buyer's photos (RET-6), the buyer (RET-8), the
 * decision on the web (RET-11) and the return's posting and product (RET-12), each opened from the return's detail as the detail view
 * model opens it and read from the details the detail loaded from the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ReturnsDetailSectionsTest {
    private val server = BackendStandIn(envelope = false).start().apply { installReviewsRoutes() }
    private val session = server.signIn(server.userByLogin("seller@example.test")!!)
    private val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
    // The stand-in's FBS return with the buyer's photos.
    private val r = server.reviewsState.returns.values.single { it.companyId == company && it.schema == "FBS" && it.photos.isNotEmpty() }
    private val router = ScreenRouterImpl()
    private val commands = java.util.concurrent.CopyOnWriteArrayList<NavigationCommand>()
    private val carousel = ClearableState()
    private val external = ExternalRouterImpl()
    private val component: ReturnsComponent = returnsComponent(server, session.accessToken, company, router, carousel = carousel, external = external)

    @After
    fun tearDown() = server.shutdown()

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T : ViewModel> viewModel(): T = component.viewModels()[T::class.java]!!.get() as T

    /** Opens the return's detail and waits for its content. */
    private fun detail(): ReturnDetailViewModel {
        val detail = viewModel<ReturnDetailViewModel>()
        detail.viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
        detail.onAction(ReturnDetailAction.OnArgsTaken(ScreenArgs(ReturnDetailScreen,
            Bundle().apply { putString("deliveryScheme", "FBS"); putString("returnItemId", r.id) })))
        detail.markScreenReady()
        await("detail") { detail.currentState.mode == ReturnDetailViewState.ReturnDetail.Content }
        return detail
    }

    /** Opens the return's detail, sends [action] and gives the screen the detail navigates to. */
    private fun open(action: ReturnDetailAction): NavigationCommand.ToScreen {
        detail().onAction(action)
        await("navigation") { commands.any { it is NavigationCommand.ToScreen } }
        return commands.filterIsInstance<NavigationCommand.ToScreen>().single()
    }

    @Test
    fun historyListsTheReturnsEventsAfterADecision() {
        r.statusName = "Compensation offered"; r.decidedAt = r.at.plusHours(2)
        assertEquals(ReturnHistoryDialogScreen, open(ReturnDetailAction.HistoryClick).screenBundle.screen)

        val history = viewModel<ReturnHistoryViewModel>()
        history.markScreenReady()
        val items = history.currentState.historyList
        val date = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
        assertEquals(listOf("Return created" to r.at.format(date), "Compensation offered" to r.decidedAt!!.format(date)),
            items.map { it.name to it.date })
        // The timeline's line stops at both ends.
        assertFalse(items.first().startLineShow)
        assertFalse(items.last().endLineShow)
    }

    @Test
    fun additionalInfoShowsTheSectionsOfTheLoadedReturn() {
        assertEquals(ReturnInfoScreen, open(ReturnDetailAction.AdditionalInfoClick).screenBundle.screen)

        val info = viewModel<ReturnInfoViewModel>()
        info.markScreenReady()
        val vo = info.currentState.returnInfoVO
        assertEquals("About return ${r.postingNumber}-R", vo.navigationTitle)
        assertEquals(listOf("Return", "Product"), vo.sectionList.map { it.title })
        assertEquals(r.reason, vo.sectionList[0].items.single { it.key == "Reason" }.value)
        assertEquals(r.sku, vo.sectionList[1].items.single { it.key == "SKU" }.value)
    }

    @Test
    fun aPhotoOfTheReturnOpensTheCarouselAtThatPhoto() {
        val tapped = r.photos[1]
        assertEquals(MediaCarouselScreen, open(ReturnDetailAction.OnImageClicked(tapped)).screenBundle.screen)
        assertEquals(tapped, carousel.title)
        assertEquals(r.photos.map { MediaAttachment.PHOTO(it) }, carousel.items)
    }

    @Test
    fun theDecisionLinkOpensTheReturnsPageOnTheSellersSiteInTheBrowser() {
        val opened = java.util.concurrent.CopyOnWriteArrayList<NavCommand>()
        val detail = detail()
        detail.viewModelScope.launch(Dispatchers.Unconfined) { external.commandFlow.collect { opened += it } }
        // The stand-in's return awaits a decision: the informer with the link shows.
        assertNotNull(detail.currentState.returnDetailVO.informer)
        detail.onAction(ReturnDetailAction.OnDecisionClick)
        // RETURN_HELP_WEB_VIEW is off: the browser, on the page of the return's scheme and id, in the app's language.
        assertEquals(listOf(NavCommand.LaunchUrl(NavUrl.Simple("https://seller.marketplace.example/app/returns/details/fbs/${r.id}?locale=ru"))),
            opened)
    }

    @Test
    fun theReturnsPostingAndProductOpenTheirScreens() {
        val detail = detail()
        val product = detail.currentState.returnDetailVO.productInfo!!
        detail.onAction(ReturnDetailAction.ToPostingsDetail(product.postingNumber!!))
        detail.onAction(ReturnDetailAction.ToProductDetails(product.sku))
        await("navigation") { commands.count { it is NavigationCommand.ToScreen } == 2 }
        val (posting, card) = commands.filterIsInstance<NavigationCommand.ToScreen>().map { it.screenBundle }
        assertEquals(PostingDetailScreen to r.postingNumber, posting.screen to posting.get(PostingDetailScreen.postingId))
        assertEquals(ProductDetailScreen to r.sku, card.screen to card.get(ProductDetailScreen.skuArgument))
    }

    @Test
    fun theBuyersInfoOpensAndTheBuyersPhoneIsShownOnRequestAndCalled() {
        val dialed = java.util.concurrent.CopyOnWriteArrayList<NavCommand>()
        val detail = detail()
        detail.viewModelScope.launch(Dispatchers.Unconfined) { external.commandFlow.collect { dialed += it } }
        detail.onAction(ReturnDetailAction.CustomerInfoClick)
        await("buyer info") { commands.any { it is NavigationCommand.ToScreen } }
        val info = commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle
        assertEquals(CustomerDialogScreen to false, info.screen to info.get(CustomerDialogScreen.isPremiumArgument))

        // "Show number" asks the stand-in (v1/return/external_phone); a tap on the number calls it.
        detail.onAction(ReturnDetailAction.PhoneButtonClick)
        await("phone") { detail.currentState.returnDetailVO.customerPhoneVO.phoneNumber != null }
        val phone = detail.currentState.returnDetailVO.customerPhoneVO.phoneNumber!!
        assertEquals(r.buyerPhone, phone.filter { it == '+' || it.isDigit() })
        detail.onAction(ReturnDetailAction.PhoneValueClick)
        assertEquals(listOf(NavCommand.ToPhoneCaller(phone)), dialed)
    }
}
