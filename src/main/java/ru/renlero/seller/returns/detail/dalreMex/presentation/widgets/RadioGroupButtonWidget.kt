/*
 * Renders one selectable option row, with a label taking the free width and a radio button at the
 * end. Tapping anywhere on the row sends a RadioButtonSelect action with the option's id and group
 * field name to the caller's onAction. The row keeps no selection state of its own and reads it
 * from isChecked, so the mark changes only when the caller passes in an updated item.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import ru.renlero.uikit.theme.backgroundSecondary
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

/**
 * enabled goes only to RadioButton, while forwarding a tap depends on the item's own disabled
 * flag, so the two are independent.
 */
@Composable
fun RadioGroupButtonWidget(
    radioButton: DalreMexItem.VLRadioGroupButtonVO,
    enabled: Boolean,
    onAction: (DalreMexAction) -> Unit,
) {
    // Recreated whenever the id, group field or onAction changes, so it always uses the current
    // values.
    val radioButtonClickAction = remember(radioButton.id, radioButton.groupFieldName, onAction) {
        {
            onAction(
                DalreMexAction.RadioButtonSelect(
                    id = radioButton.id,
                    groupField = radioButton.groupFieldName
                )
            )
        }
    }

    // clickable comes before padding, so the 12 dp vertical padding is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .backgroundSecondary()
            .clickable(
                onClick = remember(radioButton, radioButtonClickAction) {
                    {
                        // Clicks on a disabled button are ignored
                        if (!radioButton.disabled) radioButtonClickAction()
                    }
                }
            )
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all width the radio button leaves, pushing the button to the
        // end edge.
        Text(
            text = radioButton.label,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
        RadioButton(
            selected = radioButton.isChecked,
            enabled = enabled,
        )
    }
}
