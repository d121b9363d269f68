/*
 * Shows PaymentTypeRadioGroup in the IDE preview with both payment types and a click handler that
 * does nothing.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
fun PaymentTypeRadioGroupPreview() {
    OzonTheme {
        val items = persistentListOf(
            PaymentMethodTypeVO.FOR_CLICKS,
            PaymentMethodTypeVO.FOR_VIEWS
        )
        // Only items is set, so every other field of the view state keeps its default.
        val state = PaymentTypeDialogViewState(
            items = items
        )
        PaymentTypeRadioGroup(
            state = state,
            onItemClick = {}
        )
    }
}
