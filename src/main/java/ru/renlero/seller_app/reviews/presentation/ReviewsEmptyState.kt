/*
 * Supplies lazy-list item content that shows a styled error block built from the errorMessage of a
 * given ReviewsState.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled

internal class ReviewsEmptyState(
    private val state: ReviewsState
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // With a null errorMessage nothing is emitted, so the item takes no space; otherwise the
        // message is shown with a 32dp top gap.
        state.errorMessage?.let {
            ErrorMessageStyled(
                title = R.string.reviews_empty_search_title,
                icon = R.drawable.ic_empty_search,
                modifier = Modifier.padding(top = 32.dp),
                errorMessage = it,
            )
        }
    }
}
