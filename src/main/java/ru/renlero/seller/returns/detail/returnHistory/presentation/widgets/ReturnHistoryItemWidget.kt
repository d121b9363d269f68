/*
 * Draws one entry of a return's status history as a timeline marker on the left and a name and
 * date on the right. The Row takes its height from its tallest child, which lets the marker column
 * stretch to match the text. The isSelected and isLast flags pick the colors of the segments above
 * and below the point. The previews show items stacked, with long names and on their own.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun ReturnHistoryItemWidget(
    name: String,
    date: String,
    isSelected: Boolean,
    isLast: Boolean,
    accentColor: Color = OzonTheme.colors.ozAccentPrimary,
    backgroundColor: Color = OzonTheme.colors.ozBgSecondary,
) {
    // IntrinsicSize.Max sets the row's height to its tallest child's maximum intrinsic height,
    // usually the text column. This gives the timeline column's fillMaxHeight and the line's
    // weight a definite height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(color = OzonTheme.colors.ozBgSecondary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        rowSpacerWidth(16.dp)
        // Timeline: line above the point, the point itself, line below stretching to the item's bottom
        Column(
            modifier = Modifier
                .width(16.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 2 dp square above the point, colored accentColor when isSelected is true and
            // backgroundColor otherwise.
            Box(
                modifier = Modifier
                    .size(2.dp)
                    .background(color = if (!isSelected) backgroundColor else accentColor)
            )
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(color = OzonTheme.colors.ozAccentPrimary)
            )
            // weight(1f) gives this line all the column height left after the 2 dp square and the
            // 16 dp point, so it grows with wrapped names. It uses accentColor when isLast is true
            // and backgroundColor otherwise.
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .weight(1f)
                    .background(color = if (!isLast) backgroundColor else accentColor)
            )
        }
        rowSpacerWidth(12.dp)
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // End padding keeps a wrapped name 16 dp from the row's right edge.
            Text(
                text = name,
                modifier = Modifier.padding(end = 16.dp),
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary
            )
            Text(
                text = date,
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextPrimary
            )
            // This trailing gap adds 12 dp to the text column's height, and so to the row's, which
            // lengthens the line below the point by the same amount.
            columnSpacerHeight(12.dp)
        }
    }
}

/**
 * Three stacked items show three of the four isSelected and isLast combinations side by side.
 */
@Preview
@Composable
private fun ReturnHistoryItemWidgetPreview() {
    OzonTheme {
        Column {
            ReturnHistoryItemWidget(name = "Return created", date = "01.01.2023", isSelected = false, isLast = true)
            ReturnHistoryItemWidget(name = "Return accepted", date = "02.01.2023", isSelected = true, isLast = true)
            ReturnHistoryItemWidget(name = "Return completed", date = "03.01.2023", isSelected = true, isLast = false)
        }
    }
}

/**
 * Long names wrap onto several lines, which shows the row and its timeline line growing with the
 * text.
 */
@Preview
@Composable
private fun ReturnHistoryItemWidgetLongMockPreview() {
    OzonTheme {
        Column {
            ReturnHistoryItemWidget(
                name = "Return created with a very long status name that does not fit in one line",
                date = "01.01.2023",
                isSelected = false,
                isLast = true
            )
            ReturnHistoryItemWidget(
                name = "Return accepted with a very long status name that does not fit in one line",
                date = "02.01.2023",
                isSelected = true,
                isLast = false
            )
        }
    }
}

/**
 * A lone item with both flags false, so both segments use backgroundColor.
 */
@Preview
@Composable
private fun ReturnHistoryItemWidgetSingleItemPreview() {
    OzonTheme {
        ReturnHistoryItemWidget(name = "Return created", date = "01.01.2023", isSelected = false, isLast = false)
    }
}
