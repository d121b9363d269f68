package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * RKO offer response data
 *
 * @property accountNumber Номер счёта.
 * @property bik БИК банка.
 * @property flexPayOfferCreatedAt Дата создания оффера в FlexPay.
 * @property inn ИНН компании.
 * @property sellerId Id продавца.
 * @property sellerIds Список продавцов.
 */
@JsonClass(generateAdapter = true)
data class RkoOfferDTO(
    @Json(name = "accountNumber") val accountNumber: String,
    @Json(name = "bik") val bik: String,
    @Json(name = "companyClientId") val companyClientId: String,
    @Json(name = "companyId") val companyId: String,
    @Json(name = "flexPayOfferCreatedAt") val flexPayOfferCreatedAt: String,
    @Json(name = "inn") val inn: String,
    @Json(name = "issueId") val issueId: String,
    @Json(name = "sellerId") val sellerId: String,
    @Json(name = "sellerIds") val sellerIds: List<String>,
    @Json(name = "signUpWithAccountAt") val signUpWithAccountAt: String
)
