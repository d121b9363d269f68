/*
 * Marks which end of the selection the next day tap fills.
 */
package ru.renlero.seller.common.calendar.presentation

internal enum class Selection {
    START,
    END,
    SINGLE,
}
