/*
 * Chooses the registration screen body: loader, general or network error panel, or step content.
 */
package ru.renlero.seller.registration.steps.presentation

enum class RegistrationScreenState {
    LOADING,
    GENERAL_ERROR,
    NETWORK_ERROR,
    CONTENT
}
