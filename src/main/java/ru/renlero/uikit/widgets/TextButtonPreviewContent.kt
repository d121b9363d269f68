/*
 * Previews a text button with a sample label, default styling and a do-nothing handler.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable

private object TextButtonPreviewContent {
    @Composable
    operator fun invoke() {
        TextButton(
            text = "Текстовая кнопка",
            onClick = TextButtonNoOp,
        )
    }
}
