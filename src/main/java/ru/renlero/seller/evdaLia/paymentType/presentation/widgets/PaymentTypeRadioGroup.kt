/*
 * Draws a column of payment-method rows from the dialog state, marks the row equal to the selected
 * item, and passes the tapped item to onItemClick.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun PaymentTypeRadioGroup(
    modifier: Modifier = Modifier,
    state: PaymentTypeDialogViewState,
    onItemClick: (PaymentMethodTypeVO) -> Unit
) {
    val items = state.items
    // With no items nothing is emitted, not even an empty Column.
    if (items.isEmpty()) return

    // A lone option has nothing to switch to, so rows are enabled and dividers drawn only with two
    // or more items; one item gives a single disabled row and no divider.
    val isEnabledAll = items.size > 1

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (item in items) {
            // Selection is by equality with state.selectedItem, so a selection missing from items
            // leaves every row unselected.
            val isSelected = item == state.selectedItem

            PaymentTypeItem(
                item = item,
                isSelected = isSelected,
                isEnabled = isEnabledAll,
                onItemClick = { onItemClick(item) },
            )

            if (isEnabledAll) {
                Divider(
                    color = OzonTheme.colors.ozSeparator,
                    startIndent = 16.dp,
                )
            }
        }
    }
}
