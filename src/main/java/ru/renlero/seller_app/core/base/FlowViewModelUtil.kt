/*
 * Gives Compose an action callback that is recreated only when the view model instance changes.
 */
package ru.renlero.seller_app.core.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <ACTION> FlowViewModel<*, ACTION>.rememberOnAction(): (ACTION) -> Unit {
    return remember<(ACTION) -> Unit>(this) { { onAction(it) } }
}
