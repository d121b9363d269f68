/*
 * Shows a bold title followed by a numbered list in which each string becomes a row with its
 * 1-based number and its text, and dividers sit between rows. As a ColumnScope extension, it
 * stacks its title, spacer, rows and dividers directly in the caller's column.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.ItemsHint(
    @StringRes title: Int,
    items: List<String>,
) {
    Text(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(title),
        style = OzonTheme.typography.bodyLBold,
    )
    4.dp.columnSpacerHeight()
    // An empty list draws only the title and the spacer. Numbering adds one to the index, so three
    // items read 1., 2. and 3.
    items.forEachIndexed { index, item ->

        Row(
            Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The number is inset 30dp and the text a further 12dp after it. Alignment.Top keeps
            // the number level with the first line when the text wraps.
            Text(
                modifier = Modifier.padding(start = 30.dp),
                text = "${index + 1}.",
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = item,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
        }
        // Shown between items only, not after the last one
        if (index < items.lastIndex) {
            ListDivider(52.dp)
        }
    }
}
