/*
 * Renders one report category as a block: a bold title row with the category name and its
 * formatted total, then each sub-item that is flagged for the report. Sub-items are drawn in list
 * order, and each one shown is preceded by a 16 dp full-width gap.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.finance.FinanceReportInfoItem
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun FinanceReportBlock(item: FinanceReportInfoItem) {
    // The secondary background sits on the Column, so it covers the title and every shown sub-item
    // as one surface.
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
        FinanceReportBlockTitleItem(item.name, MoneyVO.formatCurrency(item.value))
        item.subItems.forEach {
            if (it.showInReport) {
                // The spacer is inside the flag check, so hidden sub-items leave no gap, and a
                // block with no shown sub-items ends right after its title.
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                )
                FinanceReportSubItem(it)
            }
        }
    }
}

@Preview(showBackground = true, heightDp = 480, widthDp = 360)
@Composable
private fun FinanceReportBlockPreview() {
    OzonTheme {
    }
}
