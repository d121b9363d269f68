/*
 * Holds one QuestionsRepository, exposed as a public read-only property.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases

import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository

class QuestionsRepositoryHolder(val questionsRepository: QuestionsRepository)
