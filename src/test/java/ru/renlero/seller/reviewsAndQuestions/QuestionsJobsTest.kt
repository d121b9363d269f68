package ru.renlero.seller.reviewsAndQuestions

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import app.reviews.MarkQuestionAsSeenUseCase
import app.domain.mapper.QuestionsCounterMapper
import app.domain.mapper.StatusHolder
import app.presentation.mapper.QuestionStatusMapper
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionListUseCase
import app.reviews.state.QuestionStatusState
import auth.state.AccountRepository
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionDetailScreen
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailAction
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewModel
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterAction
import ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterViewModel
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionsCounterUseCase
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import sideeffect.SideEffect
import stubs.server.BackendStandIn
import stubs.server.installReviewsRoutes
import stubs.server.reviewsState

/**
 * Questions (REV-9 to REV-12) through the question filter and detail view models, as the screens'
 * component joins them, against the backend stand-in: the status filter, open a new question (it
 * is marked seen), answer it, delete the answer; a one-letter answer and an unknown question.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class QuestionsJobsTest {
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
    // The signed-in account: only its current company is read.
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        check(method.name == "getCurrentCompany") { method.name }
        Company(companyId, "RU", true, true, FirstMileType.UNKNOWN, false, false, false, true, "Shop", emptyList(),
            null, false, AdvInfoVO(), false, false, false, MainStateVO.MAIN)
    } as AccountRepository
    private val questionStatus = QuestionStatusState()
    private val router = ScreenRouterImpl()
    private val commands = mutableListOf<NavigationCommand>()
    // The feature component as the reviews key builds it.
    private val component = reviewsComponent(router, api, account = account, questionStatus = questionStatus)
    private val viewModel = component.viewModel<QuestionDetailViewModel>().apply {
        // What the screen's fragment would run: here the router's commands are kept.
        viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
    }

    @After
    fun tearDown() = server.shutdown()

    // The loads start in viewModelScope on the main looper and run on Dispatchers.IO; each comes back to
    // the main looper, where the mark-as-seen call starts: idle it until the condition holds.
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun open(id: Int, status: String) {
        val args = Bundle().apply { putInt("questionId", id); putString("questionStatus", status) }
        viewModel.onAction(QuestionDetailAction.ArgumentsReceived(ScreenArgs(QuestionDetailScreen, args)))
        viewModel.markScreenReady()
    }

    private fun answers() = viewModel.currentState.paginationState.pagination.items.mapNotNull { it.value }

    @Test
    fun listsQuestionsOfTheStoredStatusPageByPage() = runBlocking {
        // The questions tab's list (REV-8): newest first, five a page, the stored status and the search.
        val list = GetQuestionListUseCase(QuestionsRepository(api, questionStatus, account), StatusHolder(QuestionStatusMapper))
        val mine = server.reviewsState.questions.values.filter { it.companyId == companyId }.sortedByDescending { it.at }
        questionStatus.status = null
        val first = list.execute("", null, null)
        assertTrue(first.hasNext)
        val second = list.execute("", first.paginationLastId, null)
        assertEquals(mine.map { it.id }, (first.questions + second.questions).map { it.uuid })
        assertFalse(second.hasNext)
        questionStatus.status = QuestionStatusDTO.NEW
        val new = list.execute("", null, null).questions
        assertEquals(mine.filter { it.status == "NEW" }.map { it.id }, new.map { it.uuid })
        assertTrue(new.all { it.status == QuestionStatusVO.NEW })
        assertEquals(listOf(mine.last().id), list.execute(mine.last().text, null, null).questions.map { it.uuid })
    }

    @Test
    fun statusFilterIsStoredOnlyWhenChanged() {
        val filter = component.viewModel<QuestionsFilterViewModel>()
        filter.markScreenReady()
        assertEquals(QuestionStatusVO.NEW, filter.currentState.newStatus)
        filter.onAction(QuestionsFilterAction.Confirm)
        filter.onAction(QuestionsFilterAction.OnStatusClicked(QuestionStatusVO.ANSWERED))
        filter.onAction(QuestionsFilterAction.Confirm)
        assertEquals(QuestionStatusDTO.ANSWERED, questionStatus.status)
        assertEquals(
            listOf("cancel_question_filter_selection_key", "confirm_question_filter_selection_key"),
            commands.filterIsInstance<NavigationCommand.SendResult<*>>().map { it.key },
        )
    }

    @Test
    fun opensANewQuestionAnswersItAndDeletesTheAnswer() {
        val question = server.reviewsState.questions.values.first { it.companyId == companyId && it.status == "NEW" }
        open(question.id, "NEW")
        await("seen") { question.status == "SEEN" && viewModel.currentState.paginationState.pagination.isFirstPageLoaded }
        assertEquals(question.text, viewModel.currentState.item!!.question)
        assertTrue(answers().isEmpty())

        viewModel.onAction(QuestionDetailAction.AnswerTextChanged("Yes, it fits"))
        viewModel.onAction(QuestionDetailAction.AnswerFieldTapped)
        await("answered") { answers().size == 1 }
        assertEquals("ANSWERED", question.status)
        assertEquals("Yes, it fits", answers().single().text)
        assertEquals("", viewModel.currentState.answerText)
        assertTrue(viewModel.currentState.sideEffects.last() is SideEffect.SuccessMessage)

        // The delete dialog confirms through the signal the view model listens to.
        viewModel.onAction(QuestionDetailAction.DeleteAnswerClicked(answers().single().id))
        commands.filterIsInstance<NavigationCommand.AddResultListener>().single { it.key == "delete_answer_confirm" }.action(true)
        await("deleted") { question.answers.isEmpty() && answers().isEmpty() }
        assertTrue(viewModel.currentState.sideEffects.last() is SideEffect.InfoMessage)

        viewModel.onAction(QuestionDetailAction.BackClicked)
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().last()
        assertEquals("question_processed_success_key" to question.id, result.key to result.result)
    }

    @Test
    fun oneLetterAnswerIsNotSentAndAnUnknownQuestionShowsTheError() {
        val question = server.reviewsState.questions.values.first { it.companyId == companyId && it.status == "SEEN" }
        open(question.id, "SEEN")
        await("loaded") { viewModel.currentState.item != null }
        viewModel.onAction(QuestionDetailAction.AnswerTextChanged("a"))
        viewModel.onAction(QuestionDetailAction.AnswerFieldTapped)
        await("min size") { viewModel.currentState.isMinTextSizeError }
        assertTrue(question.answers.isEmpty())
        viewModel.onAction(QuestionDetailAction.AnswerTextChanged("ab"))
        assertFalse(viewModel.currentState.isMinTextSizeError)

        open(999_999, "")
        await("error") { viewModel.currentState.isError }
        assertFalse(viewModel.currentState.isInternetError)
    }

    @Test
    fun counterAndMarkSeenAreStillSentWithoutACurrentCompany() {
        val noCompany = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val repository = QuestionsRepository(api, QuestionStatusState(), noCompany)
        val question = server.reviewsState.questions.values.first { it.companyId == companyId && it.status == "NEW" }
        runBlocking {
            val counter = GetQuestionsCounterUseCase(repository, QuestionsCounterMapper).execute()
            assertEquals(server.reviewsState.questions.values.count { it.companyId == companyId }, counter.all)
            MarkQuestionAsSeenUseCase(repository).markQuestionAsSeen(question.id)
        }
        assertEquals("SEEN", question.status)
    }
}
