/*
 * Draws a compact counter: an icon and a number side by side in a row, both tinted the same
 * quaternary text color. It takes a drawable resource id and an integer and keeps no state. The 16
 * dp end padding spaces out several counters placed one after another.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun StatisticsCounterItem(iconRes: Int, count: Int) {
    Row(
        modifier = Modifier.padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With contentDescription null, the icon is decorative, and the number next to it carries
        // the meaning.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(OzonTheme.colors.ozTextQuaternary),
        )
        // The count is shown as plain digits, for example 1250 becomes "1250", with no grouping or
        // abbreviation.
        Text(
            text = count.toString(),
            modifier = Modifier.padding(start = 8.dp),
            color = OzonTheme.colors.ozTextQuaternary,
            style = OzonTheme.typography.captionBold,
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun StatisticsCounterItemPreview() {
    OzonTheme {
    }
}
