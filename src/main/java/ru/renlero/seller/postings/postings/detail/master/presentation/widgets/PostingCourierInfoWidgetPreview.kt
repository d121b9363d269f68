/*
 * Design-time preview of the courier card with all four values filled in, so every row renders.
 * The card is wrapped in a Column on the primary background so that its own secondary background
 * stands out.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PostingCourierInfoWidgetPreview() {
    OzonTheme {
        Column(modifier = OzonTheme.colors.ozBgPrimary.let(Modifier::background)) {
            PostingCourierInfoWidget(
                courierName = "Иван",
                courierPhone = "+7 (000) 000-00-00",
                carNumber = "А000АА77",
                carMark = "BMW",
                onCourierPhoneClick = {},
            )
        }
    }
}
