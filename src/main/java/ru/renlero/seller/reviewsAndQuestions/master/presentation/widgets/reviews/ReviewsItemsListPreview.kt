/*
 * Declares a design-time preview of the reviews list inside the app theme.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable

import ru.renlero.uikit.theme.OzonTheme

@PhonePreview
@Composable
private fun ReviewsItemsListPreview() {
    OzonTheme {
    }
}
