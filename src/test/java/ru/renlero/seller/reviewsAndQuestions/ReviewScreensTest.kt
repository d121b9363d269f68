package ru.renlero.seller.reviewsAndQuestions

import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import app.reviews.state.ReviewFilterState
import auth.state.AccountRepository
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionDetailScreen
import ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewDetailScreen
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewModel
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import ru.renlero.seller.returns.detail.master.presentation.widgets.ReturnDetailScreen
import ru.renlero.seller.returns.list.master.presentation.ReturnListViewModel
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller.returns.list.master.presentation.widgets.ReturnListScreen
import stubs.server.BackendStandIn
import stubs.server.installReviewsRoutes
import stubs.server.reviewsState
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailScreen as QuestionDetailContent
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailScreen as ReviewDetailContent

/**
 * The review and question detail screens (REV-5/REV-6, REV-10/REV-11) as their fragments show them:
 * the screen composable over the view model from the feature component, against the backend
 * stand-in; the answer is typed into the screen's field and sent with its button.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ReviewScreensTest {
    @get:Rule
    val compose = createComposeRule()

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
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
        Company(companyId, "RU", true, true, FirstMileType.UNKNOWN, false, false, false, true, "Shop", emptyList(),
            null, false, AdvInfoVO(), false, false, false, MainStateVO.MAIN)
    } as AccountRepository
    private val component = reviewsComponent(ScreenRouterImpl(), api, ReviewsRepositoryImpl(ReviewFilterState(), api), account)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun reviewDetailScreenShowsTheReviewAndSendsTheTypedReply() {
        val review = server.reviewsState.reviews.values.first { it.companyId == companyId && it.status == "NOT_VIEWED" }
        val viewModel = component.viewModel<ReviewDetailViewModel>()
        viewModel.onAction(ReviewDetailAction.OnArgumentsTaken(ScreenArgs(ReviewDetailScreen, Bundle().apply { putString("uuid", review.uuid) })))
        viewModel.markScreenReady()
        compose.setContent { OzonTheme(isDarkTheme = false) { ReviewDetailContent(viewModel.stateFlow.collectAsState().value, viewModel::onAction) } }

        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); viewModel.currentState.details != null && viewModel.currentState.commentState?.comments != null }
        compose.onNodeWithText(review.text).assertExists()
        compose.onNodeWithTag("review_answer_to_comment_field").performTextInput("Thank you")
        compose.onNodeWithTag("review_comment_send_button").performClick()
        compose.waitUntil(30_000) { review.comments.isNotEmpty() }
        assertEquals(listOf("Thank you"), review.comments.map { it.text })
    }

    @Test
    fun questionDetailScreenShowsTheQuestionAndSendsTheTypedAnswer() {
        val question = server.reviewsState.questions.values.first { it.companyId == companyId && it.status == "NEW" }
        val viewModel = component.viewModel<QuestionDetailViewModel>()
        val args = Bundle().apply { putInt("questionId", question.id); putString("questionStatus", "NEW") }
        viewModel.onAction(QuestionDetailAction.ArgumentsReceived(ScreenArgs(QuestionDetailScreen, args)))
        viewModel.markScreenReady()
        compose.setContent { OzonTheme(isDarkTheme = false) { QuestionDetailContent(viewModel.stateFlow.collectAsState().value, viewModel::onAction) } }

        compose.waitUntil(30_000) { viewModel.currentState.item != null }
        compose.onNodeWithText(question.text).assertIsDisplayed()
        compose.onNodeWithTag("question_answer_field").performTextInput("Yes, it fits")
        compose.onNodeWithTag("question_send_Aanswer_button").performClick()
        // The send runs off the main thread and posts back to it: the main looper is run while waiting.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); question.answers.isNotEmpty() }
        assertEquals("ANSWERED", question.status)
    }

    @Test
    fun returnsListScreenShowsTheFbsReturnsAndOpensTheRealFbsTab() {
        // RET-1 as its fragment shows it: the screen over the returns component's list view model.
        fun newest(scheme: String) = server.reviewsState.returns.values
            .filter { it.companyId == companyId && it.schema == scheme }.maxBy { it.at }
        val viewModel = returnsComponent(server, session.accessToken, companyId, ScreenRouterImpl())
            .viewModels()[ReturnListViewModel::class.java]!!.get() as ReturnListViewModel
        viewModel.markScreenReady()
        compose.setContent { OzonTheme(isDarkTheme = false) { ReturnListScreen(viewModel.stateFlow.collectAsState().value, viewModel::onAction) } }

        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); viewModel.currentState.fbsState.mode == ReturnListMode.Content }
        compose.onNodeWithText("${newest("FBS").postingNumber}-R").assertIsDisplayed()
        compose.onNodeWithText("REALFBS").performClick() // the tab row shows its titles uppercased
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); viewModel.currentState.rfbsState.mode == ReturnListMode.Content }
        compose.onNodeWithText("${newest("RFBS").postingNumber}-R").assertIsDisplayed()
    }

    @Test
    fun returnDetailScreenShowsTheStandInsReturn() {
        // RET-3 as its fragment shows it: the screen over the returns component's detail view model.
        val r = server.reviewsState.returns.values.filter { it.companyId == companyId && it.schema == "FBS" }.maxBy { it.at }
        val viewModel = returnsComponent(server, session.accessToken, companyId, ScreenRouterImpl())
            .viewModels()[ReturnDetailViewModel::class.java]!!.get() as ReturnDetailViewModel
        val args = Bundle().apply { putString("deliveryScheme", "FBS"); putString("returnItemId", r.id) }
        viewModel.onAction(ReturnDetailAction.OnArgsTaken(ScreenArgs(app.navigation.screens.ReturnDetailScreen, args)))
        viewModel.markScreenReady()
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                ReturnDetailScreen(viewModel.stateFlow.collectAsState().value, viewModel::onAction, viewModel::onDalreMexAction)
            }
        }

        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); viewModel.currentState.mode == ReturnDetailViewState.ReturnDetail.Content }
        // The decision informer above the number can push it, and the product block surely lies, below the
        // fold of the test's small window: the screen's list (the first scrollable node; the product's photo
        // row is the other) is scrolled to each.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("${r.postingNumber}-R"))
        compose.onNodeWithText("${r.postingNumber}-R").assertIsDisplayed()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(r.product))
        compose.onNodeWithText(r.product).assertIsDisplayed()
    }
}
