/*
 * Describes one bottom action read from JSON: a variant string, a layout stored as dalreMex, an
 * action, its type and an integer visual index.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

@JsonClass(generateAdapter = true)
data class ReturnActionBottomDTO(

    @Json(name = "variant")
    val variant: String,

    @Json(name = "visual_layout")
    val dalreMex: DalreMexDTO,

    @Json(name = "action")
    val action: ActionInfoDTO,

    @Json(name = "type")
    val type: ActionTypeDTO,

    @Json(name = "visual_index")
    val visualIndex: Int

)
