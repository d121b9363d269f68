/*
 * A lazy-list item that shows a styled error message with a refresh button. Pressing the button
 * sends ReviewAction.ErrorDismissed to the handler given to the constructor.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled

internal class ErrorItem(
    private val onEvent: (ReviewAction) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ErrorMessageStyled(
            title = R.string.reviews_unknown_error_title,
            iconId = R.drawable.errors_i,
            text = R.string.reviews_unknown_error_text,
            actionText = R.string.reviews_refresh_label,
            onClick = remember(onEvent) { { onEvent(ReviewAction.ErrorDismissed) } }
        )
    }
}
