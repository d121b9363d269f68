/*
 * Top-level view modes; RegistrationScreen shows exactly one view per value.
 */
package ru.renlero.seller.registration2.steps.presentation

enum class RegistrationScreenState {
    LOADING,
    GENERAL_ERROR,
    NETWORK_ERROR,
    CONTENT,
}
