/*
 * Holds the state of the edit-leftovers screen. It is replaced through copy in its helper methods
 * rather than mutated, except for sideEffects, a snapshot list that the screen changes directly
 * when a notification is dismissed. The loading helpers switch between the progress, error and
 * content views, while updateFromWarehouse fills in the stock figures and warehouse details.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.productdetail.model.ProductDetailWarehouse
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import app.core.time.UiText

/**
 * The data-class copy keeps the same sideEffects list instance unless a helper replaces it, so
 * successive copies share one queue.
 */
data class EditLeftoversViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val selectedWarehouseStock: EditLeftoversWarehouseStock? = null,
    val present: Int = 0,
    val reserved: Int = 0,
    val available: Int = 0,
    val hiddenReasons: String = "",
    val type: WarehouseType? = null,
    val status: WarehouseStatus? = null,
    val fbsSku: Long = 0L,
    val currentLeftovers: String = "",
    val leftoversInError: Boolean = false,
    val buttonEnabled: Boolean = false,
    val productId: String = "",
    val commissions: String? = null,
    val sideEffects: SnapshotStateList<EditLeftoverSideEffect> = mutableStateListOf()
) {
    fun withLoading() = copy(isLoading = true, isError = false)

    fun withError() = copy(isLoading = false, isError = true)

    fun withoutLoading() = copy(isLoading = false, isError = false)

    /**
     * Replaces the whole queue with a new list holding only this message, so any undismissed
     * effects are dropped. isError is left as it was.
     */
    fun withSideEffect(message: UiText) = copy(
        isLoading = false,
        sideEffects = mutableStateListOf(
            EditLeftoverSideEffect.ShowMessage(message)
        )
    )

    /**
     * available is derived, not read: present 10 and reserved 3 give 7, and present 3 with
     * reserved 5 gives -2. A null hiddenReasons becomes an empty string. Loading flags and
     * currentLeftovers keep their previous values.
     */
    fun updateFromWarehouse(
        sku: Long,
        productId: String,
        productDetailWarehouse: ProductDetailWarehouse
    ) = copy(
        present = productDetailWarehouse.leftovers.present,
        reserved = productDetailWarehouse.leftovers.reserved,
        available = productDetailWarehouse.leftovers.present - productDetailWarehouse.leftovers.reserved,
        hiddenReasons = productDetailWarehouse.hiddenReasons.orEmpty(),
        type = productDetailWarehouse.type,
        status = productDetailWarehouse.status,
        fbsSku = sku,
        productId = productId,
        commissions = productDetailWarehouse.commissions,
    )
}
