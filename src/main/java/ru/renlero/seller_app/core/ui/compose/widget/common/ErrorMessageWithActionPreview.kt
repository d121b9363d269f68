/*
 * Renders a design-time preview of an error-message card frame inside the app theme. The frame is
 * a white column with 6 dp rounded corners and a thin light-gray border, 361 dp wide and at least
 * 80 dp tall.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
fun ErrorMessageWithActionPreview() {
    OzonTheme {
        // Background and border come before padding, so they cover the whole 361 dp box, and only
        // the content area is inset (12/8/16/8 dp).
        Column(
            modifier = Modifier
                .width(361.dp)
                .heightIn(min = 80.dp)
                .background(color = Color.White, shape = RoundedCornerShape(size = 6.dp))
                .border(0.5.dp, Color.LightGray, RoundedCornerShape(size = 6.dp))
                .padding(start = 12.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
        ) {
        }
    }
}
