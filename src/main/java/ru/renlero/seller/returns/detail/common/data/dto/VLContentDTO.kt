/*
 * Holds one content block: itemCase names its kind, and one nullable field per kind carries the
 * payload.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only itemCase is required, and nothing here stops several payload fields, or none, from being
 * set alongside it.
 */
@JsonClass(generateAdapter = true)
data class VLContentDTO(
    @Json(name = "help_link")
    val helpLink: VLHelpLinkDTO?,
    @Json(name = "html")
    val html: VLHtmlDTO?,
    @Json(name = "image")
    val image: VLImageDTO?,
    @Json(name = "item_case")
    val itemCase: ItemCase,
    @Json(name = "money_input")
    val moneyInput: VLMoneyInputDTO?,
    @Json(name = "radio_group")
    val radioGroup: VLRadioGroupDTO?,
    @Json(name = "spacer")
    val spacer: VLSpacerDTO?,
    @Json(name = "stepper_header")
    val stepperHeader: VLStepperHeaderDTO?,
    @Json(name = "text")
    val text: VLTextDTO?,
    @Json(name = "text_area")
    val textArea: VLTextAreaDTO?
)
