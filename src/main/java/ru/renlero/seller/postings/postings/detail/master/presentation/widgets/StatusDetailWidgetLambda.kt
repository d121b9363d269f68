/*
 * Holds one composable lambda that stacks eight StatusDetailWidget headers in a Column. Each
 * header has a fixed Russian title and an OzonTheme colour. Three of them pass isExpress = true,
 * and the rest rely on the widget's default for that parameter.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

object StatusDetailWidgetLambda {
    // Column with every posting status in turn
    val allStatusesColumn: @Composable () -> Unit = {
        Column {
            StatusDetailWidget(
                title = "Ожидает сборки",
                color = OzonTheme.colors.ozYellowBrand,
                isExpress = true
            )
            StatusDetailWidget(
                title = "Готов к отгрузки",
                color = OzonTheme.colors.ozCatbirdEggBrandPale
            )
            // This entry and the next two share ozBluePale, so only their titles tell them apart.
            StatusDetailWidget(
                title = "На пути к покупателю",
                color = OzonTheme.colors.ozBluePale
            )
            StatusDetailWidget(
                title = "Курьер в пути",
                color = OzonTheme.colors.ozBluePale
            )
            StatusDetailWidget(
                title = "Условно доставлен",
                color = OzonTheme.colors.ozBluePale,
                isExpress = true
            )
            StatusDetailWidget(
                title = "Доставлен",
                color = OzonTheme.colors.ozGreenBrandPale
            )
            StatusDetailWidget(
                title = "Отклонено покупателем",
                color = OzonTheme.colors.ozRedPale
            )
            // The cancelled entry uses the primary background colour ozBgPrimary instead of a
            // brand or pale status colour.
            StatusDetailWidget(
                title = "Отменен",
                color = OzonTheme.colors.ozBgPrimary,
                isExpress = true
            )
        }
    }
}
