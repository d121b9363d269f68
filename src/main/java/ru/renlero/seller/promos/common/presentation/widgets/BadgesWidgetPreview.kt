/*
 * Preview of BadgesWidget with three sample badges, each in a different theme colour, for checking
 * wrapping and colours in the design tools.
 */
package ru.renlero.seller.promos.common.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun BadgesWidgetPreview() {
    // The sample badge colours are read from the theme's colours, so the list is built inside this
    // wrapper.
    OzonTheme {
        BadgesWidget(
            badges = listOf(
                PromoBadgeVO(
                    color = OzonTheme.colors.ozCtrlSale,
                    title = "От суммы"
                ),
                PromoBadgeVO(
                    color = OzonTheme.colors.ozAccentPrimaryLight,
                    title = "Прогрессивная"
                ),
                PromoBadgeVO(
                    color = OzonTheme.colors.ozAccentSecondaryLight,
                    title = "Товар в подарок"
                )
            )
        )
    }
}
