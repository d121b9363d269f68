package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.foundation.text.KeyboardOptions
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.uikit.widgets.HintEditText

/**
 * An amount field showing the item's formatted value. Each edit sends the typed text with the item's field
 * name; the host formats it and the field then shows the formatted amount.
 */
@Composable
fun MoneyInputWidget(
    content: DalreMexItem.VLMoneyInputVO, onAction: (DalreMexAction) -> Unit
) {
    HintEditText(
        text = content.displayValue,
        hint = content.hint,
        errorText = content.error.asString(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done,
        ),
        onTextChange = { onAction(DalreMexAction.MoneyInputChange(content.fieldName, it)) },
    )
}
