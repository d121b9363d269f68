/*
 * Renders a design-tool preview of a NORMAL StyledButton inside OzonTheme, 38 dp tall with a white
 * "Cancel" label; buttonColor is left null, so the background comes from the theme accent color.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun StyledButtonPreview() = OzonTheme {
    StyledButton(
        modifier = Modifier.height(38.dp),
        style = StyledButtonStyle.NORMAL,
        secondaryColor = Color.White,
        textStyle = TextStyle.Default,
        labelTextColor = Color.White,
        labelText = "Cancel",
        onClick = {},
    )
}
