/*
 * Models a product commission: a percent and a value, a nullable category, a working scheme read
 * from "sale_scheme", and a Picking block. Picking groups fixed-cost services, transportation
 * services with a min/max cost range, and tags with delivery and return amounts. Each class is
 * annotated for Moshi adapter generation.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.common.data.model.WorkingScheme

@JsonClass(generateAdapter = true)
data class ProductCommission(
    @Json(name = "category") val category: String?,
    @Json(name = "percent") val percent: Float,
    @Json(name = "picking") val picking: Picking,
    @Json(name = "sale_scheme") val workingScheme: WorkingScheme,
    @Json(name = "value") val value: Float
) {
    @JsonClass(generateAdapter = true)
    data class Picking(
        @Json(name = "services") val services: List<Service>,
        @Json(name = "services_trans") val transportationServices: List<TransportationService>,
        @Json(name = "tags") val tags: List<Tag>
    ) {
        @JsonClass(generateAdapter = true)
        data class Service(
            @Json(name = "cost") val cost: Float,
            @Json(name = "sys_name") val sysName: String,
        )

        /**
         * The list for this class is read from the "services_trans" key and carries a cost range
         * instead of a single cost.
         */
        @JsonClass(generateAdapter = true)
        data class TransportationService(
            @Json(name = "cost_max") val costMax: Float,
            @Json(name = "cost_min") val costMin: Float,
            @Json(name = "sys_name") val sysName: String,
        )

        @JsonClass(generateAdapter = true)
        data class Tag(
            @Json(name = "delivery_amount") val deliveryAmount: Float,
            @Json(name = "return_amount") val returnAmount: Float,
            @Json(name = "tag") val tag: String,
        )
    }
}
