/*
 * Two payment method kinds, read and written by their constant names.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentMethodTypeDTO() {
    CPM(),
    CPC(),
}
