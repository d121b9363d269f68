package ru.renlero.tracker.model

import com.squareup.moshi.JsonClass
import ru.renlero.tracker.sendEvent.Cell

/**
 * The parts a tracker event is made of (the object acted on, its properties, the widget, the form,
 * posting, filter, sale and review, the composer block and the metrics). Each part is optional in an
 * event, and so is each field of a part: a part carries only what its event knows. The parts with a
 * JSON adapter in this package are read and written through it.
 */
class EventEntity {

    class Obj

    class Properties

    class Posting

    class Filter

    class Review

    @JsonClass(generateAdapter = true)
    data class Form(
        val errorType: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Metric(
        val type: String? = null,
        val value: Long? = null,
    )

    @JsonClass(generateAdapter = true)
    data class CustomMetric(
        val metric: String,
        val name: String,
        val value: Long = 0,
    )

    @JsonClass(generateAdapter = true)
    data class Sale(
        val id: Int? = null,
        val productsIds: List<Int>? = null,
        val productNumber: Int? = null,
        val productChosenNumber: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Slice(
        val type: String? = null,
        val id: Int? = null,
        val value: String? = null,
        val index: Int? = null,
        val algorithm: String? = null,
        val title: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Composer(
        val slice: Map<String, Any>? = null,
        val cell: Cell? = null,
        val custom: Cell.CustomCell? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Widget(
        val type: String? = null,
        val name: String? = null,
        val vertical: String? = null,
        val component: String? = null,
        val version: Long? = null,
        val id: Long? = null,
        val revisionId: Long? = null,
        val configId: Long? = null,
        val config_revisionId: Long? = null,
        val index: Int? = null,
        val sliceType: String? = null,
        val sliceId: Long? = null,
        val sliceIndex: Int? = null,
        val originName: String? = null,
        val originVertical: String? = null,
        val originComponent: String? = null,
        val originVersion: Int? = null,
        val configDtId: Long? = null,
        val dtName: String? = null,
        val timeSpent: Int? = null,
    )
}
