/*
 * Lists the SKU add modes for skuAddMode. JSON strings must match these constant names exactly.
 */
package ru.renlero.seller.evdaLia.info.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AlnoNorSkuAddModeDTO {
    PRODUCT_CAMPAIGN_SKU_ADD_MODE_AUTO,
    PRODUCT_CAMPAIGN_SKU_ADD_MODE_MANUAL,
    PRODUCT_CAMPAIGN_SKU_ADD_MODE_UNKNOWN,
}
