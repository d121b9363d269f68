/*
 * Holds one info response read from JSON. Every property is non-null, so a missing key or a JSON
 * null fails parsing instead of falling back to a default. The @Json annotations map the
 * snake_case keys to camelCase properties.
 */
package ru.renlero.seller.evdaLia.info.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Because generateAdapter = true, Moshi looks up AlnoNorInfoDTOJsonAdapter by name. Renaming,
 * adding or removing a property therefore means changing that adapter as well.
 */
@JsonClass(generateAdapter = true)
data class AlnoNorInfoDTO(
    @Json(name = "brands")
    val brands: List<String>,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "cpm_daily_budget")
    val cpmDailyBudget: BigDecimal,
    @Json(name = "currency_sell")
    val currencySell: String,
    @Json(name = "from_date")
    val fromDate: LocalDate,
    @Json(name = "id")
    val id: String,
    @Json(name = "is_active")
    val isActive: Boolean,
    @Json(name = "sku_add_mode")
    val skuAddMode: AlnoNorSkuAddModeDTO,
    @Json(name = "status")
    val status: AlnoNorStatusDTO,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: PaymentMethodTypeDTO,
)
