/*
 * Two sale scheme values, FBO and FBS, with no fields or behaviour.
 */
package ru.renlero.seller.products.detail.commission.data.model

enum class ProductSaleSchemeDTO {
    FBO,
    FBS
}
