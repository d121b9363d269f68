/*
 * Shows DetailInfoWidget in the IDE preview with sample Russian dates and names, no overdue row,
 * and all four table fields filled.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
internal fun DetailInfoWidgetPreview() {
    OzonTheme {
        // The long delivery method is likely wider than one line, which exercises the collapsed
        // ellipsis and the expand link.
        DetailInfoWidget(
            acceptanceDateTitle = "Дата приёмки",
            acceptanceTimeValue = "11:00 - 18:00",
            acceptanceDateValue = "от 1 июня 2022",
            cutoffDateTitle = "Дата окончания обработки",
            cutoffDateValue = "30 мая 2022",
            overdue = null,
            warehouseName = "Склад 5",
            serviceName = "Служба доставки",
            deliveryMethod = "Доставка Пикапом: /dev/sda. /sdb. Пункт г. Иочти",
            trackingNumber = "1234",
            overdueTitle = null
        )
    }
}
