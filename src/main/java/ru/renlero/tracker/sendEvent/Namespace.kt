/*
 * Declares seven namespace constants with no fields or behaviour.
 */
package ru.renlero.tracker.sendEvent

enum class Namespace {
    BX,
    TRAVEL,
    SC,
    CA,
    FINANCE_BANK,
    FINANCE_PVZ,
    FINANCE_RKO
}
