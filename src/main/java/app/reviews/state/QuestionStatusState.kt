package app.reviews.state

import app.cache.base.Resettable
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO

/**
 * State that contains [QuestionStatusDTO]
 *
 * @property status current question status
 */
class QuestionStatusState : Resettable {
    var status: QuestionStatusDTO? = QuestionStatusDTO.NEW

    /**
     * This leaves status null rather than restoring the initial NEW value.
     */
    override fun clear() {
        status = null
    }

    override fun release() {}
}
