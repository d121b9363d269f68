package ru.renlero.seller.supplies.detail.presentation

import details.SupplyDetailsVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailsMode
import ru.renlero.seller.supplies.detail.presentation.model.SupplyProductVO
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

/**
 * The defaults describe the first render: first tab selected, Loading mode, no refresh indicator
 * and no snackbar. productVO stays null until the supply's products are loaded.
 */
data class SupplyDetailsState(
    val selectedTabIndex: Int = 0,

    val supplyDetailsVO: SupplyDetailsVO = SupplyDetailsVO(),
    val productVO: List<SupplyProductVO>? = null,

    val mode: SupplyDetailsMode = SupplyDetailsMode.Loading,
    val isRefreshing: Boolean = false,
    val snackBar: SideEffect? = null
)
