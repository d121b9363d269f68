/*
 * Lists the kinds of content block an item can be, each bound by @Json to its lowercase wire
 * string.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's built-in enum adapter maps these names, and an unmatched string fails parsing.
 */
@JsonClass(generateAdapter = false)
enum class ItemCase {

    @Json(name = "none")
    NONE,

    @Json(name = "text")
    TEXT,

    @Json(name = "html")
    HTML,

    @Json(name = "image")
    IMAGE,

    @Json(name = "help_link")
    HELP_LINK,

    @Json(name = "spacer")
    SPACER,

    @Json(name = "money_input")
    MONEY_INPUT,

    @Json(name = "text_area")
    TEXT_AREA,

    @Json(name = "radio_group")
    RADIO_GROUP,

    @Json(name = "stepper_header")
    STEPPER_HEADER

}
