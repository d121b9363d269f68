/*
 * Renders an IDE preview of the ReviewTitle widget with sample product data and no-op click
 * handlers.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun reviewTitleContent() {
    // The padding is 16dp on the sides, 12dp on top and 24dp below. The long name lets the preview
    // show how the title lays out lengthy text.
    ReviewTitle(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        imageUrl = "https://funsstory.ru/media/353384.jpg",
        name = "Электрический чайник Redmond RK-M1303D, черный и так далее",
        id = "229346216",
        vendorCode = "PS0682",
        onClick = {},
        onViewMoreClick = {},
    )
}
