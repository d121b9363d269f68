/*
 * Fetches a single question's detail from the reviews-and-questions API and returns only its
 * question part, dropping the surrounding response wrapper. API errors propagate unchanged to the
 * suspending caller.
 */
package ru.renlero.seller.reviewsAndQuestions.common.data.repository

import app.reviews.state.QuestionStatusState
import auth.state.AccountRepository

import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionDetailDTO

class QuestionsRepository(

    val reviewsAndQuestionsApi: ReviewsAndQuestionsApi,

     val questionsInMemoryStorage: QuestionStatusState,

    val userRepository: AccountRepository

) {

    suspend fun getQuestionById(id: Int): QuestionDetailDTO {
        return reviewsAndQuestionsApi.getQuestionById(id).question
    }

}
