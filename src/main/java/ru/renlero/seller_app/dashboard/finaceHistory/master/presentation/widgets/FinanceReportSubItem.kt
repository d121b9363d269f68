/*
 * Renders one finance report entry as a row with its title on the left and its formatted amount on
 * the right, over a secondary background. Below that row it calls itself for each expanded
 * sub-item, so an entry's whole expanded subtree is drawn. The modifier parameter is applied to
 * the Row only, not the Column.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import xy.FinanceReportItem

@Composable
fun FinanceReportSubItem(item: FinanceReportItem, modifier: Modifier = Modifier) {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, shape = RectangleShape)) {
        // The title's weight of 1f takes all width the amount leaves over, so long titles wrap
        // instead of pushing the amount off the row.
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.Top) {
            Text(
                text = item.title,
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM,
                modifier = Modifier
                    .weight(1f),
            )

            Text(
                text = MoneyVO.format(item.amount),
                color = OzonTheme.colors.ozTextSecondary,
                textAlign = TextAlign.End,
                style = OzonTheme.typography.bodyM,
            )
        }

        // Only expanded sub-items are rendered, each indented under its parent
        val expandedSubItems = item.subItems.filter { it.isExpanded }
        // Each expanded child is preceded by a 16 dp spacer, so the gaps come between rows and
        // none trails the last one.
        expandedSubItems.forEach { subItem ->
            Spacer(modifier = Modifier
                .height(16.dp)
                .fillMaxWidth())
            // Because the modifier reaches only the child's Row, this 12 dp start padding indents
            // that child's title and amount line.
            FinanceReportSubItem(subItem, modifier = Modifier.padding(start = 12.dp))
        }
    }
}

@Preview
@Composable
private fun FinanceReportSubItemPreview() {
    OzonTheme {

    }
}
