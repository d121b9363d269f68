/*
 * Adds an empty-search entry to a lazy list, with a fixed search-failed title and icon, a
 * caller-supplied description and no button.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessage

/**
 * description is a string resource id, passed to ErrorMessage in the same position the other error
 * entries fill with R.string values.
 */
fun LazyListScope.addNoResultsError(description: Int) {
    item {
        ErrorMessage(
            Modifier.padding(top = 32.dp),
            R.string.error_search_failed_title,
            R.drawable.ic_empty_search,
            description,
        )
    }
}
