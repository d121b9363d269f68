/*
 * Holds a composable lambda showing ErrorMessageStyled with the empty-search image, title and
 * description, pushed down by 32.dp of top padding.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R

internal val emptySearchContent = @Composable {
    // No button label or click handler is passed.
    ErrorMessageStyled(
        titleRes = R.string.reviews_empty_search_title,
        imageResId = R.drawable.ic_empty_search,
        modifier = Modifier.padding(top = 32.dp),
        descriptionRes = R.string.reviews_empty_filter_search_text
    )
}
