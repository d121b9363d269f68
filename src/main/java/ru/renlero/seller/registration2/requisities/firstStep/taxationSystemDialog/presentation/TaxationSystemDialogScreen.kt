/*
 * Draws the taxation system picker as a sheet: a rounded-top surface holding a drag indicator, a
 * titled bar whose close icon confirms, and one row per option in the state with dividers between
 * rows. Each row is told whether it is the current choice and reports its own actions through the
 * same callback, so all input goes back to the view model.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.widget.TaxationSystemItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
internal fun TaxationSystemDialogScreen(
    state: TaxationSystemDialogViewState,
    onAction: (TaxationSystemDialogAction) -> Unit
) {
    // Only the top corners are rounded (14dp), and the inner background is a plain rectangle, so
    // the rounding comes from this clip.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
    ) {
        Column(
            modifier = Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            columnSpacerHeight(8)
            SlideIndicatorColumnScope()
            val title = stringResource(R.string.registration_taxation_system_title)
            NavigationBarWithCloseIcon(title = title) {
                onAction(TaxationSystemDialogAction.OnConfirmClicked)
            }
            // A row counts as selected by equality with selectedTaxationSystem; if that matches no
            // entry, no row appears selected.
            state.taxationSystems.forEachIndexed { index, taxationSystem ->
                TaxationSystemItem(taxationSystem, state.selectedTaxationSystem == taxationSystem, onAction)
                // Dividers go only between rows, so three options give two dividers and one option
                // gives none.
                if (index != state.taxationSystems.lastIndex) {
                    ListDivider(16)
                }
            }
        }
    }
}

@Preview
@Composable
private fun TaxationSystemDialogScreenPreview() {
    OzonTheme {
        // Lists every TaxationSystem value and leaves the state's other fields at their defaults;
        // the empty lambda drops all actions.
        TaxationSystemDialogScreen(
            TaxationSystemDialogViewState(taxationSystems = TaxationSystem.values().toList()),
            {}
        )
    }
}
