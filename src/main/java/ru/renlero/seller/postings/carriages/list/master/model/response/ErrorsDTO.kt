/*
 * Describes one problem reported for a carriage: a code, a description text and a severity status,
 * all three required. Code and Status are plain enums whose @Json names are the exact strings
 * Moshi matches when reading and emits when writing, and ErrorsDTOJsonAdapter hands those fields
 * to their enum adapters.
 */
package ru.renlero.seller.postings.carriages.list.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorsDTO(
    @Json(name = "code")
    val code: Code,
    @Json(name = "description")
    val description: String,
    @Json(name = "status")
    val status: Status,
) {
    @JsonClass(generateAdapter = false)
    enum class Code {
        @Json(name = "")
        UNKNOWN,
        @Json(name = "no_postings")
        NO_POSTINGS,
        @Json(name = "not_packaged")
        NOT_PACKAGED,
        @Json(name = "not_accepted_on_sc")
        NOT_ACCEPTED_ON_SC,
        @Json(name = "not_registered")
        NOT_REGISTERED,
        @Json(name = "package_time_not_passed")
        PACKAGE_TIME_NOT_PASSED,
        @Json(name = "posting_statuses_not_ready")
        POSTING_STATUSES_NOT_READY,
        @Json(name = "first_mile_is_changing")
        FIRST_MILE_IS_CHANGING,
        @Json(name = "outdated")
        OUTDATED,
        @Json(name = "there_are_incomplete_carriages")
        THERE_ARE_INCOMPLETE_CARRIAGES,
        @Json(name = "non_carriageable")
        NON_CARRIAGEABLE,
        @Json(name = "has_postings_with_registration_error")
        HAS_POSTINGS_WITH_REGISTRATION_ERROR,
        @Json(name = "other")
        OTHER,
        @Json(name = "first_mile_absent")
        FIRST_MILE_ABSENT,
        @Json(name = "has_seller_returns_in_stock")
        HAS_SELLER_RETURNS_IN_STOCK,
        @Json(name = "already_exists")
        ALREADY_EXISTS,
    }
    @JsonClass(generateAdapter = false)
    enum class Status {
        @Json(name = "critical")
        CRITICAL,
        @Json(name = "warning")
        WARNING,
        @Json(name = "info")
        INFO,
    }
}
