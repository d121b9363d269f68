/*
 * Lays out a bold label on the left and an optional bold amount on the right in one full-width
 * row. It is the heading row for report blocks, and the header title uses it without an amount.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun FinanceReportBlockTitleItem(
    name: String,
    value: String? = null
) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(24.dp),
    verticalAlignment = Alignment.Top
) {
    // Weight 1f gives the name all the width the amount leaves, so a long name wraps instead of
    // pushing the amount off the row; with top alignment the amount stays level with its first
    // line.
    Text(
        text = name,
        modifier = Modifier.weight(1f),
        style = OzonTheme.typography.bodyLBold
    )

    // When value is null, as for the header title, no second Text is emitted and the name fills
    // the whole row.
    value?.let {
        Text(
            text = it,
            style = OzonTheme.typography.bodyLBold,
            textAlign = TextAlign.End
        )
    }
}

@Preview(showBackground = true, heightDp = 210, widthDp = 360)
@Composable
private fun FinanceReportBlockTitleItemPreview() {
    OzonTheme {
    }
}
