/*
 * Holds everything the barcode screen draws: the screen status, the grouped barcode lists, the
 * product identifiers, an optional BarcodeStatusVO and the queue of pending notifications.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import products.barcode.model.BarcodeListState
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO

/**
 * copy() hands the same sideEffects list to the new state, so effects queued through one copy are
 * seen by every copy.
 */
data class ProductBarcodeViewState(
    val state: ProductBarcodeStates = ProductBarcodeStates.CONTENT,
    val productBarcodeListVo: BarcodeListState? = null,
    val sku: String = "",
    val productId: String = "",
    val currentEditBarcodeType: BarcodeStatusVO? = null,
    val sideEffects: SnapshotStateList<ProductBarcodeEffect> = mutableStateListOf()
)
