/*
 * Review statuses read from JSON, each wire name matching its constant name, including ALL.
 */
package ru.renlero.seller_app.reviews.data.model.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ReviewStatus {
    @Json(name = "NOT_VIEWED")
    NOT_VIEWED,
    @Json(name = "VIEWED")
    VIEWED,
    @Json(name = "PROCESSED")
    PROCESSED,
    @Json(name = "ALL")
    ALL
}
