/*
 * Enumerates the two delivery schemes, FBS and RFBS, as presentation values.
 */
package ru.renlero.seller.returns.common.presentation.model

enum class DeliverySchemeVO {
    FBS, RFBS
}
