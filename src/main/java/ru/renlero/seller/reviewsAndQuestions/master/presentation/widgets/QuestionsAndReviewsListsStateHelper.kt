/*
 * Adds a data-loading error entry to a lazy list. It is built like the no-connection entry but
 * uses a load-failure title and its own icon.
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
 * Tapping refresh hands the caller's action back to onAction unchanged, so the retry behaviour is
 * set at the call site.
 */
fun LazyListScope.addDataError(onAction: (QuestionsAction) -> Unit, action: QuestionsAction) {
    item {
        ErrorMessage(
            Modifier.padding(top = 32.dp),
            R.string.error_load_data,
            R.drawable.errors_i,
            R.string.error_check_connection_and_refresh,
            buttonText = R.string.reviews_refresh_label,
            onButtonClick = { onAction(action) },
        )
    }
}
