/*
 * Holds an immutable counter's value, bounds and button flags. Every numeric change goes through
 * withValue, which clamps the value to minValue..maxValue and recomputes the minus and plus flags.
 * increment and decrement step by one and stop at the bounds. An Empty value reads as 0 and as
 * empty text.
 */
package ru.renlero.uikit.widgets.counter

import ru.renlero.uikit.widgets.counter.CounterValue.Empty
import ru.renlero.uikit.widgets.counter.CounterValue.IntValue

data class CounterState(
    val isMinusEnabled: Boolean = true,
    val isPlusEnabled: Boolean = true,
    val isButtonsVisible: Boolean = true,
    val isEnabledValueText: Boolean = true,
    val minValue: Int = 0,
    val maxValue: Int = Int.MAX_VALUE,
    val value: CounterValue = Empty,
) {
    /**
     * Empty maps to 0, so this property alone can't tell an empty counter from zero.
     */
    val intValue: Int
        get() = when (value) {
            is IntValue -> value.value
            Empty -> 0
        }

    val valueText: String
        get() = when (value) {
            is IntValue -> value.value.toString()
            Empty -> ""
        }

    /**
     * Returns a copy holding [newValue] clamped to [minValue]..[maxValue],
     * with the minus and plus buttons enabled accordingly.
     *
     * @param newValue The requested value.
     * @return a new CounterState with the updated value.
     */
    fun withValue(newValue: Int): CounterState {
        // Out-of-range input is clamped. With bounds 0..10, 15 becomes 10 and disables plus, and
        // -3 becomes 0 and disables minus.
        val validatedValue = when {
            newValue < minValue -> minValue
            newValue > maxValue -> maxValue
            else -> newValue
        }

        return copy(
            isMinusEnabled = validatedValue > minValue,
            isPlusEnabled = validatedValue < maxValue,
            value = IntValue(validatedValue)
        )
    }

    fun withValueText(valueText: String): CounterState {
        val value = valueText.toIntOrNull()
        // Text that doesn't parse, such as blank or overflowing digits, gives Empty with minus off
        // and plus on, without checking the bounds.
        return value?.let { withValue(it) } ?: copy(
            isMinusEnabled = false,
            isPlusEnabled = true,
            value = Empty
        )
    }

    fun decrement(): CounterState {
       // An Empty counter comes back unchanged; only an IntValue above minValue moves down.
       return when (value) {
            is IntValue -> {
                if (value.value > minValue) {
                    withValue(value.value - 1)
                } else this
            }
            Empty -> this
        }
    }

    fun increment(): CounterState {
        return when (value) {
            is IntValue -> {
                if (value.value < maxValue) {
                    withValue(value.value + 1)
                } else this
            }
            Empty -> this
        }
    }

}
