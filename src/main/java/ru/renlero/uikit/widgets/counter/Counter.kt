package ru.renlero.uikit.widgets.counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The kit's counter ([CounterM]) under the parameter names the screens pass: the typed text as
 * onInput or onValueChange, the minus button as onMinus, onDecrement or onDecrease, the plus
 * button as onPlus, onIncrement or onIncrease (the first given wins).
 */
@Composable
fun Counter(
    state: CounterState,
    modifier: Modifier = Modifier,
    onInput: ((String) -> Unit)? = null,
    onValueChange: ((String) -> Unit)? = null,
    onMinus: (() -> Unit)? = null,
    onDecrement: (() -> Unit)? = null,
    onDecrease: (() -> Unit)? = null,
    onPlus: (() -> Unit)? = null,
    onIncrement: (() -> Unit)? = null,
    onIncrease: (() -> Unit)? = null,
    testTag: String? = null,
) {
    CounterM(
        modifier = modifier,
        counterState = state,
        onInputChanged = onInput ?: onValueChange ?: {},
        onPlusClicked = onPlus ?: onIncrement ?: onIncrease ?: {},
        onMinusClicked = onMinus ?: onDecrement ?: onDecrease ?: {},
        testTag = testTag,
    )
}
