/*
 * Preview that stacks two radio groups with 20dp spacing inside OzonTheme, with clicks ignored.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PaymentTypeRadioGroupPreview() {
    OzonTheme {
        radioGroupContent()
    }
}

@Composable
private fun radioGroupContent() {
    // Each group gets the result of its own buildAndRememberDialogState call, so the two can be
    // shown with separate states.
    val state1 = buildAndRememberDialogState()
    val state2 = buildAndRememberDialogState()

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The callback does nothing, so taps in the preview never change the selection.
        PaymentTypeRadioGroup(
            state = state1,
            onItemClick = {},
        )

        PaymentTypeRadioGroup(
            state = state2,
            onItemClick = {},
        )
    }
}
