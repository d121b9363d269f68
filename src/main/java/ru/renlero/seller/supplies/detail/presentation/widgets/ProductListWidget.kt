package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.supplies.detail.presentation.DetailAction

/**
 * products is typed Any?, like SupplyDetailsState.productVO.
 */
@Composable
fun ProductListWidget(products: Any?, onAction: (DetailAction) -> Unit) {

}
