/*
 * Renders one finance report section as a column on the secondary background. It starts with a
 * bold title row showing the item's title and its amount, turned into display text through
 * MoneyVO. Each visible child entry follows, drawn by FinanceReportSubItem in list order. Hidden
 * children are skipped entirely, so they leave no gap.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import xy.FinanceReportItem

@Composable
fun FinanceReportBlock(item: FinanceReportItem) {

    Column(
        modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)
    ) {
        FinanceReportBlockTitleItem(name = item.title, subtitle = MoneyVO(item.amount).value)
        // With an empty items list, or one where every child is hidden, only the title row is
        // drawn.
        item.items.forEach { subitem ->
            if (subitem.isVisible) {
                // The spacer goes before each visible child rather than after it. This separates
                // the title from the first child and leaves nothing trailing the last one.
                Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                FinanceReportSubItem(item = subitem)
            }
        }
    }
}

@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun FinanceReportBlockPreview() {
    // Wrapped in OzonTheme so the theme colors and typography read inside the block are available
    // in the preview.
    OzonTheme {
        FinanceReportBlock(
            item = FinanceReportItem(
                title = "Выплаты",
                amount = 123123,
                items = listOf(
                    FinanceReportItem(title = "Выплата Р/С", amount = 123123, percent = 0.12),
                    FinanceReportItem(title = "Выплата возмещенимя", amount = 98765, percent = 0.88),
                )
            )
        )
    }
}
