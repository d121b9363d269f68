/*
 * Shows a preview of the status chip with a light green background and a sample title, leaving
 * textColor and isExpress at their defaults, so no express icon appears.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun StatusDetailWidgetPreview() {
    OzonTheme {
        StatusDetailWidget(
            color = Color(0xFFACFBCC),
            title = "Доставляется",
            modifier = Modifier
        )
    }
}
