/*
 * Warehouse type, matched in JSON by the bare constant names FBO and FBS.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ScannerWarehouseType {
    FBO,
    FBS,
}
