/*
 * Hosts composable content inside a dialog window: it exposes the given Window through
 * DialogWindowProvider and renders whichever lambda setContent stored last.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Layout BottomSheetDialog для отображения компоуз контента
 */
@SuppressLint("ViewConstructor")
internal class BottomSheetDialogLayout(
    context: Context,
    override val window: Window
) : AbstractComposeView(context), DialogWindowProvider {
    private val content: MutableState<@Composable () -> Unit> = mutableStateOf({})
    var shouldCreateComposition = false

    fun setContent(content: @Composable () -> Unit) {
        // The flag is raised before the content is stored, so a composition is created on attach
        // only once real content exists. The empty default lambda is never composed.
        shouldCreateComposition = true
        this.content.value = content
    }

    @Composable
    override fun Content() {
        content.value()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition
}
