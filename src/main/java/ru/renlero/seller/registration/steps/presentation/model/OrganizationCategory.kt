/*
 * Lists the three organization categories; the empty companion lets extensions attach to the type.
 */
package ru.renlero.seller.registration.steps.presentation.model

enum class OrganizationCategory {
    ENTREPRENEUR,
    SELF_EMPLOYED,
    ENTITY;

    companion object
}
