/*
 * Draws a full-width rounded row with the company name above a secondary-coloured account email
 * and a picker icon at the far edge, reporting taps on the whole row through onClick. SpaceBetween
 * puts any spare width between the text column and the icon. A private preview renders it with
 * sample values in the app theme.
 */
package ru.renlero.seller.menuScreen.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
internal fun CompanyDropDownField(
    companyName: String,
    accountEmail: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background and clickable so the fill and the touch feedback follow the 6dp
    // corners, and padding comes last so the tappable area includes the padded margin; the click
    // lambda is remembered keyed on onClick, so the same wrapper instance is kept until a
    // different onClick is passed.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each text is capped at one line, so a long name or email is cut short instead of
            // making the row taller.
            Text(
                text = companyName,
                maxLines = 1,
                style = OzonTheme.typography.bodyL
            )
            Text(
                text = accountEmail,
                color = OzonTheme.colors.ozTextSecondary,
                maxLines = 1,
                style = OzonTheme.typography.caption
            )
        }

        rowSpacerWidth(8)

        Icon(
            painter = painterResource(R.drawable.ic_s_picker),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary
        )
    }
}

@Composable
private fun CompanyDropDownFieldPreview() {
    OzonTheme {
        CompanyDropDownField(
            companyName = "ООО «Ромашка»",
            accountEmail = "email",
            onClick = {}
        )
    }
}
