/*
 * Two operations, ADDITION and REMOVAL, whose JSON names match the constant names exactly.
 */
package ru.renlero.seller_app.products.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum OperationsDTO {
    @Json(name = "ADDITION")
    ADDITION,
    @Json(name = "REMOVAL")
    REMOVAL
}
