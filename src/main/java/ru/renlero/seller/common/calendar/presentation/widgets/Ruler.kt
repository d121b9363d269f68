/*
 * Draws a fixed-height header row with one centered caption per label in RulerData. Ruler lays out
 * the row and resolves each label to a string. RulerItem only styles a single caption.
 */
package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import calendarui.RulerData
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun Ruler(rulerData: RulerData, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(horizontal = 16.dp)
            .height(24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label gets weight 1, so the labels split the width left after the 16dp horizontal
        // padding equally; seven labels would each take a seventh.
        rulerData.labels.forEach { item ->
            RulerItem(
                text = item.resolveCompose(),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Returns the Text directly, so the weight modifier passed by Ruler sizes the caption's cell.
 */
@Composable
fun RulerItem(text: String, modifier: Modifier = Modifier) = Text(
    text = text,
    modifier = modifier,
    color = OzonTheme.colors.ozTextQuaternary,
    textAlign = TextAlign.Center,
    style = OzonTheme.typography.captionAC
)
