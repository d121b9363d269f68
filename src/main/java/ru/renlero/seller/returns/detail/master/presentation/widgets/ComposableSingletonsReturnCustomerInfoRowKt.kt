/*
 * Builds one composable lambda that stacks five ReturnCustomerInfoRow calls in a top- and
 * start-aligned Column, with a 20f columnSpacerHeight between each pair and an empty trailing
 * lambda on every row. The rows vary the name (normal, long, or null), the two CustomerPhoneVO
 * flags, the phone string and isStatusVisible, so several input combinations render side by side.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller.returns.detail.master.presentation.model.CustomerPhoneVO
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Sample content showing ReturnCustomerInfoRow in several states, stacked in a column.
 */
internal val customerInfoRowLambda: @Composable () -> Unit = {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // This is the only row with isStatusVisible set to false, and both CustomerPhoneVO flags
        // are false with no phone string.
        ReturnCustomerInfoRow(
            customerName = "Василий Пупкин",
            customerPhone = CustomerPhoneVO(false, false, null),
            isStatusVisible = false,
        ) {}
        columnSpacerHeight(20f)
        ReturnCustomerInfoRow(
            customerName = "Василий Пупкинssssssssssjdfgdfgdfgsjs",
            customerPhone = CustomerPhoneVO(true, false, null),
            isStatusVisible = true,
        ) {}
        columnSpacerHeight(20f)
        // This is the only row that passes a phone string, with both flags false.
        ReturnCustomerInfoRow(
            customerName = "Василий Пупкин",
            customerPhone = CustomerPhoneVO(false, false, "+7 (900) 000-00-00"),
            isStatusVisible = true,
        ) {}
        columnSpacerHeight(20f)
        // A null name shows how the row renders when no customer name is available.
        ReturnCustomerInfoRow(
            customerName = null,
            customerPhone = CustomerPhoneVO(true, false, null),
            isStatusVisible = true,
        ) {}
        columnSpacerHeight(20f)
        // Only this row sets both CustomerPhoneVO flags to true, together with the long name.
        ReturnCustomerInfoRow(
            customerName = "Василий Пупкинssssssssssjdfgdfgdfgsjs",
            customerPhone = CustomerPhoneVO(true, true, null),
            isStatusVisible = true,
        ) {}
    }
}
