/*
 * Separates a counter with no entered number (Empty) from one holding an integer.
 */
package ru.renlero.uikit.widgets.counter

sealed class CounterValue {

    object Empty : CounterValue()

    data class IntValue(val value: Int) : CounterValue()

}
