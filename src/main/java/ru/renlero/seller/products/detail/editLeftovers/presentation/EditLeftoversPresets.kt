/*
 * Ready-made EditLeftoversViewState values for the edit-leftovers screen, covering empty, FBO,
 * FBS, very large, zero and error cases. Each preset names only the fields it needs and leaves the
 * rest at the constructor defaults. As vals in an object, each is built once when the object is
 * first accessed and is then shared by every reader.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock

object  EditLeftoversPresets {
    /**
     * Nothing loaded yet: every field at its default.
     */
    val emptyState = EditLeftoversViewState()

    /**
     * FBO with commissions but no counts. CommonEditLeftoversContent shows the disclaimer, and its
     * reserved row falls back to the state's own reserved because no warehouse stock is selected.
     */
    val emptyFboState = EditLeftoversViewState(
        type = WarehouseType.FBO,
        commissions = "commissions"
    )
    /**
     * Nine-digit counts, still below the Int maximum of 2147483647. currentLeftovers takes the
     * same number as text because it is a String, while reserved and present are Ints.
     */
    val maxFboState = EditLeftoversViewState(
        currentLeftovers = "999999999",
        reserved = 999999999,
        present = 999999999,
        type = WarehouseType.FBO,
        commissions = "commissions"
    )
    /**
     * Available 10 plus reserved 6 gives total 16. The reserved row shows 6 from this stock, while
     * the total row shows currentLeftovers at its default rather than 16.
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
        type = WarehouseType.FBS,
        commissions = "commissions"
    )

    /**
     * Ten-digit reserved, total and typed stock.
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
        currentLeftovers = "1234567890",
        type = WarehouseType.FBS,
        commissions = "commissions",
    )

    /**
     * Every count is zero.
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
        currentLeftovers = "0",
        type = WarehouseType.FBS,
        commissions = "commissions",
    )
    /**
     * Same stock as fbsStockState, but not clickable and with the typed stock in error.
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
        currentLeftovers = "12345",
        type = WarehouseType.FBS,
        leftoversInError = true,
        commissions = "commissions"
    )
}
