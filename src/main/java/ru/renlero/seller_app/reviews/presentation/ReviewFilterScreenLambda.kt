/*
 * Adapts ReviewFilterContent to a (Composer, Int) function: invoking it forwards the stored state
 * and four callbacks together with the given composer. The value argument is not passed on.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ReviewFilterScreenLambda(
    private val state: ReviewFilterViewState,
    private val onApply: () -> Unit,
    private val onStatusSelect: (Int) -> Unit,
    private val onRatingSelect: (Int) -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int,
) : @Composable (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) = ReviewFilterContent(
        state = state,
        onApply = onApply,
        onStatusSelect = onStatusSelect,
        onRatingSelect = onRatingSelect,
        onCancel = onCancel,
        composer = composer,
        changed = changed or 0x1
    )
}
