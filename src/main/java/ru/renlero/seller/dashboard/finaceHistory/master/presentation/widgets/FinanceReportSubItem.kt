/*
 * Draws one finance report entry as a row with its name on the left and its formatted amount on
 * the right. It then recursively draws, beneath it, each sub-item whose showInReport flag is set,
 * all on a secondary background.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.finance.FinanceReportInfoItem
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun FinanceReportSubItem(
    item: FinanceReportInfoItem,
    modifier: Modifier = Modifier
) {
    // The column takes a fresh Modifier, so the caller's modifier, including the indent passed to
    // sub-items, applies only to the row and not to the background or nested children.
    Column(
        modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )
            Text(
                text = MoneyVO.formatCurrency(item.value),
                color = OzonTheme.colors.ozTextSecondary,
                textAlign = TextAlign.End,
                style = OzonTheme.typography.bodyM
            )
        }

        item.subItems.forEach { subItem ->
            if (subItem.showInReport) {
                Spacer(Modifier.height(16.dp).fillMaxWidth())
                // Indentation does not accumulate: a grandchild's row sits inside the child's
                // unpadded column, so every nested level is inset by the same 12 dp.
                FinanceReportSubItem(subItem, modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}
