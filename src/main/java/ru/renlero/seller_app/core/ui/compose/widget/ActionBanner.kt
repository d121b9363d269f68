/*
 * Draws a full-width rounded banner whose colors come from a severity value. The severity picks an
 * accent color, used for the left stripe and the title, and a lighter background color. Title,
 * description and chevron link are stacked in a column, and each is drawn only when its text is
 * non-null. onClick is wired only to the chevron link, so a banner without chevronText ignores
 * clicks.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ActionBanner(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    chevronText: String? = null,
    severity: Severity,
    onClick: () -> Unit = {}
) {
    // VERBOSE yields null for both colors. The stripe and background then fall back to
    // Transparent, and the title gets Color.Unspecified, which leaves its color to the text style.
    val accentColor = when (severity) {
        Severity.VERBOSE -> null
        Severity.INFO -> colorResource(id = R.color.greyMedium)
        Severity.MESSAGE -> colorResource(id = R.color.sellerBlue)
        Severity.ALERT -> colorResource(id = R.color.tomato)
    }
    val backgroundColor = when (severity) {
        Severity.VERBOSE -> null
        Severity.INFO -> colorResource(R.color.greyLight)
        Severity.MESSAGE -> colorResource(id = R.color.blueLight)
        Severity.ALERT -> colorResource(id = R.color.roseLight)
    }

    // height(IntrinsicSize.Min) sizes the row from its content, which gives the stripe's
    // fillMaxHeight a bounded height to match the column. Without it the stripe would have no
    // finite height to fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(color = backgroundColor ?: Color.Transparent)
            .height(IntrinsicSize.Min),
    ) {
        // Accent stripe along the left edge of the banner
        Spacer(
            Modifier
                .background(color = accentColor ?: Color.Transparent)
                .width(4.dp)
                .fillMaxHeight()
        )
        // The start padding is 12dp rather than 16dp because the 4dp stripe sits before it, so the
        // text starts 4 + 12 = 16dp from the edge, matching the other sides.
        Column(Modifier.padding(start = 12.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)) {
            title?.let {
                Text(
                    text = it,
                    style = OzonTheme.typography.bodyLBold,
                    color = accentColor ?: Color.Unspecified
                )
            }
            description?.let {
                Text(
                    text = it,
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextPrimary
                )
            }
            // The chevron link is the only clickable part of the banner, so onClick is passed
            // through here.
            chevronText?.let {
                ChevronButton(
                    modifier = Modifier.padding(top = 2.dp),
                    text = it,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun ChevronButton(modifier: Modifier, text: String, onClick: () -> Unit = {}) {
    // The clip comes before clickable so the press ripple keeps the rounded corners. The padding
    // comes after clickable, so the 2dp margin around the text and icon still responds to touches.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(2.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = OzonTheme.typography.bodyMBold,
            color = OzonTheme.colors.ozTextPrimary
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The down-pointing icon is rotated 270 degrees clockwise so it points right. A null
        // contentDescription leaves the text to carry the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down_24),
            modifier = Modifier
                .size(24.dp)
                .rotate(270F),
            contentDescription = null
        )
    }
}
