/*
 * Display data for one supply row: a required status badge, an optional timer badge and text
 * fields that are already formatted.
 */
package ru.renlero.seller.supplies.list.master.presentation.model

import app.core.time.UiText

data class SuppliesItemVO(
    val supplyId: String = "322",
    val statusBadge: SuppliesBadgeVO,
    val timerBadge: SuppliesBadgeVO? = null,
    val supplyNumber: String = "45234",
    val creationDate: String = "22.06.1995",
    val articlesUnits: UiText,
    val shipmentDate: UiText?,
    val shipmentPoint: UiText,
)
