/*
 * Renders a warning badge that compares the number of selected items with the maximum value count
 * from the dialog view state. It reads maxValueCount and returns early when that is null, so
 * nothing is drawn. Otherwise it draws a padded Box holding a rounded, warning-coloured Row with
 * an icon and a formatted caption. The selected count is the size of selectedItemsIds, so the text
 * follows whatever state is passed in.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Spacer

@Composable
fun LimitsWarningItem(viewState: AttrsItemsDialogViewState) {
    // Nothing is shown when no limit is set
    val maxValueCount = viewState.maxValueCount ?: return
    // The outer Box adds only start and bottom insets, which keeps the coloured background on the
    // inner Row tight to its content.
    Box(modifier = Modifier.padding(start = 16.dp, bottom = 8.dp)) {
        // The background is drawn with 6dp rounded corners behind the whole row, including the
        // spacers that act as its horizontal padding.
        Row(
            modifier = Modifier.background(OzonTheme.colors.ozTextWarning, RoundedCornerShape(6.dp))
        ) {
            // The spacers give 6dp before the icon, 4dp between icon and text, and 8dp after the
            // text.
            Spacer(6.dp)
            // With contentDescription set to null, accessibility services skip the icon and rely
            // on the text.
            Icon(
                painter = painterResource(R.drawable.ic_s_danger_filled_compact),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = OzonTheme.colors.ozTextPrimaryNegative
            )
            Spacer(4.dp)
            // The format string takes two arguments, for example 3 selected ids and a limit of 5
            // fill it as 3 and 5.
            Text(
                text = stringResource(
                    R.string.attrs_values_limit_badge,
                    viewState.selectedItemsIds.size,
                    maxValueCount
                ),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(top = 3.dp, bottom = 3.dp),
                color = OzonTheme.colors.ozTextPrimaryNegative,
                style = OzonTheme.typography.captionBold
            )
            Spacer(8.dp)
        }
    }
}
