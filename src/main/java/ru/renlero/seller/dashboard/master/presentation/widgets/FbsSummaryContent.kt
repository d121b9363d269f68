/*
 * Draws the FBS summary card: a title, two equal-width columns of large numbers with labels, a
 * divider, and a single row for the arbitration count. All three values come from
 * FbsSummaryViewData as ready-made strings and are shown exactly as given, with no parsing or
 * formatting here. Colors and text styles are read from the app theme, so the card must be
 * composed inside that theme to pick them up.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.AppDivider
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth
import dashboard.model.FbsSummaryViewData

@Composable
fun FbsSummaryContent(
    summary: FbsSummaryViewData,
) {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RoundedCornerShape(8.dp)),
    ) {
        Text(
            text = stringResource(R.string.dashboard_fbs_summary_title),
            modifier = Modifier.padding(16.dp),
            style = OzonTheme.typography.bodyLBold,
        )

        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        ) {
            // Both columns use weight 0.5f, so the row width is split in half however long each
            // string is. For example, "30" and "10" each get half the width.
            Column(modifier = Modifier.weight(0.5f)) {
                Text(text = summary.awaitingPackagingToday, style = OzonTheme.typography.headXXL)
                columnSpacerHeight(8.dp)
                Text(
                    text = stringResource(R.string.dashboard_fbs_summary_package_label),
                    style = OzonTheme.typography.bodyM,
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(text = summary.awaitingDeliverToday, style = OzonTheme.typography.headXXL)
                columnSpacerHeight(8.dp)
                Text(
                    text = stringResource(R.string.dashboard_fbs_summary_deliver_label),
                    style = OzonTheme.typography.bodyM,
                )
            }
        }

        // This 24dp gap sits below the two counts, before the divider.
        columnSpacerHeight(24.dp)

        // The 16dp indent matches the 16dp start padding of the rows above and below.
        AppDivider(startIndent = 16.dp)

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = summary.arbitration,
                style = OzonTheme.typography.headL,
                color = OzonTheme.colors.ozTextQuaternary,
            )
            rowSpacerWidth(8.dp)
            Text(
                text = stringResource(R.string.dashboard_fbs_summary_arbitrary_label),
                style = OzonTheme.typography.caption,
                color = OzonTheme.colors.ozTextQuaternary,
            )
        }
    }
}
