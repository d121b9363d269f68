/*
 * Draws one taxation-system row, with the localized display name on the left and a radio button on
 * the right. The row keeps no state. The caller supplies selected and must pass a new value after
 * handling the click action, which is the row's only output.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import resources.localizedString
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogAction
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

@Composable
fun TaxationSystemItem(
    taxationSystem: TaxationSystem,
    selected: Boolean,
    onAction: (TaxationSystemDialogAction) -> Unit,
) {
    // The whole column is the click target and the radio button gets no handler of its own, so
    // taps report this item's TaxationSystem through this one action.
    Column(modifier = Modifier.clickable { onAction(TaxationSystemDialogAction.OnTaxationSystemItemClicked(taxationSystem)) }) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the radio button leaves, so a long name
            // wraps instead of pushing the button off the row.
            Text(text = taxationSystem.getDisplayName().localizedString(),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp,
                        end = 12.dp, bottom = 12.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL)
            RadioButton(
                modifier = Modifier.padding(end = 16.dp),
                selected = selected,
            )
        }
    }
}
