/*
 * Draws a rounded, tinted banner with a coloured stripe on its left edge, an optional title and
 * subtitle, and an optional tappable label with a chevron. The severity passed to ActionBanner
 * picks both the stripe/title colour and the background colour. The action label is drawn by
 * ChevronButton, which gets ActionBanner's onClick. A preview shows the banner with different
 * severities and different combinations of present and absent texts.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Each text slot is drawn only when its argument is non-null, so any of title, subtitle and action
 * may be left out independently.
 */
@Composable
fun ActionBanner(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    actionText: String? = null,
    severity: Severity,
    onClick: () -> Unit = {},
) {

    // This colour is shared by the left stripe and the title. Normal yields null, which later
    // turns into a transparent stripe and an unspecified title colour.
    val textColor = when (severity) {
        Severity.Error -> Color(colorResource(R.color.tomato).value)
        Severity.Warning -> Color(colorResource(R.color.greyMedium).value)
        Severity.Info -> Color(colorResource(R.color.sellerBlue).value)
        Severity.Normal -> null
    }

    // Normal yields null here too, so a Normal banner has a transparent background and looks like
    // plain text.
    val backgroundColor = when (severity) {
        Severity.Error -> Color(colorResource(R.color.roseLight).value)
        Severity.Warning -> Color(colorResource(R.color.greyLight).value)
        Severity.Info -> Color(colorResource(R.color.blueLight).value)
        Severity.Normal -> null
    }

    // height(IntrinsicSize.Min) gives the row the height of its tallest child, the text column.
    // Without it, the stripe's fillMaxHeight would stretch to the full height the parent allows
    // instead of matching the text. clip comes before background so the fill gets the 4 dp rounded
    // corners.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor ?: Color.Transparent)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Coloured stripe along the left edge of the banner
        Spacer(
            modifier = Modifier
                .background(textColor ?: Color.Transparent)
                .width(4.dp)
                .fillMaxHeight()
        )
        // The 12 dp start padding is measured from the 4 dp stripe, so the text starts 16 dp from
        // the banner's outer edge.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With Color.Unspecified (Normal severity), Text falls back to the colour of the style
            // and then to the ambient content colour.
            title?.let {
                Text(
                    text = it,
                    color = textColor ?: Color.Unspecified,
                    style = OzonTheme.typography.title
                )
            }

            // The subtitle always uses the primary text colour, whatever the severity.
            subtitle?.let {
                Text(
                    text = it,
                    color = OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.body
                )
            }

            // If actionText is null, no button is drawn and onClick is never reachable.
            actionText?.let {
                ChevronButton(
                    modifier = Modifier.padding(top = 2.dp),
                    text = it,
                    onClick = onClick
                )
            }
        }

    }
}

/**
 * clip comes before clickable so the press ripple keeps the rounded corners. padding comes after
 * clickable, so the 2 dp margin is part of the touch area.
 */
@Composable
fun ChevronButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit = {}
) = Row(
    modifier = modifier
        .clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick)
        .padding(2.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // The row aligns its children to the top, so the label is centred against the 24 dp icon on
    // its own.
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterVertically),
        color = OzonTheme.colors.textPrimary,
        style = OzonTheme.typography.bodyMedium,
    )
    Spacer(
        modifier = Modifier.width(4.dp)
    )
    // The icon points down. Rotating it 270 degrees clockwise turns it to point right.
    Image(
        painter = painterResource(R.drawable.ic_chevron_down_24),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .rotate(270f)
    )
}

@Preview
@Composable
private fun ActionBannerPreview() = OzonTheme {
    Column(
        modifier = Modifier
            .padding(all = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ActionBanner(
            title = "Ошибка",
            subtitle = "Какая-то ошибка",
            actionText = "Перейти",
            severity = Severity.Error
        )

        ActionBanner(
            title = "Предупреждение",
            subtitle = "Какое-то предупреждение",
            actionText = "Перейти",
            severity = Severity.Warning
        )

        // An empty subtitle is not null, so an empty Text is still drawn in the column.
        ActionBanner(
            title = "Информация",
            subtitle = "",
            actionText = "Перейти",
            severity = Severity.Info
        )

        ActionBanner(
            title = "Высоту можно менять",
            subtitle = "Облако эластично под текст",
            actionText = "Перейти",
            severity = Severity.Warning
        )

        ActionBanner(
            title = "Высота растёт от длины",
            subtitle = "Растягивается до 4 строк, потом скроллится",
            actionText = "Перейти",
            severity = Severity.Info
        )

        ActionBanner(
            subtitle = "Такой вот текст \nтакой вот текст\nтакой вот текст",
            actionText = "Перейти",
            severity = Severity.Info
        )

        // With no actionText, this banner has no chevron button.
        ActionBanner(
            subtitle = "Такой вот текст\nтакой вот текст\nтакой вот текст",
            severity = Severity.Info
        )

        ActionBanner(
            title = "Такой вот текст\nтакой вот текст",
            actionText = "Перейти",
            severity = Severity.Info
        )

        ActionBanner(
            subtitle = "Такой вот текст такой",
            actionText = "Перейти",
            severity = Severity.Info
        )

        // Only a title is given, so the column holds just the coloured title.
        ActionBanner(
            title = "Hello",
            subtitle = null,
            actionText = null,
            severity = Severity.Info
        )

        ActionBanner(
            title = "ActionBanner",
            subtitle = "ActionBanner",
            actionText = "ActionBanner",
            severity = Severity.Info
        )
    }
}
