/*
 * A reply body with no fields; its adapter reads any JSON object into it.
 */
package ru.renlero.seller_app.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyResponse
