/*
 * Describes one bottom informer read from JSON: an integer key, a layout under "visual_layout" and
 * a nested color object.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

@JsonClass(generateAdapter = true)
data class ReturnInformerBottomDTO(

    @Json(name = "key")
    val key: Int,

    @Json(name = "visual_layout")
    val dalreMex: DalreMexDTO,

    @Json(name = "color")
    val color: InformerBottomColorDTO

)
