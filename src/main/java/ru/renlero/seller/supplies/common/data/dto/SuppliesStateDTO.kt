/*
 * Enumerates the supply states a payload may carry; with no generated adapter, Moshi's built-in
 * enum adapter matches each JSON string to the constant of the same name.
 */
package ru.renlero.seller.supplies.common.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SuppliesStateDTO {
    DRAFT,
    SUPPLY_VARIANTS_ARRANGING,
    SUPPLY_VARIANT_CONFIRMATION,
    TIMESLOT_BOOKING,
    DATA_FILLING,
    READY_TO_SUPPLY,
    ACCEPTED_AT_SUPPLY_WAREHOUSE,
    IN_TRANSIT,
    ACCEPTANCE_AT_STORAGE_WAREHOUSE,
    REPORTS_CONFIRMATION_AWAITING,
    REPORT_REJECTED,
    COMPLETED,
    REJECTED_AT_SUPPLY_WAREHOUSE,
    CANCELLED,
    OVERDUE,
    HAS_NO_SUPPLY_VARIANTS_NEW,
    HAS_NO_SUPPLY_VARIANTS_ARCHIVE,
}
