/*
 * Adds a no-connection error entry to a lazy list. Its refresh button sends a caller-chosen action
 * back through the screen's action handler.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage

/**
 * The action is a parameter rather than a fixed value, so each caller decides what refresh
 * triggers. Tapping the button passes it to onAction unchanged.
 */
fun LazyListScope.addInternetError(onAction: (QuestionsAction) -> Unit, action: QuestionsAction) {
    item {
        ErrorMessage(
            Modifier.padding(top = 32.dp),
            R.string.error_no_connection_title,
            R.drawable.errors,
            R.string.error_check_connection_and_refresh,
            buttonText = R.string.reviews_refresh_label,
            onButtonClick = { onAction(action) },
        )
    }
}
