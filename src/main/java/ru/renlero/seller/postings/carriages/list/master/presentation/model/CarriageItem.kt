/*
 * Holds one carriage row as display-ready values, with counts kept as UiText to be resolved later.
 * Because listKey defaults to a fresh random UUID, two items with otherwise equal fields still
 * differ in equality and key unless listKey is passed; errorList defaults to empty and isClickable
 * to true.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import java.util.UUID
import app.core.time.UiText
import ru.renlero.seller.postings.carriages.list.master.model.response.FirstMileTypeDTO

data class CarriageItem(
    val carriageId: String,
    val deliveryMethodId: String,
    val carriageStatus: CarriageStateStatus,
    val errorList: List<CarriageError> = listOf(),
    val carriageItemAction: CarriageItemAction,
    val firstMileType: FirstMileTypeDTO,
    val packagedCountTitle: UiText,
    val packagedCountContent: UiText,
    val tplProviderIconUrl: String,
    val tplProviderName: String,
    val warehouseId: String,
    val warehouseName: String,
    val hasEntrustedAcceptance: Boolean,
    val isClickable: Boolean = true,
    val isErrorShown: Boolean,
    val listKey: String = UUID.randomUUID().toString(),
)
