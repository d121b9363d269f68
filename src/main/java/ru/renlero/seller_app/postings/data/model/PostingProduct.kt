/*
 * Holds one product line of a posting as read from JSON, with a lazily computed line total and a
 * mapping to the presentation model PostingProduct2 that derives its flags from the posting's
 * status and warehouse type.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.common.presentation.view.StepperViewState
import ru.renlero.seller_app.postings.presentation.model.PostingProduct2

/**
 * When the keys are absent, the generated adapter fills isCountryNeeded with true and soldaRen
 * with an empty list.
 */
@JsonClass(generateAdapter = true)
data class PostingProduct(
    @Json(name = "title")
    val name: String,
    @Json(name = "article")
    val vendorCode: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "is_mandatory_mark_required")
    val isMandatoryMarkRequired: Boolean,
    @Json(name = "is_country_needed")
    val isCountryNeeded: Boolean = true,
    @Json(name = "is_gtd_needed")
    val isGtdNeeded: Boolean,
    @Json(name = "price")
    val price: Double,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "exemplar_info")
    val soldaRen: List<PostingSoldaRen>? = emptyList(),
) {
    /**
     * Computed on first access and then cached. Because it sits outside the primary constructor,
     * it is not part of equals, hashCode or copy. Example: price 2.5 and quantity 4 give 10.0.
     */
    val sum by lazy { price * quantity }

    /**
     * isNeedVisualAction is true only for AWAITING_PACKAGING postings whose warehouse is not FBO.
     * The stepper starts with maximum and actual amounts both equal to quantity. isGtdNeeded is
     * passed on as isMarkingSingleCheckRequired.
     */
    fun toPresentation(status: Posting.Status, warehouseType: WarehouseType) =
        PostingProduct2(
            postingProductId = id,
            vendorCode = vendorCode,
            quantity = quantity,
            price = price,
            name = name,
            isNeedVisualAction = status == Posting.Status.AWAITING_PACKAGING && warehouseType != WarehouseType.FBO,
            stepperViewState =
                StepperViewState(
                    needSync = false,
                    maximumAmount = quantity,
                    factAmount = quantity,
                ),
            isPerfectStocktakingStarted = true,
            soldaRen = soldaRen,
            isMandatoryMarkRequired = isMandatoryMarkRequired,
            isCountryNeeded = isCountryNeeded,
            isMarkingSingleCheckRequired = isGtdNeeded,
        )
}
