/*
 * Holds a composable lambda showing ErrorMessageStyled with a refresh title, image, description
 * and a labelled button.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

internal val refreshErrorContent = @Composable {
    // Unlike emptySearchContent, this passes buttonLabelRes and onButtonClick.
    ErrorMessageStyled(
        titleRes = R.string.promos_refresh_title,
        imageResId = R.drawable.errors,
        descriptionRes = R.string.promos_refresh_page_text,
        buttonLabelRes = R.string.promos_refresh_label,
        onButtonClick = {},
    )
}
