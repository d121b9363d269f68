package ru.renlero.seller.reviewsAndQuestions

import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.dependency.ReviewsAndQuestionsComponent
import app.reviews.state.QuestionStatusState
import app.reviews.state.SelectedReviewState
import appdeps.AppComponent
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.holder.ClearableHolder
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import storage.memory.InMemoryStorageAdapter
import zennozo.ReviewsAndQuestionsDependencies

/**
 * The reviews and questions component as its key builds it, over the app's pieces it takes: a
 * signed-in session, the given router and the feature's API, repository, account, stored question
 * status and the review the detail hands to the media preview.
 */
fun reviewsComponent(
    router: ScreenRouter,
    api: ReviewsAndQuestionsApi,
    repository: ReviewsRepositoryImpl? = null,
    account: AccountRepository? = null,
    questionStatus: QuestionStatusState = QuestionStatusState(),
    selectedReview: SelectedReviewState = SelectedReviewState(),
) = ReviewsAndQuestionsComponent(object : AppComponent {
    override fun getScreenRouter() = router
    override fun getAuthSession() = object : AuthSession {
        override fun logout() = Unit
        override fun navigateToTheFirstScreen() = Unit
        override fun currentAuthState() = AuthState.AUTHENTICATED
        override fun initAppAuthState() = Unit
    }
    override fun getAuthStateHolder() = object : AuthStateHolder {
        override val state = MutableStateFlow(AppAuthState.READY)
        override fun updateState(authState: AppAuthState) { state.value = authState }
        override fun clear() = Unit
        override fun refresh() = Unit
        override fun logout() = Unit
    }
    override fun getListenerRegistry() = ListenerRegistry()
}, object : ReviewsAndQuestionsDependencies {
    override fun getReviewsRepository() = repository!!
    override fun getReviewsApi() = api
    override fun getNavigationRouter() = ExternalRouterImpl()
    override fun getCommonDependency() = account!!
    override fun getQuestionStatusState() = questionStatus
    override fun getNetworkConfig() = selectedReview
    override fun getFeatureDependency() = InMemoryStorageAdapter(ClearableHolder())
})

/** A new view model of class [T] from the component's providers. */
inline fun <reified T : ViewModel> ReviewsAndQuestionsComponent.viewModel(): T =
    viewModelProviders()[T::class.java]!!.get() as T
