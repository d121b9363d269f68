/*
 * Draws a bottom bar with a fixed height and elevation. It shows a count of selected items against
 * the loaded items, and below it a full-width button. Both counts are read from
 * AddPromoListViewState. A tap on the button is sent to onAction.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.renlero.seller.promos.add.presentation.AddPromoListAction
import ru.renlero.seller.promos.add.presentation.AddPromoListViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL

@Composable
internal fun AddPromoListSelectedCandidatesBar(
    state: AddPromoListViewState,
    onAction: (action: AddPromoListAction) -> Unit
) {
    // The fixed 90 dp height must hold both the text line with its 8 dp vertical padding and the
    // button. The 12 dp elevation shades the content above the bar.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp),
        elevation = 12.dp
    ) {
        // The background is set on the column so that it covers the surface's own color.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = OzonTheme.colors.ozBgSecondary)
        ) {
            // The resource gets two arguments in this order: selectedItemsIds.size first, then
            // successItems.size. For example, 3 selected out of 10 loaded gives 3 and 10.
            Text(
                text = stringResource(
                    R.string.promos_add_candidate_selected_products,
                    state.selectedItemsIds.size,
                    state.successItems.size
                ),
                style = OzonTheme.typography.bodyLBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp)
            )
            // enabled is fixed to true, so the button takes taps even when nothing is selected.
            // Each tap sends OnSelectAllClicked.
            AppButtonL(
                text = stringResource(R.string.promos_add_candidate_add_product),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                enabled = true,
                backgroundColor = OzonTheme.colors.ozAccentPrimary,
                contentColor = OzonTheme.colors.ozTextPrimaryNegative,
                onClick = { onAction(AddPromoListAction.OnSelectAllClicked) }
            )
        }
    }
}
