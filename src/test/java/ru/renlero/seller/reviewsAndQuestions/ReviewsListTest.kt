package ru.renlero.seller.reviewsAndQuestions

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.reviews.state.QuestionStatusState
import app.reviews.state.ReviewFilterState
import auth.state.AccountRepository
import com.squareup.moshi.Moshi
import app.json.SkipBadElementsAdapter
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import stubs.server.BackendStandIn
import stubs.server.installReviewsRoutes
import stubs.server.reviewsState

/**
 * The reviews and questions list's view model (REV-1, REV-4, REV-8) from the feature component, against
 * the stand-in: both tabs load their first page and counters, and a review marked read is sent and
 * shown as read.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ReviewsListTest {
    private val server = BackendStandIn(envelope = false).start().apply { installReviewsRoutes() }
    private val session = server.signIn(server.userByLogin("seller@example.test")!!)
    private val companyId = server.users.values.first().companies.first().id.also { server.reviewsState.seed(it) }
    private val api: ReviewsAndQuestionsApi = Retrofit.Builder()
        .baseUrl(server.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(
            Moshi.Builder().add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()
        ))
        .build().create(ReviewsAndQuestionsApi::class.java)
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        check(method.name == "getCurrentCompany") { method.name }
        Company(companyId, "RU", true, true, FirstMileType.UNKNOWN, false, false, false, true, "Shop", emptyList(),
            null, false, AdvInfoVO(), false, false, false, MainStateVO.MAIN)
    } as AccountRepository
    private val component = reviewsComponent(ScreenRouterImpl(), api, ReviewsRepositoryImpl(ReviewFilterState(), api),
        account, QuestionStatusState())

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
    fun listsReviewsAndQuestionsAndMarksAReviewRead() {
        val viewModel = component.viewModel<ReviewsAndQuestionsViewModel>()
        viewModel.markScreenReady()
        fun reviews() = viewModel.currentState.reviewsViewState.paginationState.items.mapNotNull { it.value }
        fun questions() = viewModel.currentState.questionsViewState.paginationState.items.mapNotNull { it.value }
        await("both tabs and counters") {
            reviews().isNotEmpty() && questions().isNotEmpty() &&
                viewModel.currentState.reviewsViewState.counter != null && viewModel.currentState.questionsViewState.counter != null
        }
        // The stored filter starts on unread reviews, newest first, ten a page.
        val unread = server.reviewsState.reviews.values.filter { it.companyId == companyId && it.status == "NOT_VIEWED" }
        assertEquals(unread.sortedByDescending { it.at }.take(10).map { it.uuid }, reviews().map { it.uuid })
        assertEquals(unread.size, viewModel.currentState.reviewsViewState.counter!!.notViewedCount)
        // The stored question status starts on new questions.
        val asked = server.reviewsState.questions.values.filter { it.companyId == companyId && it.status == "NEW" }.sortedByDescending { it.at }
        assertEquals(asked.take(questions().size).map { it.id }, questions().map { it.uuid })

        // A review marked read leaves the unread list, and the counter follows.
        val read = reviews().first()
        viewModel.onAction(ReviewsAction.ReadReviewClick(read.uuid))
        await("the review gone from the unread list") {
            reviews().none { it.uuid == read.uuid } && viewModel.currentState.reviewsViewState.counter!!.notViewedCount == unread.size - 1
        }
        assertEquals("VIEWED", server.reviewsState.reviews.getValue(read.uuid).status)
    }
}
