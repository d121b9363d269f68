/*
 * Holds a response made of an address object and seven strings; every property is non-null, and
 * each @Json annotation fixes the wire key, such as organization_name for organizationName.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInfoByInnResponse(

    @Json(name = "address")
    val address: ApplicationAddressDTO,

    @Json(name = "inn")
    val inn: String,

    @Json(name = "kpp")
    val kpp: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "ogrn")
    val ogrn: String,

    @Json(name = "organization_name")
    val organizationName: String,

    @Json(name = "patronymic")
    val patronymic: String,

    @Json(name = "surname")
    val surname: String,
)
