/*
 * A side effect carrying a screen message, with an optional count and an optional ReviewsAction.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import app.core.time.UiText

class ReviewsScreenState(
    val messageText: UiText = UiText.EMPTY,
    val count: Int? = null,
    val action: ReviewsAction? = null,
) : SideEffect()
