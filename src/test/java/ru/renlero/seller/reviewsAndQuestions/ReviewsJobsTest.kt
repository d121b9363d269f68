package ru.renlero.seller.reviewsAndQuestions

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowLooper
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewDetailScreen
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction
import app.review3.ReviewDetailItem
import app.reviews.state.SelectedReviewState
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaAction
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaViewModel
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewModel
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.sideEffect.ReviewDetailSideEffect
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import app.money2.MoneyFactory
import auth.state.AccountRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import pagination.PaginationItem
import returnsdi.ReturnsComponent
import returnsdi.ReturnsFeatureDependencies
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.common.pickRadioDialog.presentation.PickRadioDialogAction
import ru.renlero.seller.returns.common.pickRadioDialog.presentation.PickRadioDialogViewModel
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller.returns.list.master.presentation.ReturnListViewModel
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.presentation.mapper.ReviewSortMapper
import app.presentation.mapper.ReviewStatusMapper
import app.reviews.GetReviewStatusUseCase
import app.reviews.SetReviewStatusUseCase
import app.reviews.state.ReviewFilterState
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import app.navigation.screens.ReturnDetailScreen
import org.junit.Assert.assertNotNull
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import org.junit.runner.RunWith
import app.core.time.UiText
import presentation.holder.ClearableHolder
import screens.OzonWebViewScreen
import org.robolectric.annotation.Config
import presentationmapper.ReviewItemsMapper
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.domain.mapper.ReviewCounterMapper
import app.json.SkipBadElementsAdapter
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewCounterUseCase
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewListUseCase
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterAction
import ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterDialogViewModel
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.installReviewsRoutes
import stubs.server.reviewsState

/**
 * Reviews (REV-1, REV-4; REV-2 the filter, REV-5 to REV-7 the detail, REV-13 the reviewed product) and returns
 * (RET-1 the list, RET-2 its filter, RET-3 the detail) through the app's repository, use cases and view models,
 * as the feature components join them, against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ReviewsJobsTest {
    private val server = BackendStandIn(envelope = false).start().apply { installReviewsRoutes() }
    private val session = server.signIn(server.userByLogin("seller@example.test")!!)
    private val api: ReviewsAndQuestionsApi = Retrofit.Builder()
        .baseUrl(server.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(
            Moshi.Builder().add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()
        ))
        .build().create(ReviewsAndQuestionsApi::class.java)
    private val filter = ReviewFilterState()
    private val repository = ReviewsRepositoryImpl(filter, api)
    private val list = GetReviewListUseCase(repository, ReviewItemsMapper, ReviewSortMapper)
    private val counter = GetReviewCounterUseCase(repository, ReviewCounterMapper)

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

    @Test
    fun listsNewReviewsWithCountersAndMarksOneProcessed() = runBlocking {
        val page = list.execute(1, ReviewsSortTypeVO.NEW, "")
        val company = server.users.values.first().companies.first().id
        val unread = server.reviewsState.reviews.values.filter { it.companyId == company && it.status == "NOT_VIEWED" }
        assertEquals(unread.sortedByDescending { it.at }.map { it.uuid }, page.reviews.map { it.uuid })
        val before = counter.execute()
        assertEquals(unread.size, before.notViewedCount)

        repository.sendReviewReply(page.reviews.first().uuid, "PROCESSED")

        val after = counter.execute()
        assertEquals(before.notViewedCount - 1, after.notViewedCount)
        assertEquals(before.processedCount + 1, after.processedCount)
        assertFalse(list.execute(1, ReviewsSortTypeVO.NEW, "").reviews.any { it.uuid == page.reviews.first().uuid })
    }

    @Test
    fun statusAndStarFiltersAndSortAreSentFromTheStoredFilter() = runBlocking {
        SetReviewStatusUseCase(repository, ReviewStatusMapper).setReviewStatus(null)
        assertEquals(ReviewStatusVO.ALL, GetReviewStatusUseCase(repository, ReviewStatusMapper).getReviewStatus())
        val first = list.execute(1, ReviewsSortTypeVO.BEST, "")
        assertTrue(first.hasNext)
        assertEquals(first.reviews.map { it.rating }.sortedDescending(), first.reviews.map { it.rating })
        assertEquals(12, first.reviews.size + list.execute(2, ReviewsSortTypeVO.BEST, "").reviews.size)

        // The filter dialog (REV-2), from the component: the picked stars are stored on Apply and the
        // list is told that the filter changed.
        val router = ScreenRouterImpl()
        val results = mutableListOf<NavigationCommand>()
        val dialog = reviewsComponent(router, api, repository).viewModel<ReviewFilterDialogViewModel>()
            .apply { viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { results += it } } }
        dialog.markScreenReady()
        dialog.onAction(ReviewFilterAction.StarsSelected(ReviewStarsVO.ONE))
        dialog.onAction(ReviewFilterAction.StarsSelected(ReviewStarsVO.THREE))
        dialog.onAction(ReviewFilterAction.StarsSelected(ReviewStarsVO.FIVE))
        dialog.onAction(ReviewFilterAction.StarsSelected(ReviewStarsVO.THREE))
        dialog.onAction(ReviewFilterAction.Apply)
        val applied = results.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("confirm_review_filter_selection_key" to true, applied.key to applied.result)
        val worst = list.execute(1, ReviewsSortTypeVO.WORST, "")
        assertEquals(setOf(1, 5), worst.reviews.map { it.rating }.toSet())
        assertEquals(1, worst.reviews.first().rating)
    }

    @Test
    fun searchMatchesTextAndStatusChangeOfAnUnknownReviewFails() = runBlocking {
        SetReviewStatusUseCase(repository, ReviewStatusMapper).setReviewStatus(ReviewStatusVO.ALL)
        assertEquals(listOf("Review text 7"), list.execute(1, ReviewsSortTypeVO.NEW, "text 7").reviews.map { it.text.comment })
        val error = assertThrows(HttpException::class.java) {
            runBlocking { repository.sendReviewReply("no-such-review", "VIEWED") }
        }
        assertEquals(404, error.code())
    }

    @Test
    fun opensAReviewMarksItReadAndSendsAReply() {
        val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
        val review = server.reviewsState.reviews.values.first { it.companyId == company && it.status == "NOT_VIEWED" }
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        // The feature component as the reviews key builds it, over the app's pieces it takes.
        val selected = SelectedReviewState()
        val component = reviewsComponent(router, api, repository, selectedReview = selected)
        val viewModel = component.viewModel<ReviewDetailViewModel>().apply { viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } } }
        val args = Bundle().apply { putString("uuid", review.uuid) }
        viewModel.onAction(ReviewDetailAction.OnArgumentsTaken(ScreenArgs(ReviewDetailScreen, args)))
        viewModel.markScreenReady()
        await("read") { review.status == "VIEWED" && viewModel.currentState.commentState?.comments != null }
        assertEquals(review.text, viewModel.currentState.details!!.body.comment)
        assertEquals(ReviewItemStatus.NOT_VIEWED, viewModel.currentState.details!!.status)

        viewModel.onAction(ReviewDetailAction.SubmitAnswer("Thank you for the review"))
        await("answered") { viewModel.currentState.sideEffects.contains(ReviewDetailSideEffect.CommentCreateSuccess) }
        assertEquals(listOf("Thank you for the review"), viewModel.currentState.commentState!!.comments!!.map { it.text })
        assertFalse(viewModel.currentState.isAnswerSending)
        await("processed") { review.status == "PROCESSED" }

        // A photo opens the media preview (REV-7) on the loaded review; closing it drops the selection.
        viewModel.onAction(ReviewDetailAction.MediaClick(ReviewDetailItem.Photo(1, 1, "https://cdn.example.test/p.jpg")))
        val media = commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle
        val preview = component.viewModel<ReviewMediaViewModel>()
        preview.arguments = ScreenArgs(media.screen, Bundle().apply { media.arguments.forEach { (arg, value) -> putString(arg.key, value as String) } })
        preview.markScreenReady()
        assertEquals(review.uuid to "https://cdn.example.test/p.jpg", preview.currentState.reviewDetail!!.uuid to preview.currentState.selectedMediaUrl)
        preview.onAction(ReviewMediaAction.Close)
        assertEquals(null, selected.selected)

        viewModel.onAction(ReviewDetailAction.ScreenOpened)
        await("result") { commands.any { it is NavigationCommand.SendResult<*> } }
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("review_processed_success_key" to review.uuid, result.key to result.result)
    }

    @Test
    fun theReviewedProductsTitleOpensTheReviewsPageInTheWebView() {
        val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
        val review = server.reviewsState.reviews.values.first { it.companyId == company }
        val router = ScreenRouterImpl()
        val commands = java.util.concurrent.CopyOnWriteArrayList<NavigationCommand>()
        val page = ClearableHolder()
        val viewModel = reviewsComponent(router, api, repository, webView = page).viewModel<ReviewDetailViewModel>()
            .apply { viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } } }
        viewModel.onAction(ReviewDetailAction.OnArgumentsTaken(ScreenArgs(ReviewDetailScreen, Bundle().apply { putString("uuid", review.uuid) })))
        viewModel.markScreenReady()
        await("detail") { viewModel.currentState.details != null }

        // What the product row of the detail sends (ReviewDetailContent).
        val details = viewModel.currentState.details!!
        viewModel.onAction(ReviewDetailAction.TitleClick(details.reviewUrl, details.product.itemTitle))
        assertEquals(OzonWebViewScreen, commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle.screen)
        assertEquals("https://www.marketplace.example/product/${review.sku}/reviews?review=${review.uuid}", page.binding!!.url)
        assertEquals(UiText.PlainText(review.title), page.binding!!.screenTitle)
    }

    private val rub = CurrencyVO("₽", "RUB", 9, 2)

    private fun returnsComponent(company: String, router: ScreenRouter) =
        returnsComponent(server, session.accessToken, company, router, rub)

    @Test
    fun returnsListShowsTheFbsTabFromTheStandInAndSwitchesToRealFbs() {
        val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
        val component = returnsComponent(company, ScreenRouterImpl())
        val viewModel = component.viewModels()[ReturnListViewModel::class.java]!!.get() as ReturnListViewModel
        fun shown(scheme: String) = server.reviewsState.returns.values
            .filter { it.companyId == company && it.schema == scheme }.sortedByDescending { it.at }
        fun items() = viewModel.currentState.activeState.paginationState.items
            .filterIsInstance<PaginationItem.Item<ReturnItemVO>>().map { it.value }

        viewModel.markScreenReady()
        await("fbs") { viewModel.currentState.fbsState.mode == ReturnListMode.Content }
        assertEquals(listOf("FBS", "RealFBS"), viewModel.currentState.tabList.map { it.name })
        assertEquals(shown("FBS").take(5).map { it.id }, items().map { it.returnId })
        assertTrue(viewModel.currentState.fbsState.paginationState.hasNextPage)
        assertEquals(MoneyVO(shown("FBS").first().price, rub).toCurrencyFormat(), items().first().productPrice)

        viewModel.onAction(ReturnListAction.TabChange("RealFBS"))
        await("rfbs") { viewModel.currentState.rfbsState.mode == ReturnListMode.Content }
        assertEquals(DeliverySchemeVO.RFBS, viewModel.currentState.activeState.deliveryScheme)
        assertEquals(shown("RFBS").map { it.id }, items().map { it.returnId })
    }

    @Test
    fun returnsFilterDialogPicksAStatusAndTheListReloadsWithIt() {
        val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
        val offered = server.reviewsState.returns.values.filter { it.companyId == company && it.schema == "FBS" }.take(2)
        offered.forEach { it.statusName = "Compensation offered" }
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val component = returnsComponent(company, router)
        val list = component.viewModels()[ReturnListViewModel::class.java]!!.get() as ReturnListViewModel
        list.viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
        list.markScreenReady()
        await("fbs") { list.currentState.fbsState.mode == ReturnListMode.Content }
        assertEquals(listOf("All returns", "Awaiting decision", "Compensation offered"), list.currentState.fbsState.filterList.map { it.name })
        assertTrue(list.currentState.fbsState.filterList.first().selected)

        list.onAction(ReturnListAction.Dismiss)
        val dialog = component.viewModels()[PickRadioDialogViewModel::class.java]!!.get() as PickRadioDialogViewModel
        dialog.markScreenReady()
        dialog.onAction(PickRadioDialogAction.OnItemClicked(dialog.currentState.pickItems.single { it.label == "Compensation offered" }))
        await("picked") { commands.any { it is NavigationCommand.SendResult<*> } }
        val picked = commands.filterIsInstance<NavigationCommand.SendResult<*>>().single()
        assertEquals("filter_picked", picked.key)
        // What the list's result listener does with the picked id.
        list.onFilterSelected(list.currentState.fbsState.filterList.single { it.id == picked.result })
        await("filtered") { list.currentState.fbsState.mode == ReturnListMode.Content && items(list).size == 2 }
        assertEquals(offered.sortedByDescending { it.at }.map { it.id }, items(list).map { it.returnId })
    }

    @Test
    fun returnDetailOpensWithTheStandInsReturnAndLoadsTheBuyersPhone() {
        val company = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
        val r = server.reviewsState.returns.values.filter { it.companyId == company && it.schema == "FBS" }.maxBy { it.at }
        val detail = returnsComponent(company, ScreenRouterImpl()).viewModels()[ReturnDetailViewModel::class.java]!!.get()
            as ReturnDetailViewModel
        val args = Bundle().apply { putString("deliveryScheme", "FBS"); putString("returnItemId", r.id) }
        detail.onAction(ReturnDetailAction.OnArgsTaken(ScreenArgs(ReturnDetailScreen, args)))
        detail.markScreenReady()
        await("detail") { detail.currentState.mode == ReturnDetailViewState.ReturnDetail.Content }
        val vo = detail.currentState.returnDetailVO
        assertEquals("${r.postingNumber}-R", vo.statusSection!!.returnNumber)
        assertEquals(r.product, vo.productInfo!!.name)
        assertNotNull(vo.timer)
        assertTrue(vo.customerPhoneVO.isButtonVisible)

        detail.onAction(ReturnDetailAction.PhoneButtonClick)
        await("phone") { detail.currentState.returnDetailVO.customerPhoneVO.phoneNumber != null }
        assertEquals("+7 (000) 000-00-02", detail.currentState.returnDetailVO.customerPhoneVO.phoneNumber)
    }

    private fun items(list: ReturnListViewModel) = list.currentState.activeState.paginationState.items
        .filterIsInstance<PaginationItem.Item<ReturnItemVO>>().map { it.value }
}
