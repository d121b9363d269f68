package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem

@Composable
fun MoneyInputWidget(
    content: DalreMexItem.VLMoneyInputVO, onAction: (DalreMexAction) -> Unit
) {

}
