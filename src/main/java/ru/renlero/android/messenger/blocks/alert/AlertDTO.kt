/*
 * Moshi-serializable alert payload: a required annotation plus an optional ttl.
 */
package ru.renlero.android.messenger.blocks.alert

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertDTO(
    val annotation: AnnotationDTO,
    val ttl: Int?
)
