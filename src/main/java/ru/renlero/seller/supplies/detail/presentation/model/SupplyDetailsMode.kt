/*
 * Display mode of the details screen: loading, content, or one of two error kinds.
 */
package ru.renlero.seller.supplies.detail.presentation.model

enum class SupplyDetailsMode {
    Content,
    ErrorUnknown,
    ErrorNetwork,
    Loading
}
