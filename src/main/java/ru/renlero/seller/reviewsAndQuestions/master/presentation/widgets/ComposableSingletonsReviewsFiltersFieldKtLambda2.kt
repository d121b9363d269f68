package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction

/**
 * Holds one shared handler that ignores every action, which the second filters field lambda
 * reuses.
 */
public object ComposableSingletonsReviewsFiltersFieldKtLambda2 {

    // Preview action handler that ignores every action
    public val onAction: (QuestionsAction) -> Unit = {
    }
}
