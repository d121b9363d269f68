/*
 * Registration form steps; ordinal order sets the displayed one-based step number.
 */
package ru.renlero.seller.registration2.steps.presentation

enum class RegistrationStep {

    START,
    ORGANIZATION_DATA,
}
