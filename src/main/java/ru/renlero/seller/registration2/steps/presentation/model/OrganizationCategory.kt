/*
 * Maps a nullable integer business-type code to an organization category.
 */
package ru.renlero.seller.registration2.steps.presentation.model

enum class OrganizationCategory {
    ENTREPRENEUR,
    SELF_EMPLOYED,
    ENTITY,
    ;

    companion object {
        /**
         * Null stays null; any unlisted code, e.g. 7, becomes ENTITY.
         */
        fun fromCode(
            businessTypeValue: Int?,
        ) = when (businessTypeValue) {
            null -> null
            1 -> ENTREPRENEUR
            14 -> SELF_EMPLOYED
            else -> ENTITY
        }
    }
}
