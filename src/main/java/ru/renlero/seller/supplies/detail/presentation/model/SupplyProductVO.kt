package ru.renlero.seller.supplies.detail.presentation.model

/**
 * One item of a supply as the products tab lists it; absent fields of the response come as empty strings.
 */
data class SupplyProductVO(
    val name: String,
    val article: String,
    val sku: String,
    val quantity: String,
)
