package ru.renlero.seller.products.detail.editLeftovers.presentation

import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock

/**
 * Fixed sample view states covering the empty, very large, zero and error stock cases of both
 * warehouse types.
 */
object  EditLeftoversPresets {
    val emptyFboState = EditLeftoversViewState(
        warehouseType = WarehouseType.FBO,
        commissions = "commissions"
    )
    /**
     * Nine-digit values in every FBO count show how the longest numbers fit.
     */
    val maxFboState = EditLeftoversViewState(
        currentLeftover = 999999999,
        reserved = 999999999,
        present = 999999999,
        warehouseType = WarehouseType.FBO,
        commissions = "commissions"
    )
    /**
     * Here available plus reserved equals total: 10 + 6 = 16.
     */
    val fbsStockState = EditLeftoversViewState(
        selectedWarehouseStock = EditLeftoversWarehouseStock(
            available = 10,
            reserved = 6,
            total = 16,
            warehouseId = "warehouseId",
            name = "Склад",
            isClickable = true
        ),
        warehouseType = WarehouseType.FBS,
        commissions = "commissions"
    )

    /**
     * Ten-digit reserved and total, nine-digit reduced stocks, with the stock check turned on.
     */
    val largeFbsStockState = EditLeftoversViewState(
        selectedWarehouseStock = EditLeftoversWarehouseStock(
            available = 10,
            reserved = 1234567890,
            total = 1234567890,
            warehouseId = "warehouseId",
            name = "Склад",
            isClickable = true
        ),
        currentLeftover = 1234567890,
        warehouseType = WarehouseType.FBS,
        commissions = "commissions",
        fbsWarehouseReducedStocks = "999999999",
        shouldCheckFbsStocks = true
    )

    /**
     * Every count is zero and the stock check is off.
     */
    val zeroFbsStockState = EditLeftoversViewState(
        selectedWarehouseStock = EditLeftoversWarehouseStock(
            available = 0,
            reserved = 0,
            total = 0,
            warehouseId = "warehouseId",
            name = "Склад",
            isClickable = true
        ),
        currentLeftover = 0,
        warehouseType = WarehouseType.FBS,
        commissions = "commissions",
        fbsWarehouseReducedStocks = "0",
        shouldCheckFbsStocks = false
    )
    /**
     * Same stock as fbsStockState, but not clickable and with fbsStocksError set.
     */
    val invalidFbsStockState = EditLeftoversViewState(
        selectedWarehouseStock = EditLeftoversWarehouseStock(
            available = 10,
            reserved = 6,
            total = 16,
            warehouseId = "warehouseId",
            name = "Склад",
            isClickable = false
        ),
        currentLeftover = 12345,
        warehouseType = WarehouseType.FBS,
        fbsWarehouseReducedStocks = "123456789",
        fbsStocksError = true,
        commissions = "commissions"
    )
}
