/*
 * Draws a fixed-size, rounded, clickable icon button whose size comes from an AppIconButtonType,
 * with tint and background defaulting to OzonTheme colors. Two previews render the Small and Large
 * variants inside OzonTheme.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    type: AppIconButtonType,
    icon: Int,
    tint: Color = OzonTheme.colors.ozTextPrimary,
    contentDescription: String? = null,
    background: Color = OzonTheme.colors.ozBgPrimary,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, so its padding sits outside the fixed size. Clip
    // comes before clickable so the press ripple stays inside the 6 dp rounded corners, matching
    // the background shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .size(type.size)
            .clickable { onClick() }
            .background(background, RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The icon is a drawable resource id loaded through painterResource. A null
        // contentDescription makes the icon decorative to accessibility services.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

@Preview
@Composable
private fun PreviewSmallAppIconButton() {
    // Wrapping in OzonTheme supplies the theme colors that the default tint and background read.
    // The preview uses a built-in Android drawable, so it needs no app resources.
    OzonTheme {
        AppIconButton(
            type = AppIconButtonType.Small,
            icon = android.R.drawable.ic_menu_search,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewLargeAppIconButton() {
    OzonTheme {
        AppIconButton(
            type = AppIconButtonType.Large,
            icon = android.R.drawable.ic_menu_search,
            onClick = {}
        )
    }
}
