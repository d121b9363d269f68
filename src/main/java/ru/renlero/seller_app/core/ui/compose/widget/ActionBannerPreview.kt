/*
 * Renders a design-time preview of four ActionBanner variants stacked in a white rounded card with
 * a shadow. The first three show ALERT, MESSAGE and INFO with the same description and chevron
 * text. The fourth repeats ALERT with a caller-supplied shadow modifier. This shows how an outside
 * modifier, applied before the banner's own clip and background, combines with them.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ActionBannerPreview() {
    // ActionBanner reads its typography and colors through OzonTheme, so the preview content is
    // wrapped in the theme.
    OzonTheme {
        // The shadow is applied before the clip so it is drawn outside the clipped card. Reversing
        // the order would cut the shadow away.
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .shadow(4.dp, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(color = Color.White),
        ) {
            ActionBanner(
                title = "Вообще всё plохо",
                description = "Репорты вам в помощь",
                chevronText = "Подробнее",
                severity = Severity.ALERT
            )
            ActionBanner(
                title = "Вообще всё OK",
                description = "Репорты вам в помощь",
                chevronText = "Подробнее",
                severity = Severity.MESSAGE
            )
            ActionBanner(
                title = "Вообще всё информационно",
                description = "Репорты вам в помощь",
                chevronText = "Подробнее",
                severity = Severity.INFO
            )
            // This modifier lands ahead of the banner's fillMaxWidth, clip and background, so the
            // shadow is drawn around the unclipped banner bounds.
            ActionBanner(
                modifier = Modifier.shadow(8.dp, RoundedCornerShape(8.dp)),
                title = "Вообще всё plохо",
                description = "Репорты вам в помощь",
                chevronText = "Подробнее",
                severity = Severity.ALERT
            )
        }

    }
}
