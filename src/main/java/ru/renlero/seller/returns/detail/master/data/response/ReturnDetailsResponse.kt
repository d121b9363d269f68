/*
 * Models a return's detail payload as fourteen properties. Several of them are named differently
 * in Kotlin and JSON, such as actions for actions_bottom and status for return_status. Five
 * properties are nullable: informers, postingNumber, previouslyOfferedCompensation, returnNumber
 * and reasonName. The other nine are required, and the adapter rejects them when they are null or
 * absent.
 */
package ru.renlero.seller.returns.detail.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.common.data.model.dto.ReturnProductDTO
import ru.renlero.seller.returns.common.data.model.dto.ReturnStatusDTO
import ru.renlero.seller.returns.common.data.model.dto.ReturnTimerDTO
import ru.renlero.seller.returns.detail.master.data.dto.AdditionalInfoDTO
import ru.renlero.seller.returns.detail.master.data.dto.ClientDTO
import ru.renlero.seller.returns.detail.master.data.dto.ClientReturnDTO
import ru.renlero.seller.returns.detail.master.data.dto.ReturnActionBottomDTO
import ru.renlero.seller.returns.detail.master.data.dto.ReturnInformerBottomDTO

/**
 * Declared as a plain class rather than a data class, so it has no structural equals, hashCode or
 * copy. Two responses parsed from identical JSON compare unequal.
 */
@JsonClass(generateAdapter = true)
class ReturnDetailsResponse(
    @Json(name = "actions_bottom") val actions: List<ReturnActionBottomDTO>,
    @Json(name = "informers_bottom") val informers: List<ReturnInformerBottomDTO>?,
    @Json(name = "additional_info") val additionalInfo: AdditionalInfoDTO,
    @Json(name = "client") val client: ClientDTO,
    @Json(name = "client_return") val clientReturn: ClientReturnDTO,
    @Json(name = "id") val id: String,
    @Json(name = "is_needs_seller_decision") val isNeedsSellerDecision: Boolean,
    @Json(name = "posting_number") val postingNumber: String?,
    @Json(name = "previously_offered_compensation") val previouslyOfferedCompensation: Double?,
    @Json(name = "product") val product: ReturnProductDTO,
    @Json(name = "return_number") val returnNumber: String?,
    @Json(name = "return_reason_name") val reasonName: String?,
    @Json(name = "return_status") val status: ReturnStatusDTO,
    @Json(name = "timer") val timer: ReturnTimerDTO
)
