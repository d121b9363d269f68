/*
 * Draws the top of the merge dialog as a full-width column: an 8 dp gap, the slide indicator, a 14
 * dp gap, then a close label in the action text color. The label does not close anything itself.
 * Tapping it sends AboutMergeDialogEvent.Dismiss through onAction, which
 * AboutMergeDialogViewModel.onAction handles by closing the screen.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.AboutMergeDialogEvent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.OzonSlideIndicatorColumn
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun AboutMergeDialogScreenHeader(
    onAction: (AboutMergeDialogEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        columnSpacerHeight(8.dp)

        OzonSlideIndicatorColumn()

        columnSpacerHeight(14.dp)

        // Both paddings come before clickable, so the 16 dp side margins and the 4 dp bottom
        // margin lie outside the tap area. Only the text's own bounds react to taps.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp)
                .clickable {
                    onAction(AboutMergeDialogEvent.Dismiss)
                },
            color = OzonTheme.colors.ozTextAction,
            style = OzonTheme.typography.bodyL,
            text = stringResource(R.string.product_characteristics_merge_close)
        )
    }
}
