/*
 * Lists what a parent component must supply to the reviews and questions feature, on top of
 * BaseDependencies.
 */
package zennozo

import app.component.BaseDependencies
import app.reviews.state.QuestionStatusState
import app.reviews.state.SelectedReviewState
import auth.state.AccountRepository
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import storage.memory.InMemoryStorageAdapter

interface ReviewsAndQuestionsDependencies : BaseDependencies {
    /**
     * Hands out the concrete ReviewsRepositoryImpl, not an interface.
     */
    fun getReviewsRepository(): ReviewsRepositoryImpl
    fun getReviewsApi(): ReviewsAndQuestionsApi
    fun getNavigationRouter(): ExternalRouter
    fun getCommonDependency(): AccountRepository
    fun getQuestionStatusState(): QuestionStatusState
    /**
     * Supplies the SelectedReviewState.
     */
    fun getNetworkConfig(): SelectedReviewState
    /**
     * Supplies the InMemoryStorageAdapter.
     */
    fun getFeatureDependency(): InMemoryStorageAdapter
}
