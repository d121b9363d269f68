/*
 * Renders one enabled BottomButton2 with a fixed label and an empty click handler.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.runtime.Composable

val bottomButton2Lambda: @Composable () -> Unit = {
    BottomButton2(label = "Bottom Button 2 Preview", isEnabled = true, onClick = {})
}
