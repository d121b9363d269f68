package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/**
 * Возвращает состояние появления/скрытия клавиатуры:
 * true если клавиатура отображается на экране
 * false если клавиатура не отображается на экране
 */
@Composable
fun keyboardAsState(): MutableState<Boolean> {
    // Remembered outside the effect, so the value survives a view change; false until the first
    // layout pass.
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current

    // When the view changes, the old listener is removed before a new one is added.
    DisposableEffect(view) {
        val listener = KeyboardVisibilityListener(view, keyboardState)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        GlobalLayoutDisposable(view, listener)
    }

    // Writes by callers are overwritten on the next layout pass.
    return keyboardState
}
