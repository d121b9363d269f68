/*
 * Barcode statuses that Moshi maps from the capitalized JSON strings Accepted, Failed and Pending.
 */
package ru.renlero.seller_app.products.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum BarcodeStatusDTO {
    @Json(name = "Accepted")
    ACCEPTED,
    @Json(name = "Failed")
    FAILED,
    @Json(name = "Pending")
    PENDING,
}
