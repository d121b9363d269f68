/*
 * Models one rating option read from JSON: a numeric rate, its label and an optional list of
 * reasons with id and name.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RateDTO(
    public val rate: Int,
    public val name: String,
    public val reasons: List<ReasonDTO>?,
) {
    @JsonClass(generateAdapter = true)
    public data class ReasonDTO(
        public val id: Int,
        public val name: String,
    )
}
