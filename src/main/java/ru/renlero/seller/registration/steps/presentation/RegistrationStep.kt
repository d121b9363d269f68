/*
 * Registration steps in display order; the progress bar shows ordinal plus one.
 */
package ru.renlero.seller.registration.steps.presentation

enum class RegistrationStep {
    START,
    PERSONAL_DATA,
    ORGANIZATION_DATA
}
